/* Stand-in for Google Mobile Ads' banner size, which no registry serves: a width in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /**
     * Keeps no height, unlike Google's class, which derives one.
     */
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** An anchored banner as wide as asked. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
