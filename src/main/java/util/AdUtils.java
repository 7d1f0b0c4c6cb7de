/*
 * Two small helpers for sizing banners. One reads a display's metrics; the other sets a banner's
 * size and returns a fresh ad request builder.
 */
package util;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Helpers for the screens' banners. */
public class AdUtils {

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the object it is given, so each call makes a new DisplayMetrics.
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    /** Sets the banner's size and hands back a new request builder. */
    public static AdRequest.Builder createRequestBuilder(AdView adView, AdSize adSize) {
        // An AdView's size can be set only once. The returned builder carries no settings, so
        // callers add their own before build().
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }
}
