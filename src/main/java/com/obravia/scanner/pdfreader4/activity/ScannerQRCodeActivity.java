/*
 * Reads a QR code from a still picture. The camera opens when the screen is created, and the scan
 * button takes a picture. The listener turns the result into a bitmap, decodes it, and writes
 * either the code's text or a no-code message into the result view. The camera is destroyed in
 * onDestroy.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.pdf.editor.pdfviewer.pdfreader.R;

/** Takes a camera picture, reads the QR code in it and shows its text. */
public class ScannerQRCodeActivity extends AppCompatActivity {
    public CameraView cameraView;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_qr);
        resultText = findViewById(R.id.qr_result);
        cameraView = findViewById(R.id.qr_camera);
        cameraView.open();
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // A null bitmap from the conversion is treated as no code.
                        String text = bitmap == null ? null : decode(bitmap);
                        resultText.setText(text != null ? text : getString(R.string.qr_no_code));
                    }
                });
            }
        });
        findViewById(R.id.qr_scan).setOnClickListener(v -> cameraView.takePicture());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 1920 by 1080 picture fills 2,073,600 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // ZXing needs luminance values, turned into black and white by HybridBinarizer, before
        // QRCodeReader can search them.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(binary).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
