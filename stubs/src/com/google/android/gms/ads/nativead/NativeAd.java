/* Stand-in for Google Mobile Ads' native ad, which no registry serves. */
package com.google.android.gms.ads.nativead;

/**
 * Declares none of the headline or other content getters Google's class has.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
