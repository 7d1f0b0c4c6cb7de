/*
 * Shows a closing screen with an interstitial, a native ad and a banner, and offers two ways out.
 * The yes layout calls finishAffinity, and the close layout starts MainActivity and finishes this
 * one; the back key is ignored. Two images open a fixed web address in Chrome as a custom tab.
 * loadBannerAd puts an AdMob adaptive banner into bannerContainer and, if that banner fails to
 * load, adds a Facebook banner to the same container, so onCreate must set bannerContainer first.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import androidx.core.content.ContextCompat;
import tabs.TabsIntent;

public class ThanksActivity extends AppCompatActivity {
    public AdView fbAdView;
    public FrameLayout bannerContainer;
    public com.google.android.gms.ads.AdView bannerAd;
    public LinearLayout yesLayout, closeLayout;

    /**
     * Every step runs in one try block, so a failure such as a null bannerContainer is printed and
     * the screen is left without a banner.
     */
    public final void loadBannerAd() {
        try {
            bannerAd = new com.google.android.gms.ads.AdView(this);
            SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
            // Reads the ad unit id as the calculator screen does: key admbannerid in USER PREFS,
            // with "ca" as the default.
            bannerAd.setAdUnitId(preferences.getString("admbannerid", "ca"));
            bannerContainer.addView(bannerAd);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp is pixels over density, e.g. 1440 px at density 4.0 gives 360, the width
            // the adaptive size is computed for.
            int adWidth = (int) (widthPixels / density);

            com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            bannerAd.setAdSize(adSize);

            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest request = builder.build();
            bannerAd.loadAd(request);
            // Only onAdFailedToLoad does any work; the other callbacks are empty overrides.
            bannerAd.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Falls back to a Facebook banner in the same container
                            fbAdView =
                                    new AdView(
                                            ThanksActivity.this,
                                            preferences.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDjjjj"),
                                            AdSize.BANNER_HEIGHT_50);
                            // The Facebook view is added next to the AdMob view in the same
                            // container rather than in place of it; its placement id comes from
                            // key fbbannerid in the same preferences.
                            bannerContainer.addView(fbAdView);


                            // Facebook load errors are only logged under the ThanksActivity tag,
                            // and no further banner is tried.
                            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    Log.e("ThanksActivity", "onError: " + adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            };
                            // buildLoadAdConfig attaches the listener to this load request before
                            // the load starts.
                            fbAdView.loadAd(
                                    fbAdView.buildLoadAdConfig()
                                            .withAdListener(adListener)
                                            .build());
                        }

                        @Override
                        public void onAdOpened() {
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, findViewById(R.id.my_template), findViewById(R.id.bannerimg));
        yesLayout = findViewById(R.id.yesll);
        closeLayout = findViewById(R.id.closell);
        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps this screen out of the back stack behind
                // MainActivity.
                Intent gotomain = new Intent(ThanksActivity.this, MainActivity.class);
                startActivity(gotomain);
                finish();
            }
        });

        // The custom tab extras are set by hand: a null SESSION binder marks the intent as a
        // custom tab request without a session, the toolbar takes the black colour, and setPackage
        // limits handling to Chrome. Any exception while building or launching the tab is printed,
        // and the tap does nothing else.
        findViewById(R.id.imggif1).setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle b = new Bundle();
                b.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(b);
                int color = ContextCompat.getColor(ThanksActivity.this, R.color.black);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                TabsIntent tabsIntent = new TabsIntent(intent, null);
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(this, Uri.parse("http://1135.win.qureka.com/"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        });

        // Same launch as the first image, with the same address and settings.
        findViewById(R.id.imggif2).setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle b = new Bundle();
                b.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(b);
                int color = ContextCompat.getColor(ThanksActivity.this, R.color.black);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                TabsIntent tabsIntent = new TabsIntent(intent, null);
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(this, Uri.parse("http://1135.win.qureka.com/"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        });
        try {
            // Assigned before loadBannerAd because that method adds its banner views to this
            // container.
            bannerContainer = findViewById(R.id.banner_container);
            loadBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the back key neither finishes nor leaves this screen; leaving goes through
     * the yes or close layouts.
     */
    @Override
    public void onBackPressed(){

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd stays null if onCreate never reached loadBannerAd, and fbAdView unless the
        // banner failed to load.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        // Only the AdMob banner is paused and resumed here; fbAdView is only destroyed in
        // onDestroy.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
