/*
 * Draws a synthetic 300 by 400 photo, a white quadrilateral on dark grey, and makes it the only
 * entry of AllPDFApplication.drawables. Each test then opens CropActivity on position 0 with a
 * mode extra and waits for detection to finish. The tests check the detected corners, the upright
 * crop written back into drawables, rotation, cycling through the shapes found, and mode 2, which
 * hands the crop to text recognition instead.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import app.pdf.ui.viewer.model.ImageItem;

/** Edge detection finds a light page on a dark ground; the crop is warped upright and handed on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    // corners of the light page: top-left, top-right, bottom-left, bottom-right
    private static final float[][] CORNERS = {{50, 60}, {250, 70}, {40, 340}, {260, 330}};
    private Bitmap photo;

    @Before
    public void drawPhoto() {
        photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 30, 30));
        // The outline runs top-left, top-right, bottom-right, bottom-left. CORNERS stores
        // bottom-left before bottom-right, so indices 3 and 2 are taken in that order, which keeps
        // the path from crossing itself.
        Path page = new Path();
        page.moveTo(CORNERS[0][0], CORNERS[0][1]);
        page.lineTo(CORNERS[1][0], CORNERS[1][1]);
        page.lineTo(CORNERS[3][0], CORNERS[3][1]);
        page.lineTo(CORNERS[2][0], CORNERS[2][1]);
        page.close();
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(photo).drawPath(page, white);
        // drawables is static and shared across tests, so it is cleared first; bitmapCrop is reset
        // so that only the text-mode test supplies one.
        AllPDFApplication.drawables.clear();
        AllPDFApplication.drawables.add(new ImageItem(photo, "p"));
        AllPDFApplication.bitmapCrop = null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Each round drains the main looper and then checks the condition, so posted results are
        // seen; after 20 seconds the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private CropActivity open(int mode) {
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, new Intent()
                .putExtra("position bitmap edit", 0).putExtra("bitmap sticker crop", mode)).setup().get();
        // The activity counts as ready only once quads is set and the progress bar is GONE; the
        // tests act on the polygon after that.
        waitFor(() -> activity.quads != null && activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void detectsThePageAndCropsItUprightIntoThePage() {
        CropActivity activity = open(0);
        SparseArray<PointF> points = activity.polygonView.getPoints();
        for (int i = 0; i < 4; i++) {
            // Each polygon point is multiplied by activity.scale to compare it with photo
            // coordinates, and must land within 8 pixels of the drawn corner in the same order as
            // CORNERS.
            assertEquals(CORNERS[i][0], points.get(i).x * activity.scale, 8);
            assertEquals(CORNERS[i][1], points.get(i).y * activity.scale, 8);
        }

        activity.findViewById(R.id.d_).performClick();
        waitFor(activity::isFinishing);
        // The top side (50,60)-(250,70) is about 200.2 long and the bottom (40,340)-(260,330)
        // about 220.2; the left side (50,60)-(40,340) is about 280.2 and the right
        // (250,70)-(260,330) about 260.2.
        Bitmap cropped = AllPDFApplication.drawables.get(0).getBitmap();
        // the shorter of each pair of opposite sides: 200 wide, 260 high
        assertEquals(200, cropped.getWidth(), 12);
        assertEquals(260, cropped.getHeight(), 12);
        // Points near both corners and in the middle must be white page, with red above 200 rather
        // than the ground's 30, so the warp covered only the page.
        for (int[] at : new int[][]{{12, 12}, {100, 130}, {cropped.getWidth() - 12, cropped.getHeight() - 12}}) {
            assertTrue(Color.red(cropped.getPixel(at[0], at[1])) > 200);
        }
    }

    @Test
    public void rotateTurnsThePreview() {
        CropActivity activity = open(0);
        ImageView preview = activity.findViewById(R.id.ki);
        assertTrue(preview.getDrawable().getIntrinsicHeight() > preview.getDrawable().getIntrinsicWidth());
        activity.findViewById(R.id.n_).performClick();
        waitFor(() -> preview.getDrawable().getIntrinsicWidth() > preview.getDrawable().getIntrinsicHeight());
        // the page found again lies on its side
        SparseArray<PointF> points = activity.polygonView.getPoints();
        // After rotation the top edge, from point 0 to point 1, spans more in x than the left
        // edge, from point 0 to point 2, spans in y.
        assertTrue(points.get(1).x - points.get(0).x > points.get(2).y - points.get(0).y);
        // and is cropped from the full-size photo, not from the preview
        activity.findViewById(R.id.d_).performClick();
        waitFor(activity::isFinishing);
        Bitmap cropped = AllPDFApplication.drawables.get(0).getBitmap();
        assertEquals(260, cropped.getWidth(), 12);
        assertEquals(200, cropped.getHeight(), 12);
    }

    @Test
    public void nextShapeCyclesThroughTheShapesFound() {
        CropActivity activity = open(0);
        String first = activity.polygonView.getPoints().toString();
        int count = activity.quads.size();
        for (int i = 1; i <= count; i++) {
            activity.findViewById(R.id.n4).performClick();
            // quadIndex wraps modulo the count: with three shapes the clicks give 1, 2 and then 0,
            // and the last click brings back the first polygon.
            assertEquals(i % count, activity.quadIndex);
        }
        assertEquals(first, activity.polygonView.getPoints().toString());
    }

    @Test
    public void textModeHandsTheCropToTextRecognition() {
        // In mode 2 the crop replaces bitmapCrop and ExtractTextFromImageActivity opens, while
        // drawables keeps the uncropped photo at index 0.
        AllPDFApplication.bitmapCrop = photo;
        CropActivity activity = open(2);
        activity.findViewById(R.id.d_).performClick();
        waitFor(activity::isFinishing);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractTextFromImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(200, AllPDFApplication.bitmapCrop.getWidth(), 12);
        assertEquals(photo, AllPDFApplication.drawables.get(0).getBitmap());
    }
}
