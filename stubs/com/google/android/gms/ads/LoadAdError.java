// Stand-in for Google Mobile Ads' LoadAdError: why an ad request was not served.
package com.google.android.gms.ads;

/**
 * Unlike the real class, code and message have no getters here.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
