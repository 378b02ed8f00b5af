package app.ads.lib.core.config;

import app.billing.AppConstants;

/**
 * Ad settings: the preference keys (read through PrefsStore), the unit ids used when no other id is
 * stored, and the analytics event names. The stored network type is an ordinal of NetworkType.
 */
public class AdConfig {
    /** The order is stored as ordinals, so it must not change. */
    public enum NetworkType {
        NO_NET, IRON_NET, GAD_NET, GAD_NO_INTERSTITIAL, FG_FLEXIBLE, FB_NET, FB_GAD_INTERSTITIAL, FB_NO_INTERSTITIAL
    }

    public static final String KEY_NETWORK_TYPE = "KEY_NETWORK_TYPE";
    /**
     * Stored as an int; by the enum order above, FB_NET is ordinal 5, so a fresh install reads 5.
     */
    public static final int DEFAULT_NETWORK_TYPE = NetworkType.FB_NET.ordinal();

    public static final String KEY_FB_ENABLED = "KEY_FB_ENABLED";
    public static final String KEY_FB_NATIVE_ID = "KEY_FB_NATIVE_ID";
    public static final String FB_NATIVE_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String KEY_FB_NATIVE_ENABLED = "KEY_FB_NATIVE_ENABLED";
    public static final String KEY_FB_BANNER_ID = "KEY_FB_BANNER_ID";

    public static final String KEY_ADMOB_NATIVE_ID = "KEY_ADMOB_NATIVE_ID";
    public static final String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static final String KEY_ADMOB_NATIVE_ENABLED = "KEY_ADMOB_NATIVE_ENABLED";
    public static final String KEY_ADMOB_BANNER_ID = "KEY_ADMOB_BANNER_ID";
    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String KEY_ADMOB_BANNER_ENABLED = "KEY_ADMOB_BANNER_ENABLED";
    public static final String KEY_ADMOB_INTERSTITIAL_ID = "KEY_ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static final String IRONSOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    public static final String IRONSOURCE_BANNER_PLACEMENT = "DefaultBanner";

    /** Where PromoAdLoader reads the JSON list of house apps from. */
    public static final String KEY_HOUSE_APPS_URL = "KEY_HOUSE_APPS_URL";
    /**
     * Fixed once, when this class is loaded; later changes to serverUrl are not seen through this
     * constant.
     */
    public static final String HOUSE_APPS_URL = AppConstants.serverUrl;

    public static final String EVENT_NATIVE_AD_CLICK = "NATIVE_AD_CLICK";
    /** A banner's placement flag is appended. */
    public static final String EVENT_BANNER_AD_CLICK = "BANNER_AD_CLICK_";
}
