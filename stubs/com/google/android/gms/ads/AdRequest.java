// Stand-in for Google Mobile Ads' AdRequest: one request for an ad.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code AdMob gives when it has no ad for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
