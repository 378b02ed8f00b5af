// Stand-in for Meta Audience Network's AdSize: the height of a banner.
package com.facebook.ads;

public class AdSize {
    /** A full-width banner 90 dp high. */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();

    private AdSize() {
    }
}
