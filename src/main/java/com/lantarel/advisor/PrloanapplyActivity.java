/*
 * Detail screen for one of nine products. It uses ProductActivity.selectedProduct as an index to
 * look up an icon and a name, and shows both. An apply button leads to GetLoanActivity and a back
 * button closes the screen. The index is also written to the saved state so a recreated instance
 * can restore it. Like the other screens, it starts an interstitial and a native ad and loads a
 * screen-wide banner tied to the activity lifecycle.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PrloanapplyActivity extends AppCompatActivity{

    public TextView applyButton;
    public TextView titleText;
    public ImageView backButton;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Parallel arrays of nine entries each. Position i in one matches position i in the other, and
     * matches the index ProductActivity assigns to its row i+1. Adding, removing or reordering an
     * entry means changing both arrays and that screen together.
     */
    public static int [] productIcons = {R.drawable.navi, R.drawable.moneyview, R.drawable.bob, R.drawable.paysense, R.drawable.dhani, R.drawable.rrr, R.drawable.fai, R.drawable.tatac, R.drawable.bajajf};
    public static String [] productNames = {"Navi", "Money View Loans", "Bank of Baroda", "Paysense", "Dhani Loan", "RapidRupee", "Faircent.com", "Tata capital Loan", "Bajaj Finserv"};
    public ImageView productImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prloanapply);

        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerimage = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, templateView, bannerimage);

        productImage = findViewById(R.id.img);
        applyButton = findViewById(R.id.txtapply);
        titleText = findViewById(R.id.txttitle);
        backButton = findViewById(R.id.iv_back);

        // The index is a static field, not an Intent extra, so a process that the system starts
        // anew to recreate this screen takes it back from the saved state. An index outside 0..8
        // throws ArrayIndexOutOfBoundsException here, before the title is set.
        if (savedInstanceState != null) {
            ProductActivity.selectedProduct = savedInstanceState.getInt("selectedProduct");
        }
        // Both lookups use the same index, so the icon and the title always come from the same
        // position.
        productImage.setImageResource(productIcons[ProductActivity.selectedProduct]);
        titleText.setText(productNames[ProductActivity.selectedProduct]);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onBackPressed is not overridden in this class, so this acts like the system back
                // key and closes the screen.
                onBackPressed();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // No extras are passed, so GetLoanActivity is not told which product was chosen.
                Intent intent = new Intent(PrloanapplyActivity.this, GetLoanActivity.class);
                startActivity(intent);

            }
        });

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // Same "admbannerid" lookup, with fallback "ca", as the other screens.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, 720 px wide at density 2.0 gives 360 dp for the adaptive banner size.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Step 4 - Start loading the ad in the background.
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate under the same key "selectedProduct"; renaming one
        // key requires renaming the other.
        outState.putInt("selectedProduct", ProductActivity.selectedProduct);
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
        if (adView != null) {
            // Paused before super.onPause, resumed after super.onResume and destroyed after
            // super.onDestroy, following the activity's visibility.
            adView.pause();
        }
        super.onPause();
    }
}
