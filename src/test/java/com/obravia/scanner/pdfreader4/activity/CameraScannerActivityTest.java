/*
 * Drives CameraScannerActivity under Robolectric. ScanTestImages.lensSees stages a solid-colour
 * image for the camera to return, and clicks on the activity's views capture, finish or toggle the
 * torch. Captures collect in the static AllPDFApplication.scannedImages, which outlives each test,
 * so the list is emptied before and after every test and the staged-picture property is cleared.
 * The tests cover the capture count and the hand-off to OrganizeImagesActivity, releasing the
 * camera on pause, emptying the list on close, and the torch icon.
 */
package com.obravia.scanner.pdfreader4.activity;

import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.idle;
import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.lensSees;
import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.obravia.scanner.pdfreader4.OrganizeImagesActivity;
import com.otaliastudios.cameraview.CameraView;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.pdf.ui.viewer.model.ImageItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScannerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void emptyList() {
        AllPDFApplication.scannedImages.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty(CameraView.PICTURE_PROPERTY);
        AllPDFApplication.scannedImages.clear();
    }

    private CameraScannerActivity camera() {
        return Robolectric.buildActivity(CameraScannerActivity.class).setup().get();
    }

    @Test
    public void twoCapturesCountTwoAndDoneOpensOrganizeWithBoth() throws Exception {
        CameraScannerActivity activity = camera();
        lensSees(solid(30, 40, Color.RED), tmp.newFile());
        activity.findViewById(R.id.d7).performClick();
        // Each capture is allowed to finish before the next image is staged, so index 0 holds the
        // 30 by 40 red image and index 1 the blue one.
        idle();
        lensSees(solid(50, 20, Color.BLUE), tmp.newFile());
        activity.findViewById(R.id.d7).performClick();
        idle();
        assertEquals("2", ((TextView) activity.findViewById(R.id.zv)).getText().toString());

        activity.findViewById(R.id.ka).performClick();
        assertEquals(OrganizeImagesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The list handed on keeps capture order: a width of 30 marks the first image and a blue
        // pixel marks the second.
        assertEquals(2, AllPDFApplication.scannedImages.size());
        assertEquals(30, AllPDFApplication.scannedImages.get(0).getBitmap().getWidth());
        assertEquals(Color.BLUE, AllPDFApplication.scannedImages.get(1).getBitmap().getPixel(0, 0));
    }

    @Test
    public void theCameraIsLetGoWhileAwayAndTakenBackOnReturn() throws Exception {
        ActivityController<CameraScannerActivity> controller = Robolectric.buildActivity(CameraScannerActivity.class).setup();
        CameraScannerActivity activity = controller.get();
        lensSees(solid(30, 40, Color.RED), tmp.newFile());
        controller.pause();
        // The picture is taken while paused; tu staying GONE and the count reading 1 after one
        // click on resume show that it added nothing.
        activity.cameraView.takePicture();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.tu).getVisibility());
        controller.resume();
        activity.findViewById(R.id.d7).performClick();
        idle();
        assertEquals("1", ((TextView) activity.findViewById(R.id.zv)).getText().toString());
    }

    @Test
    public void closeEmptiesTheList() {
        // The entry exists before the activity starts, so close must also clear images it did not
        // capture itself.
        AllPDFApplication.scannedImages.add(new ImageItem(solid(10, 10, Color.RED), ""));
        CameraScannerActivity activity = camera();
        activity.findViewById(R.id.jm).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AllPDFApplication.scannedImages.isEmpty());
    }

    @Test
    public void torchTogglesItsIcon() {
        CameraScannerActivity activity = camera();
        ImageView flash = activity.findViewById(R.id.k5);
        flash.performClick();
        // One sampled pixel of the icon bitmap tells the two icons apart, and the second click
        // must switch the icon again.
        assertEquals(0xffffd600, ((BitmapDrawable) flash.getDrawable()).getBitmap().getPixel(24, 24));
        flash.performClick();
        assertEquals(0xff757575, ((BitmapDrawable) flash.getDrawable()).getBitmap().getPixel(24, 24));
    }
}
