// Stand-in for the camera device (com.otaliastudios:cameraview): the flash settings the app uses.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF,
    TORCH
}
