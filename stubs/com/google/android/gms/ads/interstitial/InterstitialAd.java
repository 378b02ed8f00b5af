// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad server here: a load answers "no fill"
// through onAdFailedToLoad unless a test handed an ad over with serve(), which the next load takes.
// show() puts the served ad on the activity as a full-screen dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.LinkedList;

public class InterstitialAd {
    private static final LinkedList<String[]> handedAds = new LinkedList<>();

    private final String[] texts;

    private InterstitialAd(String[] texts) {
        this.texts = texts;
    }

    /** A test's own call: the next load serves this ad. */
    public static void serve(String headline, String body, String callToAction) {
        synchronized (handedAds) {
            handedAds.add(new String[]{headline, body, callToAction});
        }
    }

    /** Answers on the main thread, after this call returns, as the network would. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // context, adUnitId and request are ignored; only an ad handed over by serve() loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            String[] texts;
            synchronized (handedAds) {
                texts = handedAds.poll();
            }
            if (texts != null) callback.onAdLoaded(new InterstitialAd(texts));
            else callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
        });
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        for (int i = 0; i < 2; i++) {
            TextView text = new TextView(activity);
            text.setText(texts[i]);
            page.addView(text);
        }
        // The action button has no click listener; only Close responds.
        Button action = new Button(activity);
        action.setText(texts[2]);
        page.addView(action);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close);
        dialog.setContentView(page);
        dialog.show();
    }
}
