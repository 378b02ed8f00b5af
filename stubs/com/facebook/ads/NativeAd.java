// Stand-in for Meta Audience Network's NativeAd: one served native ad (advertiser, body, call to action).
package com.facebook.ads;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String advertiserName;
    private final String bodyText;
    private final String callToAction;
    private final List<View> registered = new ArrayList<>();

    NativeAd(String advertiserName, String bodyText, String callToAction) {
        this.advertiserName = advertiserName;
        this.bodyText = bodyText;
        this.callToAction = callToAction;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(callToAction);
    }

    /** Makes the clickable views report clicks on this ad. */
    public void registerViewForInteraction(View container, MediaView mediaView, MediaView iconView, List<View> clickables) {
        // Here container, mediaView and iconView are ignored and a click is only logged, whereas
        // Audience Network's NativeAd fills the media views and reports clicks and impressions.
        unregisterView();
        for (View v : clickables) {
            v.setOnClickListener(view -> Log.i("FAN", "ad clicked: " + advertiserName));
            registered.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registered) v.setOnClickListener(null);
        registered.clear();
    }

    public void destroy() {
        unregisterView();
    }
}
