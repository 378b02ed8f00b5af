package app.promo.house.sdk.ads.store;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a house ad's picture from its URL into a view, showing the placeholder meanwhile and on failure. */
public class ImageLoader {
    /**
     * Glide ties each request to this context's lifecycle.
     */
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void loadImage(ImageView view, String url, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(view);
    }
}
