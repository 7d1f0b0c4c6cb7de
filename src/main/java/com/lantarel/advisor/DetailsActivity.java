/*
 * Shows a description paragraph for the loan type chosen on the previous screen, with a button
 * that leads on to the loan form. onCreate reads the static LoanTypeActivity.selectedLoanType,
 * which that screen sets just before starting this one, and picks one of six string resources. The
 * get-loan button starts GetLoanActivity. A banner AdView is created at the end of onCreate and is
 * paused, resumed and destroyed with the activity.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

public class DetailsActivity extends AppCompatActivity {

    public AdView adView;
    public FrameLayout bannerContainer;

    public ImageView backButton;
    public TextView descriptionText;
    public LinearLayout getLoanButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The native ad call needs views from the layout set above, so setContentView must stay
        // first.
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView image = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, template, image);

        descriptionText = findViewById(R.id.txt);
        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        // Codes 0 to 5 pick the personal, business, home, education, car and gold paragraphs. This
        // follows the numbers LoanTypeActivity assigns, not the order of its rows. The field is
        // static and is not saved to the Bundle, so it holds the last value set in this process,
        // or 0 if none was set. Any other value leaves the layout text in place.
        if(LoanTypeActivity.selectedLoanType == 0){
            descriptionText.setText(getApplicationContext().getString(R.string.personal_loan_paragraph_en));
        }else if(LoanTypeActivity.selectedLoanType == 1){
            descriptionText.setText(getApplicationContext().getString(R.string.business_loan_paragraph_en));
        }else if(LoanTypeActivity.selectedLoanType == 2){
            descriptionText.setText(getApplicationContext().getString(R.string.home_loan_paragraph_en));
        }else if(LoanTypeActivity.selectedLoanType == 3){
            descriptionText.setText(getApplicationContext().getString(R.string.education_loan_paragraph_en));
        }else if(LoanTypeActivity.selectedLoanType == 4){
            descriptionText.setText(getApplicationContext().getString(R.string.car_loan_paragraph_en));
        }else if(LoanTypeActivity.selectedLoanType == 5){
            descriptionText.setText(getApplicationContext().getString(R.string.gold_loan_paragraph_en));
        }

        getLoanButton = findViewById(R.id.getloan);

        getLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailsActivity.this, GetLoanActivity.class);
                // Each tap starts a new GetLoanActivity, and this screen stays on the back stack
                // underneath it.
                startActivity(i);
            }
        });

        /*          ADMOD BANNER                   */

        bannerContainer = (FrameLayout)findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // The unit id comes from the "USER PREFS" preferences under "admbannerid", falling back to
        // the literal default when the key is absent.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // Converts pixels to dp and truncates. For example, 720 px at density 2.0 gives 360.
        int adSizeWidth = (int) (displayMetrics.widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSizeWidth);

        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView , adSize);
        AdRequest request = builder.build();
        // Starts the banner load. The lifecycle methods below pause, resume and destroy this same
        // instance.
        adView.loadAd(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because adView stays null until onCreate assigns it.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // adView.pause() runs before super.onPause() and adView.resume() after super.onResume(), mirroring
        // each other.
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
