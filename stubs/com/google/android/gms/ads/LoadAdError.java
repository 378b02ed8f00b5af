// Stand-in for Google Mobile Ads' LoadAdError: why an ad request was not served.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code AdMob gives when it has no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
