package app.elvifen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import app.ads.lib.core.config.AdConfig;
import app.ads.lib.core.config.AdRestrictions;

/**
 * Process-wide holder for one shared Facebook NativeAdsManager. The manager is created once and
 * then reused; a load that fails drops it, so the next request creates a new one.
 */
public class NativeAdManager {

    public static NativeAdsManager manager;
    public boolean loading;

    public static NativeAdManager instance = null;

    public static boolean setLoading(NativeAdManager adManager, boolean loading) {
        return adManager.loading = loading;
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    // 0: not created, 1: loading, 2: loaded
    public int getLoadState() {
        if (manager == null) return 0;
        if (manager.isLoaded()) return 2;

        return 1;
    }

    /**
     * Creates and starts the manager only if none exists and the context is an Activity. Otherwise
     * it returns the existing manager, or null. It returns null when the user has purchased or ads
     * are disabled, and when the unit id is empty or Facebook is disabled.
     */
    public NativeAdsManager loadManager(final Context context, final NativeAdCallback callback) {
        if (AdRestrictions.isRestricted() || AdRestrictions.isBlocked()) return null;

        if (manager == null && context instanceof Activity) {
            Activity activity = (Activity) context;
            String fbUnitId = PrefsStore.get().getString(AdConfig.KEY_FB_NATIVE_ID, AdConfig.FB_NATIVE_ID);
            if (TextUtils.isEmpty(fbUnitId)) {
                fbUnitId = AdConfig.FB_NATIVE_ID;
            }

            if (TextUtils.isEmpty(fbUnitId) || !PrefsStore.get().getBoolean(AdConfig.KEY_FB_NATIVE_ENABLED, true)) return null;

            // Requests up to 5 ads, which refreshFbNativeAd later takes one at a time. The manager
            // outlives the screen, so it holds the application context, not the activity.
            manager = new NativeAdsManager(activity.getApplicationContext(), fbUnitId, 5);
            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    setLoading(NativeAdManager.this, false);

                    if (callback != null) {
                        callback.onAdsLoaded();
                    }
                }

                @Override
                public void onAdError(AdError error) {
                    setLoading(NativeAdManager.this, false);
                    manager = null;
                    if (callback != null) callback.onAdError();
                }
            });
            try {
                manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
            } catch (Exception e) {
                // Retries without media caching if the full-cache load throws.
                manager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                e.printStackTrace();
            }
        }

        return manager;
    }

    public interface NativeAdCallback {
        void onAdsLoaded();

        void onAdError();
    }
}
