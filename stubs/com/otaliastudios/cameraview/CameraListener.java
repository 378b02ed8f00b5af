// Stand-in for the camera device (com.otaliastudios:cameraview): the camera's events; override the ones wanted.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }

    public void onAutoFocusStart(PointF point) {
    }
}
