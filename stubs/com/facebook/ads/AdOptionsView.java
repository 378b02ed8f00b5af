// Stand-in for Meta Audience Network's AdOptionsView: the small "ad choices" mark beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout adLayout) {
        super(context);
        // Shows the word "Ad", not the AdChoices icon that the real AdOptionsView draws.
        setText("Ad");
        setTextSize(10);
    }
}
