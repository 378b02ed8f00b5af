package app.elvifen;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.lib.core.config.AdConfig;
import app.ads.lib.core.config.AdRestrictions;

/** Interstitial ads: init loads one, show shows it. */
public class ElviFen {
    public static InterstitialAd interstitialAd;

    /**
     * Loads one interstitial for a later show, unless ads are hidden, one is held or loading, or the
     * stored network type has no interstitial.
     */
    public static void init(Activity activity, int count) {
        // At most one interstitial is held or loading at a time.
        if (adsHidden() || interstitialAd != null || AdFlags.adLoading) return;
        int network = PrefsStore.get().getInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.DEFAULT_NETWORK_TYPE);
        // The network type only decides whether to load; the ad always comes from AdMob.
        if (network == AdConfig.NetworkType.NO_NET.ordinal()
                || network == AdConfig.NetworkType.GAD_NO_INTERSTITIAL.ordinal()
                || network == AdConfig.NetworkType.FB_NO_INTERSTITIAL.ordinal()) return;
        String unitId = PrefsStore.get().getString(AdConfig.KEY_ADMOB_INTERSTITIAL_ID, AdConfig.ADMOB_INTERSTITIAL_ID);
        // A stored empty id falls back to the built-in unit id.
        if (TextUtils.isEmpty(unitId)) unitId = AdConfig.ADMOB_INTERSTITIAL_ID;
        // Set before the request, so repeated init calls during it do nothing.
        AdFlags.adLoading = true;
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdFlags.adLoading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Nothing is held after a failure, so the next init tries again.
                AdFlags.adLoading = false;
            }
        });
    }

    /** Shows the loaded interstitial once; nothing when none is loaded or ads are hidden. */
    public static void show(Activity activity, int count) {
        if (interstitialAd == null || adsHidden()) return;
        // Cleared before showing so each ad shows once; a later init loads the next.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.show(activity);
    }

    private static boolean adsHidden() {
        return AdRestrictions.isRestricted() || AdRestrictions.isBlocked();
    }
}
