/* Stand-in for Google Mobile Ads' load error, which no registry serves. */
package com.google.android.gms.ads;

public class LoadAdError {

    /**
     * Carries no code or domain, unlike Google's error.
     */
    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    /** The only answer the stand-ins give: there is no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    public String getMessage() {
        return message;
    }
}
