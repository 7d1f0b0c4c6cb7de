/*
 * Robolectric test of the ad fallbacks on two screens. With no native ad loaded, the image takes
 * the template's place. The adaptive banner uses the stored unit id and the screen width. A failed
 * banner load brings in a Facebook banner built from the stored placement id.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void withNoAdTheScreenShowsItsImageAndAFacebookBannerReplacesTheFailedOne() {
        // Stored before the screen opens, because the banner and its fallback read these keys when
        // they run.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit()
                .putString("admbannerid", "banner-unit").putString("fbbannerid", "fb-placement").apply();
        StartActivity start = Screens.open(StartActivity.class);
        assertEquals(View.GONE, start.findViewById(R.id.my_template).getVisibility());
        // No native ad was ever loaded in this test, so showNativeAd takes its no-ad branch.
        assertEquals(View.VISIBLE, start.findViewById(R.id.bannerimg).getVisibility());

        FrameLayout container = start.findViewById(R.id.banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("banner-unit", banner.getAdUnitId());
        DisplayMetrics metrics = start.getResources().getDisplayMetrics();
        // The width in dp is pixels divided by density, truncated: for example, 1080 px at density
        // 2.625 gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());

        Screens.idle(Duration.ZERO);
        // Idling the main looper lets the banner's load end, and its failure makes
        // BannerAdListener append the fallback as child 1, after the failed banner.
        assertEquals(2, container.getChildCount());
        assertEquals("fb-placement", ((com.facebook.ads.AdView) container.getChildAt(1)).getPlacementId());

        // The thanks screen builds its own listener, with the same fallback.
        ThanksActivity thanks = Screens.open(ThanksActivity.class);
        // Idling again lets the thanks screen's own banner fail and receive its own fallback, in
        // its own container.
        Screens.idle(Duration.ZERO);
        container = thanks.findViewById(R.id.banner_container);
        assertEquals(2, container.getChildCount());
        assertEquals("fb-placement", ((com.facebook.ads.AdView) container.getChildAt(1)).getPlacementId());
    }
}
