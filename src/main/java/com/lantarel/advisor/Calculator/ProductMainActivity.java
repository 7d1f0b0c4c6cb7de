/*
 * A menu screen with two text entries, one opening the product listing and one the loan
 * application screen, with ads placed around them. onCreate sets up an interstitial, a native ad,
 * the click listeners and an adaptive banner. The lifecycle overrides then pause, resume and
 * destroy that banner.
 */
package com.lantarel.advisor.Calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.lantarel.advisor.GetLoanActivity;
import com.lantarel.advisor.ProductActivity;
import com.lantarel.advisor.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import listeners.BannerAdListener;

public class ProductMainActivity extends AppCompatActivity {

    public TextView loanLabel,applyLoanView;
    public ImageView backButton;
    public FrameLayout bannerContainer;
    public AdView bannerAdView;
    public com.facebook.ads.AdView facebookAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_main);
        AdManager.showInterstitial(this);
        TemplateView template =  findViewById(R.id.my_template);
        ImageView bannerimg =  findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this,template,bannerimg);

        loanLabel = (TextView) findViewById(R.id.lloan);
        applyLoanView = (TextView) findViewById(R.id.applyloan);
        backButton = (ImageView) findViewById(R.id.iv_back);

        // Back uses the activity's own back handling to leave this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap starts a new activity on top of this one, which stays in the back stack.
        loanLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductMainActivity.this, ProductActivity.class);
                startActivity(intent);
            }
        });

        // Opens the loan application screen, in the same way the entry above opens the product
        // screen.
        applyLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductMainActivity.this, GetLoanActivity.class);
                startActivity(intent);
            }
        });

        bannerContainer = findViewById(R.id.banner_container);
        // Any exception while building the banner is printed and swallowed, so the screen still
        // opens without a banner. If the AdView constructor throws, bannerAdView stays null, and
        // the null checks in the lifecycle methods skip it.
        try {
            bannerAdView = new AdView(this);
            SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
            bannerAdView.setAdUnitId( preferences.getString("admbannerid", "ca"));
            bannerContainer.addView(bannerAdView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in density-independent pixels for the adaptive size: 1080 px at density 3
            // gives 360.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
            bannerAdView.setAdSize(adSize);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            bannerAdView.loadAd(adRequest);
            // Registers a BannerAdListener built with this activity; it is attached after the load
            // request has been sent.
            bannerAdView.setAdListener(new BannerAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it after super.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed only after the superclass teardown has run.
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

}
