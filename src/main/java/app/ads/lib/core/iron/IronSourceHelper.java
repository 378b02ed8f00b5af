package app.ads.lib.core.iron;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/** Keeps the one ironSource banner of the process. */
public class IronSourceHelper {
    public static IronSourceBannerLayout banner;

    public static void destroyBanner() {
        if (banner != null) IronSource.destroyBanner(banner);
        // Cleared even when already null, so repeated calls do nothing and a destroyed banner is
        // never reused.
        banner = null;
    }
}
