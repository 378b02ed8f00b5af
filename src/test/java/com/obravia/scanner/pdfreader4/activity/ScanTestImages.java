package com.obravia.scanner.pdfreader4.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures for the camera stand-in's lens, made by the tests. */
final class ScanTestImages {
    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Points the camera's lens at a PNG of the bitmap. */
    static void lensSees(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the camera gets the exact pixel colours; the quality of 100 is
            // ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A system property lasts for the whole JVM until something clears it.
        System.setProperty(CameraView.PICTURE_PROPERTY, file.getPath());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
