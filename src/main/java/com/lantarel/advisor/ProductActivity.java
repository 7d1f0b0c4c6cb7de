/*
 * List of nine product rows. Tapping a row stores its zero-based position in the static
 * selectedProduct and opens PrloanapplyActivity, which reads that field to pick an icon and a
 * name. A back button closes the screen. onCreate runs the same interstitial, native ad and
 * adaptive banner setup as the other screens. The banner follows the activity's pause, resume and
 * destroy.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ProductActivity extends AppCompatActivity {

    /**
     * One field per row, matching apply1 through apply9 in the layout. Each row gets its own click
     * listener below.
     */
    public RelativeLayout applyLayout1, applyLayout2, applyLayout3, applyLayout4, applyLayout5, applyLayout6, applyLayout7, applyLayout8, applyLayout9;
    public ImageView backButton;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * The selection is passed through a static field rather than an Intent extra. It keeps the
     * last tapped row for the life of the process and starts at 0 in a new process.
     * PrloanapplyActivity reads it in onCreate to index its icon and name arrays, and keeps it in
     * its saved state for a new process.
     */
    public static int selectedProduct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerimage = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, templateView, bannerimage);



        // findViewById returns null for an id that activity_product lacks, and the matching
        // setOnClickListener call below would then throw.
        applyLayout1 = findViewById(R.id.apply1);
        applyLayout2 = findViewById(R.id.apply2);
        applyLayout3 = findViewById(R.id.apply3);
        applyLayout4 = findViewById(R.id.apply4);
        applyLayout5 = findViewById(R.id.apply5);
        applyLayout6 = findViewById(R.id.apply6);
        applyLayout7 = findViewById(R.id.apply7);
        applyLayout8 = findViewById(R.id.apply8);
        applyLayout9 = findViewById(R.id.apply9);

        backButton = findViewById(R.id.iv_back);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same effect as the system back key, since onBackPressed is not overridden in
                // this class.
                onBackPressed();
            }
        });
        // Row n sets index n-1, so apply1 maps to 0 and apply9 maps to 8.
        applyLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The field must hold the new value before PrloanapplyActivity's onCreate reads
                // it, and assigning it before startActivity guarantees that. Repeated taps simply
                // overwrite it with the latest row.
                selectedProduct=0;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=1;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=2;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, tapping the fourth row stores 3, so the next screen shows the
                // fourth icon and the fourth name.
                selectedProduct=3;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=4;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=5;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=6;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProduct=7;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });
        applyLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8 is the highest index the nine-entry arrays in PrloanapplyActivity accept. A
                // tenth row would need new entries in both arrays first.
                selectedProduct=8;
                Intent intent = new Intent(ProductActivity.this, PrloanapplyActivity.class);
                startActivity(intent);

            }
        });

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // Key "admbannerid" in "USER PREFS", with fallback "ca", the same lookup the other screens
        // use.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels divided by density gives dp, truncated toward zero: 1440 px at density 3.5 gives
        // 411.4, so 411.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The adaptive size depends on the current orientation, and it is computed only once here
        // in onCreate.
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
        if (adView != null) {
            // Pausing the banner while the screen is hidden and destroying it in onDestroy
            // releases the view together with the activity.
            adView.pause();
        }
        super.onPause();
    }
}
