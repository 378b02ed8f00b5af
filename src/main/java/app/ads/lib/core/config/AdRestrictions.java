package app.ads.lib.core.config;

import app.billing.PremiumPrefs;

/** Who sees no ads: a premium buyer, or a buyer of "remove ads". */
public class AdRestrictions {
    /**
     * Either this flag or isBlocked alone hides ads in ElviFen.
     */
    public static boolean isRestricted() {
        return PremiumPrefs.isPremium();
    }

    public static boolean isBlocked() {
        return PremiumPrefs.isRemoveAd();
    }
}
