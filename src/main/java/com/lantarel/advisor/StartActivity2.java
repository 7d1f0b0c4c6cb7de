/*
 * Second-level menu with three buttons, which open LoanTypeActivity, EMICalMainActivity from the
 * calculator package, and GetLoanActivity, plus a back button that closes the screen. None of the
 * intents carries extras. The interstitial, native ad and adaptive banner setup matches the other
 * screens, and the banner follows pause, resume and destroy.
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

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.advisor.Calculator.EMICalMainActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class StartActivity2 extends AppCompatActivity {

    public ImageView backButton;
    public TextView loanTypesButton;
    public TextView loanCalcButton;
    public TextView getLoanButton;
    public FrameLayout bannerContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);

        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerimage = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, templateView, bannerimage);

        loanTypesButton = findViewById(R.id.loantypes);
        loanCalcButton = findViewById(R.id.loancal);
        getLoanButton = findViewById(R.id.getloan);

        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onBackPressed is not overridden in this class, so this finishes the screen and
                // returns to the activity that started it.
                onBackPressed();
            }
        });

        loanTypesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(StartActivity2.this, LoanTypeActivity.class);
                startActivity(intent);

            }
        });

        loanCalcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(StartActivity2.this, EMICalMainActivity.class);
                startActivity(intent);

            }
        });

        getLoanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // PrloanapplyActivity's apply button also opens this screen; both launch it
                // without extras.
                Intent intent = new Intent(StartActivity2.this, GetLoanActivity.class);
                startActivity(intent);

            }
        });

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // Unit id from "admbannerid" in "USER PREFS", falling back to "ca". It is set before
        // loadAd is called, as the ads library requires.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, 1080 px at density 3.0 gives 360 dp for the adaptive banner size.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Step 4 - Start loading the ad in the background.
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Pausing here and destroying after super.onDestroy stop the banner while the screen is
        // hidden and release it when the screen goes away.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
