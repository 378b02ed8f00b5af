// Stand-in for the camera device (com.otaliastudios:cameraview). There is no camera here: the lens "sees" the
// image file named by the system property camera.picture, and takePicture() delivers that file as the picture.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain View here; the real CameraView is a FrameLayout.
 */
public class CameraView extends View {
    /** System property naming the image file the lens sees. */
    public static final String PICTURE_PROPERTY = "camera.picture";

    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean opened;
    private Flash flash = Flash.OFF;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        opened = false;
        listeners.clear();
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /**
     * Only stored here; the real CameraView drives the flash or torch with it.
     */
    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** Reads what the lens sees and reports it to the listeners on the main thread; nothing while closed. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        String path = System.getProperty(PICTURE_PROPERTY);
        final byte[] data;
        try {
            data = Files.readAllBytes(new File(path == null ? "" : path).toPath());
        } catch (IOException e) {
            Log.w("CameraView", "no picture: " + PICTURE_PROPERTY + "=" + path);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PictureResult result = new PictureResult(data);
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(result);
                }
            }
        });
    }
}
