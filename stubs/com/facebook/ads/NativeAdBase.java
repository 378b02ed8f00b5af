// Stand-in for Meta Audience Network's NativeAdBase: what every native ad has.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    /** Which parts of the ads a load fetches ahead. */
    public enum MediaCacheFlag {
        ALL, NONE
    }
}
