// Stand-in for the camera device (com.otaliastudios:cameraview): one picture as the lens delivered it (encoded bytes).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    /** Decodes the picture and hands it to the callback on the main thread (null if it cannot be decoded). */
    public void toBitmap(final BitmapCallback callback) {
        // Decodes on the caller's thread; cameraview decodes in the background.
        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onBitmapReady(bitmap);
            }
        });
    }
}
