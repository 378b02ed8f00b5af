/*
 * Tests for turning the pages in the static AllPDFApplication.scannedImages into a PDF, with
 * OrganizeImagesActivity in front of ListImageToPdfActivity. Before each test the list gets two
 * solid pages, 60 by 80 red and 100 by 40 blue. After each test the list is cleared, because it
 * outlives every activity. nameDialog clicks dd, types a name into the dialog's first EditText and
 * confirms. Tests that wait for the written file poll with real sleeps between looper idles. Other
 * tests follow the pages through the camera screen, recreation, the per-page menu and two failure
 * cases, with output expected under Documents/AllPdf on external storage.
 */
package com.obravia.scanner.pdfreader4.activity;

import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.idle;
import static com.obravia.scanner.pdfreader4.activity.ScanTestImages.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.obravia.scanner.pdfreader4.OrganizeImagesActivity;
import com.pdf.editor.pdfviewer.pdfreader.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.pdf.ui.viewer.model.ImageItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListImageToPdfActivityTest {
    /**
     * The folder where PDFs are expected. One test blocks it by putting a plain file at this path.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Documents/AllPdf");

    @Before
    public void twoPages() {
        AllPDFApplication.scannedImages.clear();
        AllPDFApplication.scannedImages.add(new ImageItem(solid(60, 80, Color.RED), ""));
        AllPDFApplication.scannedImages.add(new ImageItem(solid(100, 40, Color.BLUE), ""));
    }

    @After
    public void tearDown() {
        // The static list survives between tests, so it is emptied after each one.
        AllPDFApplication.scannedImages.clear();
    }

    private static ListImageToPdfActivity open(Intent intent) {
        ListImageToPdfActivity activity = Robolectric.buildActivity(ListImageToPdfActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static AlertDialog nameDialog(ListImageToPdfActivity activity, String name) {
        activity.findViewById(R.id.dd).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog is returned so a caller can check whether it stayed open after the click.
        return dialog;
    }

    private static EditText field(AlertDialog dialog) {
        // Finds the first EditText in the dialog's view tree, depth-first; null if there is none.
        return find(dialog.getWindow().getDecorView());
    }

    private static EditText find(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a page of the grid and chooses an item of its menu. */
    private static void pageMenu(ListImageToPdfActivity activity, int position, int item) {
        ((RecyclerView) activity.findViewById(R.id.nl)).getChildAt(position).performClick();
        // The click is expected to show a PopupMenu. Its listener is then called directly with the
        // chosen item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void organizeNextThenNameMakesPdfWithImageSizedPagesAndOpenOpensIt() throws Exception {
        OrganizeImagesActivity organize = Robolectric.buildActivity(OrganizeImagesActivity.class).setup().get();
        // OrganizeImagesActivity sees the same two pages from the shared list.
        assertEquals(2, ((RecyclerView) organize.findViewById(R.id.organize_pages)).getAdapter().getItemCount());
        organize.findViewById(R.id.organize_next).performClick();
        // The PDF screen is built from the intent that organize_next started, so whatever extras
        // that intent carries reach it.
        ListImageToPdfActivity activity = open(shadowOf(organize).getNextStartedActivity());

        nameDialog(activity, "scan1");
        View openButton = activity.findViewById(R.id.d2);
        // Polls up to 400 times with 25 ms sleeps, about ten seconds, until d2 becomes visible. It
        // idles the main looper each round so work posted back to it runs.
        for (int i = 0; i < 400 && openButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.se).getVisibility());
        assertEquals("PDF created", ((TextView) activity.findViewById(R.id.z1)).getText().toString());
        File pdf = new File(folder, "scan1.pdf");
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            // Each page's media box equals its source image in pixels, 60 by 80 and then 100 by
            // 40.
            assertEquals(60f, document.getPage(0).getMediaBox().getWidth(), 0f);
            assertEquals(80f, document.getPage(0).getMediaBox().getHeight(), 0f);
            assertEquals(100f, document.getPage(1).getMediaBox().getWidth(), 0f);
            assertEquals(40f, document.getPage(1).getMediaBox().getHeight(), 0f);
        }

        // A click on d2 is expected to open the written file in PdfViewerActivity.
        openButton.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), viewer.getStringExtra(PdfViewerActivity.EXTRA_PATH));
    }

    @Test
    public void organizeAddGoesToTheCameraWithThePagesAndBackKeepsThem() {
        ActivityController<OrganizeImagesActivity> organize = Robolectric.buildActivity(OrganizeImagesActivity.class).setup();
        organize.get().findViewById(R.id.organize_add).performClick();
        Intent intent = shadowOf(organize.get()).getNextStartedActivity();
        // Organize is stopped as it would be when another screen covers it, so the later restart
        // is a real return.
        organize.pause().stop();
        CameraScannerActivity camera = Robolectric.buildActivity(CameraScannerActivity.class, intent).setup().get();
        // zv is expected to show the number of pages carried over, 2.
        assertEquals("2", ((TextView) camera.findViewById(R.id.zv)).getText().toString());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
        // Back in the camera must finish only the camera; organize must stay alive.
        assertFalse(organize.get().isFinishing());
        organize.restart().start().resume();
        idle();
        assertEquals(2, ((RecyclerView) organize.get().findViewById(R.id.organize_pages)).getChildCount());
    }

    @Test
    public void rotatingKeepsThePagesAndLeavingEmptiesTheList() {
        ActivityController<ListImageToPdfActivity> controller = Robolectric.buildActivity(ListImageToPdfActivity.class).setup();
        // recreate tears the activity down and rebuilds it, as on a configuration change. The two
        // pages must still be listed afterwards.
        controller.recreate();
        idle();
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.nl)).getAdapter().getItemCount());
        // After the jr click and a full teardown, the shared list must be empty.
        controller.get().findViewById(R.id.jr).performClick();
        controller.pause().stop().destroy();
        assertTrue(AllPDFApplication.scannedImages.isEmpty());
    }

    @Test
    public void aPdfThatCannotBeWrittenIsReportedAndNotOffered() throws Exception {
        // A file stands where the output folder would be made.
        folder.getParentFile().mkdirs();
        // createNewFile returns false if anything already exists there, so this assertion guards
        // the setup itself.
        assertTrue(folder.createNewFile());
        ListImageToPdfActivity activity = open(null);
        nameDialog(activity, "scan2");
        // The same ten-second poll, here waiting for any toast to appear.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(activity.getString(R.string.scan_pdf_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.se).getVisibility());
        // The failed write must leave no scan2.pdf behind.
        assertFalse(new File(folder, "scan2.pdf").exists());
    }

    @Test
    public void invalidNameShowsTheErrorAndMakesNothing() {
        ListImageToPdfActivity activity = open(null);
        // The slash makes the name invalid. The dialog must stay open with the error on its field.
        AlertDialog dialog = nameDialog(activity, "bad/name");
        assertTrue(dialog.isShowing());
        assertEquals("Invalid file name", field(dialog).getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.se).getVisibility());
        // Not even the output folder may be created.
        assertFalse(folder.exists());
    }

    @Test
    public void pageMenuEditOpensItsPositionAndRemoveTakesItOutForGood() {
        // Inserting green at index 1 gives the order red, green, blue.
        AllPDFApplication.scannedImages.add(1, new ImageItem(solid(50, 50, Color.GREEN), ""));
        ActivityController<ListImageToPdfActivity> controller =
                Robolectric.buildActivity(ListImageToPdfActivity.class).setup();
        ListImageToPdfActivity activity = controller.get();
        idle();
        pageMenu(activity, 1, R.id.p9);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the tapped position, 1, under "position bitmap edit".
        assertEquals(1, edit.getIntExtra("position bitmap edit", -1));

        // p8 on the first page takes red out, leaving green and then blue.
        pageMenu(activity, 0, R.id.p8);
        idle();
        RecyclerView grid = activity.findViewById(R.id.nl);
        assertEquals(2, grid.getChildCount());

        // The first grid item is now the green page, and the editor opens on it.
        pageMenu(activity, 0, R.id.p9);
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.k2)).getDrawable()).getBitmap();
        // A green pixel at (0, 0) shows the editor reads the shared list as it stands after the
        // removal.
        assertEquals(Color.GREEN, shown.getPixel(0, 0));

        controller.pause().resume();
        idle();
        // After a pause and resume the adapter still has two items, so the removal is not undone
        // on reload.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
