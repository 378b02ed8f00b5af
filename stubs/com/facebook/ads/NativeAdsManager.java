// Stand-in for Meta Audience Network's NativeAdsManager. There is no ad server here: a load answers
// "no fill" through onAdError unless a test handed ads over with serve(), which the next loads take.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeAdsManager {
    private static final LinkedList<NativeAd> handedAds = new LinkedList<>();

    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    /**
     * placementId is ignored here, unlike the real manager, which requests ads for that placement.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    /** A test's own call: the next load serves this ad. */
    public static void serve(String advertiserName, String bodyText, String callToAction) {
        synchronized (handedAds) {
            handedAds.add(new NativeAd(advertiserName, bodyText, callToAction));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, after this call returns, as the network would. */
    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (handedAds) {
                while (ads.size() < count && !handedAds.isEmpty()) ads.add(handedAds.poll());
            }
            if (listener == null) return;
            if (ads.isEmpty()) listener.onAdError(new AdError(1001, "No fill"));
            else listener.onAdsLoaded();
        });
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    /** The loaded ads one after another; null once all were taken. */
    public NativeAd nextNativeAd() {
        return next < ads.size() ? ads.get(next++) : null;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
