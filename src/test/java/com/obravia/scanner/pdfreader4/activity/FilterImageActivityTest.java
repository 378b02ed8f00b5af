/*
 * Tests for the filter screen, which works on the page at the index passed as "position bitmap
 * edit" within the static AllPDFApplication.imageList. Each test starts on one 60 by 40 page
 * filled with colour (200, 100, 50). It taps thumbnails in the nk list, may move the brightness
 * bar, then clicks db. After that click the activity must be finishing, and the page in the list
 * must show the result at its centre pixel (30, 20). A second tap on the same thumbnail is
 * expected to bring up the ts panel.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.pdf.ui.viewer.model.ImageItem;

/** Filter thumbnails, the adjust panel and apply write the page in the shared list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterImageActivityTest {
    private Bitmap page;
    private FilterImageActivity activity;

    @Before
    public void openOnAColouredPage() {
        page = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.rgb(200, 100, 50));
        AllPDFApplication.imageList.clear();
        AllPDFApplication.imageList.add(new ImageItem(page, "p"));
        activity = Robolectric.buildActivity(FilterImageActivity.class,
                new Intent().putExtra("position bitmap edit", 0)).setup().get();
        // Runs the work the activity posted during setup, so the thumbnail rows are bound before a
        // test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapFilter(int index) {
        RecyclerView list = activity.findViewById(R.id.nk);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // index must be one of the visible thumbnails.
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int applied() {
        activity.findViewById(R.id.db).performClick();
        // This is checked before the pixel is read, so a failed apply shows up as a failure to
        // finish rather than as a wrong colour.
        assertTrue(activity.isFinishing());
        return AllPDFApplication.imageList.get(0).getBitmap().getPixel(30, 20);
    }

    @Test
    public void greyAppliedMakesThePageGrey() {
        tapFilter(1);
        int pixel = applied();
        // Channels equal within 1 mean the pixel is grey. The grey level of (200, 100, 50) is
        // expected to be 118, give or take 3.
        assertEquals(Color.red(pixel), Color.green(pixel), 1);
        assertEquals(Color.green(pixel), Color.blue(pixel), 1);
        assertEquals(118, Color.red(pixel), 3);
    }

    @Test
    public void brightnessFromTheAdjustPanelLightensThePage() {
        tapFilter(1);
        tapFilter(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ts).getVisibility());
        SeekBar brightness = activity.findViewById(R.id.uc);
        // The listener is called directly with progress 355. The expected values are the unchanged
        // levels plus 100: grey 118 becomes 218 here, and green 100 becomes 200 in the next test.
        // So the test treats progress 255 as no change.
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 255 + 100, true);
        assertEquals(218, Color.red(applied()), 3);
    }

    @Test
    public void brightnessOnTheFirstItemIsApplied() {
        tapFilter(0);
        tapFilter(0);
        SeekBar brightness = activity.findViewById(R.id.uc);
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 255 + 100, true);
        assertEquals(200, Color.green(applied()), 3);
    }

    @Test
    public void firstItemAppliesThePageUnchanged() {
        tapFilter(0);
        applied();
        // assertSame: choosing the first item and applying must keep the same Bitmap object in the
        // list, not a copy.
        assertSame(page, AllPDFApplication.imageList.get(0).getBitmap());
    }
}
