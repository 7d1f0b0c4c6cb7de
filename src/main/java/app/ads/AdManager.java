/*
 * Holds the app's single interstitial ad and single native ad in static fields that every screen
 * reads. loadNativeAd starts both loads together, and each callback fills its field when it
 * arrives. A screen opened before a load finishes sees null and falls back. showInterstitial uses
 * up the interstitial, while showNativeAd leaves the native ad in place to be reused.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads the native and interstitial ads once, at the splash, and shows them on the screens. The
 * unit ids come from "USER PREFS", with "ca" where the config gave none.
 */
public class AdManager {

    /**
     * Null until the interstitial load succeeds, and null again after each show. Nothing here
     * loads a replacement.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set once the native load succeeds and never cleared here, so every later screen binds the
     * same ad.
     */
    public static NativeAd nativeAd;

    public static void loadNativeAd(Activity activity) {
        // Unit ids are read when the load starts, so a config saved after this call takes effect
        // only at the next load.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        AdLoader adLoader = new AdLoader.Builder(activity, sharedPreferences.getString("admnativeid", "ca"))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        // Runs alongside the native load. No failure callback is overridden, so a failed load
        // simply leaves the field null.
        InterstitialAd.load(activity, sharedPreferences.getString("adminterid", "ca"), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Shows a loaded interstitial once; the next screen needs a new one. */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Clearing the field means a second call does nothing until another ad has loaded.
            interstitialAd = null;
        }
    }

    /** Binds the loaded native ad into the template; with none, the image shows in its place. */
    public static void showNativeAd(Activity activity, TemplateView templateView, ImageView imageView) {
        // A load still in flight counts as no ad, so the image is shown even if the ad arrives a
        // moment later.
        if (nativeAd != null) {
            templateView.setNativeAd(nativeAd);
            templateView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            templateView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
