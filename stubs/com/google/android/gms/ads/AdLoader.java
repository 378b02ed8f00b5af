// Stand-in for Google Mobile Ads' AdLoader for native ads. There is no ad server here: a load answers
// "no fill" through onAdFailedToLoad unless a test handed an ad over with serve(), which the next load takes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;

public class AdLoader {
    private static final LinkedList<NativeAd> handedAds = new LinkedList<>();

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** A test's own call: the next load serves this ad. */
    public static void serve(String headline, String body, String callToAction) {
        synchronized (handedAds) {
            handedAds.add(new NativeAd(headline, body, callToAction));
        }
    }

    /** Answers on the main thread, after this call returns, as the network would. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad;
            synchronized (handedAds) {
                ad = handedAds.poll();
            }
            if (ad != null && nativeListener != null) {
                ad.setClickListener(adListener);
                nativeListener.onNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
