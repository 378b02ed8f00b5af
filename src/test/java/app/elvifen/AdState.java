package app.elvifen;

import android.content.Context;

import app.billing.PremiumPrefs;
import app.promo.house.sdk.ads.store.InHouseAdStore;

/** The ad code keeps process-wide statics; each test starts them afresh on its own preferences. */
public class AdState {
    public static void reset(Context context) {
        // Nulled before init, so init makes an instance on this test's context.
        PrefsStore.instance = null;
        PrefsStore.init(context);
        PremiumPrefs.init(context);
        ExitAdController.fbFailed = ExitAdController.admobFailed = false;
        ExitAdController.houseAdFailed = ExitAdController.managerLoading = false;
        ExitAdController.fbNativeAd = null;
        ExitAdController.admobNativeAd = null;
        NativeAdManager.manager = null;
        // House ads from earlier tests must not show.
        InHouseAdStore.ads.clear();
        ElviFen.interstitialAd = null;
        AdFlags.adLoading = false;
    }
}
