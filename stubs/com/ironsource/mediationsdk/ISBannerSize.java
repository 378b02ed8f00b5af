// Stand-in for ironSource mediation's ISBannerSize: the size of a banner.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /** A full-width banner that fits its height to the device. */
    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }
}
