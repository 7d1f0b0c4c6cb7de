/*
 * Listener on a screen's banner that acts only when the banner fails to load. It logs the error,
 * builds a Facebook Audience Network banner from the stored placement id, adds it to the screen's
 * banner_container and loads it.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.lantarel.advisor.R;

/** When the screen's banner fails to load, a Facebook banner takes its place in banner_container. */
public class BannerAdListener extends AdListener {

    public final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("BannerAdListener", "onAdFailedToLoad: " + loadAdError.getMessage());
        // The placement id is read when the failure happens, so the latest saved config is used.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        AdView fbAdView = new AdView(activity,
                sharedPreferences.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDjjjj"),
                AdSize.BANNER_HEIGHT_50);
        FrameLayout bannerContainer = activity.findViewById(R.id.banner_container);
        // addView appends, so the failed banner stays the first child and the new one comes after
        // it. Every further failure adds another view.
        bannerContainer.addView(fbAdView);
        // The result of this load is not watched. If it fails too, the empty view stays in the
        // container.
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().build());
    }
}
