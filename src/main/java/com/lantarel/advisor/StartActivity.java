/*
 * Menu screen with three actions: a start button that opens StartActivity2, a product button that
 * opens ProductMainActivity from the Calculator package, and a share row that sends this app's
 * store link through the system chooser. It starts an interstitial and a native ad. It then builds
 * an adaptive banner inside a try block, so a failure there is logged while the rest of the screen
 * still works. The banner is paused, resumed and destroyed with the activity.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.advisor.Calculator.ProductMainActivity;
import com.facebook.ads.AdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import listeners.BannerAdListener;

public class StartActivity extends AppCompatActivity {

    public TextView startButton, productButton;
    public LinearLayout shareLayout;
    public FrameLayout bannerContainer;
    /**
     * Written out in full because the short name AdView already refers to the imported
     * com.facebook.ads.AdView used by the next field.
     */
    public com.google.android.gms.ads.AdView adView;
    public AdView facebookAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerimage = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, templateView, bannerimage);


        startButton = findViewById(R.id.start);
        productButton = findViewById(R.id.product);

        shareLayout = findViewById(R.id.share);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(StartActivity.this, StartActivity2.class);
                startActivity(intent);

            }
        });

        productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, ProductMainActivity.class);
                startActivity(intent);

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the link. The chooser shows the picker every time instead of a default app.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Insert Subject here");
                // The link is built from getPackageName, so it always follows the installed
                // application id.
                String app_url = " https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName();
                i.putExtra(Intent.EXTRA_TEXT, app_url);
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });


        bannerContainer = findViewById(R.id.banner_container);
        // Any exception in the banner setup is caught and printed. If the constructor itself
        // throws, adView stays null, which is why the lifecycle methods check it.
        try {
            adView = new com.google.android.gms.ads.AdView(this);
            SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
            adView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));

            bannerContainer.addView(adView);
            // Step 2 - Determine the screen width (less decorations) to use for the ad width.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Same dp conversion as on the other screens, using float division and then
            // truncation: 1080 / 2.625 = 411.4, so 411.
            int adWidth = (int) (adWidthPixels / density);


            // Step 3 - Get adaptive ad size and return for setting on the ad view.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            AdRequest.Builder builder = new AdRequest.Builder();
            // Step 4 - Start loading the ad in the background.
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener(this));





        } catch (Exception e) {
            e.printStackTrace();
        }







    }
    public void onResume() {
        super.onResume();
        // adView can be null here when the try block failed at construction.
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
        // Paused before super.onPause and destroyed after super.onDestroy, so the banner stops
        // while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
