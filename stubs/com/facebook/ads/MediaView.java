// Stand-in for Meta Audience Network's MediaView: the area a native ad's image or icon is drawn in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
