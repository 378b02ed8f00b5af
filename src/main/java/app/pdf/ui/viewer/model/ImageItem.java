package app.pdf.ui.viewer.model;

import android.graphics.Bitmap;

/** One page image of a scan or an images-to-PDF job. */
public class ImageItem {
    /**
     * Only the bitmap can be swapped; the name stays fixed.
     */
    private Bitmap bitmap;
    private final String name;

    public ImageItem(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
