/*
 * Checks the QR scan screen end to end. lensSees writes a test bitmap as a PNG and stores its path
 * in the CameraView picture property, which serves as what the camera sees. scan() then builds the
 * activity, clicks the scan button, idles and reads the result text. tearDown clears the property
 * so that one test's picture cannot leak into the next.
 */
package com.obravia.scanner.pdfreader4.activity;

import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.idle;
import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.lensSees;
import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.solid;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes setPixel and the PNG encoding produce real pixels for the decoder to
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerQRCodeActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty(CameraView.PICTURE_PROPERTY);
    }

    private String scan(Bitmap picture) throws Exception {
        lensSees(picture, tmp.newFile());
        ScannerQRCodeActivity activity = Robolectric.buildActivity(ScannerQRCodeActivity.class).setup().get();
        activity.findViewById(R.id.qr_scan).performClick();
        // Draining the looper lets the posted scan work finish before the result view is read.
        idle();
        return ((TextView) activity.findViewById(R.id.qr_result)).getText().toString();
    }

    @Test
    public void pictureWithQrCodeShowsItsText() throws Exception {
        // The matrix is the same 200 by 200 size as the bitmap, so each cell maps to exactly one
        // pixel, and every set cell is painted black on white.
        BitMatrix matrix = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = solid(200, 200, Color.WHITE);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (matrix.get(x, y)) picture.setPixel(x, y, Color.BLACK);
            }
        }
        assertEquals("hello", scan(picture));
    }

    @Test
    public void pictureWithoutCodeShowsTheMessage() throws Exception {
        // A plain white picture contains no code, so the screen falls back to its not-found
        // message.
        assertEquals("No QR code found", scan(solid(200, 200, Color.WHITE)));
    }
}
