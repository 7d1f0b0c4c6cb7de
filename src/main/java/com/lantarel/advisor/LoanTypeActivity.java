/*
 * Lists six loan types, each with a details link and a get-loan link. A details link stores a code
 * in the static selectedLoanType and then starts DetailsActivity, which reads that field to choose
 * its paragraph, so the assignment must come before startActivity. Every get-loan link starts
 * GetLoanActivity and leaves selectedLoanType unchanged. Two native ad slots and a banner AdView
 * are set up in onCreate, and the banner is paused, resumed and destroyed with the activity.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

public class LoanTypeActivity extends AppCompatActivity {


    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * Static, so it is shared with DetailsActivity across instances within one process. Codes are
     * 0 personal, 1 business, 2 home, 3 education, 4 car and 5 gold. It is never written to a
     * Bundle, so a new process starts it at 0.
     */
    public static int selectedLoanType;
    public ImageView backButton;
    public TextView personalDetails, personalLoanButton, businessDetails, businessLoanButton, homeDetails, homeLoanButton, carDetails, carLoanButton, goldDetails,
             goldLoanButton, educationDetails, educationLoanButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_type);

        // Both native ad calls need views from the layout set just above, so setContentView must
        // stay first.
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView image = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, template, image);

        // The second native slot uses its own template and image views; it does not reuse the
        // first pair.
        TemplateView template2 = findViewById(R.id.my_template2);
        ImageView image2 = findViewById(R.id.bannerimg2);
        AdManager.showNativeAd(this, template2, image2);

        personalDetails = findViewById(R.id.prdetails);
        personalLoanButton = findViewById(R.id.prgloan);

        businessDetails = findViewById(R.id.bdetails);
        businessLoanButton = findViewById(R.id.bgloan);

        homeDetails = findViewById(R.id.hdetails);
        homeLoanButton = findViewById(R.id.hgloan);

        carDetails = findViewById(R.id.cdetails);
        carLoanButton = findViewById(R.id.cgloan);

        goldDetails = findViewById(R.id.gdetails);
        goldLoanButton = findViewById(R.id.ggloan);

        educationDetails = findViewById(R.id.edetails);
        educationLoanButton = findViewById(R.id.egloan);

        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        personalDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each details listener sets its code first, so DetailsActivity's onCreate sees
                // the new value.
                selectedLoanType = 0;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        businessDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLoanType = 1;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        homeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLoanType = 2;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        carDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Car uses 4 and education, further down, uses 3. This matches DetailsActivity's
                // branches, not the order in which the listeners are registered.
                selectedLoanType = 4;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        goldDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLoanType = 5;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        educationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLoanType = 3;
                Intent i = new Intent(LoanTypeActivity.this, DetailsActivity.class);
                startActivity(i);
            }
        });

        personalLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six get-loan links open the same form. The tapped loan type is not passed
                // along and selectedLoanType is not changed.
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        businessLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        carLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        homeLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        goldLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        educationLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoanTypeActivity.this, GetLoanActivity.class);
                startActivity(i);
            }
        });

        /*          ADMOD BANNER                   */

        bannerContainer = (FrameLayout)findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // The banner unit id comes from the private "USER PREFS" store under "admbannerid",
        // falling back to the literal default if the key was never set.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // Width in dp for the banner size, truncated. For example, 1080 px at density 3 gives 360.
        int adSizeWidth = (int) (displayMetrics.widthPixels / density);

        // The adaptive banner height is chosen for the current orientation from the truncated dp
        // width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSizeWidth);

        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView , adSize);
        AdRequest request = builder.build();
        // Starts the load. The lifecycle overrides below pause, resume and destroy this same
        // AdView.
        adView.loadAd(request);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Guarded because adView is a public field that is null until onCreate creates it.
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // adView.pause() runs before super.onPause() and adView.resume() after super.onResume(), in
        // mirrored order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
