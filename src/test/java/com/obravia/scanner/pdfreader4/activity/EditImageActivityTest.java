/*
 * Opens EditImageActivity on the second of two pages in AllPDFApplication.imageList. It checks
 * that clicking mz, ms and n8 starts FilterImageActivity, CropActivity and SignActivity with the
 * same position. It then replaces that page's bitmap and checks that the page view shows the new
 * bitmap after a pause and resume.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.pdf.ui.viewer.model.ImageItem;

/** The edit menu opens each editor on the page's position and shows the edited page on return. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    @Test
    public void entriesOpenEditorsOnThePageAndTheEditShowsOnReturn() {
        AllPDFApplication.imageList.clear();
        AllPDFApplication.imageList.add(new ImageItem(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888), "a"));
        // Position 1 is used rather than 0, so an editor started with a default position would be
        // caught.
        AllPDFApplication.imageList.add(new ImageItem(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888), "b"));
        ActivityController<EditImageActivity> controller = Robolectric.buildActivity(EditImageActivity.class,
                new Intent().putExtra("position bitmap edit", 1)).setup();
        EditImageActivity activity = controller.get();

        Class<?>[] targets = {FilterImageActivity.class, CropActivity.class, SignActivity.class};
        int[] entries = {R.id.mz, R.id.ms, R.id.n8};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // A fallback of -1 makes a missing extra fail instead of matching.
            assertEquals(1, started.getIntExtra("position bitmap edit", -1));
        }

        Bitmap edited = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        AllPDFApplication.imageList.get(1).setBitmap(edited);
        controller.pause().resume();
        ImageView page = activity.findViewById(R.id.k2);
        // assertSame requires the very bitmap set on the page, not a copy of it.
        assertSame(edited, ((BitmapDrawable) page.getDrawable()).getBitmap());
    }
}
