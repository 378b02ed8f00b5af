/*
 * Exercises the signing screen on one white 300 by 400 page, placed in the app's shared image
 * list, with the signatures folder redirected into a temp folder. Tests open each tool's dialog
 * fragment by button and tag, drive its views by id, and then save. savePage waits for the
 * activity to finish and returns the page written back to the list, which count() scans for
 * near-black or strong-red pixels. Further helpers draw a stroke, poll for the saved signature
 * PNG, and rebuild the activity to check that dialogs survive recreation and restored state.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.pdf.ui.viewer.model.ImageItem;
import app.viewer.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SignActivity activity;

    @Before
    public void setUp() {
        // signDirectory is static, so it is reassigned in every test; saved signatures then land
        // in that test's own temp folder.
        FileUtils.signDirectory = new File(tmp.getRoot(), "Signatures");
        // imageList is static and outlives a test, so it is cleared before each test's page is
        // added at index 0, the index the intent later points to.
        AllPDFApplication.imageList.clear();
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        AllPDFApplication.imageList.add(new ImageItem(page, "page"));
    }

    private void start() {
        // The extra value 0 selects the first, and only, page in imageList.
        Intent intent = new Intent().putExtra("position bitmap edit", 0);
        activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View open(int button, String tag) {
        activity.findViewById(button).performClick();
        idle();
        // The dialog is found by the tag it was shown with, and getView returns its content root
        // for the id lookups.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void pickItem(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // The scroll followed by an exact 2000-wide measure and layout binds a holder for the
        // position. A height of 800 is used when the list has not been laid out yet; without a
        // bound holder the click below would hit null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight() > 0 ? rv.getHeight() : 800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Saves the page in SignActivity and returns the page written back. */
    private Bitmap savePage() {
        activity.findViewById(R.id.sign_save).performClick();
        // Finishing does not happen within a single idle after the click, so the loop drains the
        // looper and sleeps 20 ms for up to 50 rounds, about one second, before the assertion.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            idle();
            SystemClock.sleep(20);
        }
        assertTrue(activity.isFinishing());
        return AllPDFApplication.imageList.get(0).getBitmap();
    }

    private static int count(Bitmap b, boolean red) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int c = b.getPixel(x, y);
                // Red means R above 150 with G and B below 100. Dark means alpha above 200 with
                // every channel below 80, so transparent pixels never count as black. White
                // (255,255,255) counts as neither.
                boolean hit = red ? Color.red(c) > 150 && Color.green(c) < 100 && Color.blue(c) < 100
                        : Color.alpha(c) > 200 && Color.red(c) < 80 && Color.green(c) < 80 && Color.blue(c) < 80;
                if (hit) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        // The stroke runs from (20,20) in ten moves of +15 x and +8 y and ends at (170,100), which
        // equals the last move point (20+150, 20+80).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 170, 100, 0));
    }

    private static Bitmap waitForPng(File dir) {
        for (int i = 0; i < 50; i++) {
            idle();
            File[] files = dir.listFiles();
            // The poll waits until exactly one file ending in _sign.png exists; if a second file
            // appeared, polling would continue until the error below.
            if (files != null && files.length == 1 && files[0].getName().endsWith("_sign.png")) {
                return android.graphics.BitmapFactory.decodeFile(files[0].getPath());
            }
            SystemClock.sleep(20);
        }
        throw new AssertionError("no signature saved");
    }

    @Test
    public void signaturePadIsSavedAndSignsThePage() {
        start();
        View root = open(R.id.sign_signature, "signature");
        stroke(root.findViewById(R.id.rr));
        root.findViewById(R.id.kg).performClick();
        // The saved PNG must contain dark ink, the screen's saved list must hold one entry, and
        // the signed page must show dark pixels as well.
        assertTrue(count(waitForPng(FileUtils.signDirectory), false) > 0);
        assertEquals(1, activity.savedList.getAdapter().getItemCount());
        assertTrue(count(savePage(), false) > 0);
    }

    @Test
    public void clearRemovesTheStrokes() {
        start();
        View root = open(R.id.sign_signature, "signature");
        stroke(root.findViewById(R.id.rr));
        // Clear runs before keep, so a PNG is still written, but with zero dark pixels.
        root.findViewById(R.id.zn).performClick();
        root.findViewById(R.id.kg).performClick();
        assertEquals(0, count(waitForPng(FileUtils.signDirectory), false));
    }

    /** Types a word in red into the text dialog, confirms, and tells whether the saved page shows red. */
    private boolean redWordReachesThePage(View textDialog) {
        ((EditText) textDialog.findViewById(R.id.gt)).setText("Hello");
        // The colour list is set to position 4, which this helper relies on being drawn as red on
        // the saved page.
        pickItem(textDialog, R.id.ng, 4);
        textDialog.findViewById(R.id.kh).performClick();
        idle();
        return count(savePage(), true) > 0;
    }

    @Test
    public void redTextIsDrawnOnThePage() {
        start();
        assertTrue(redWordReachesThePage(open(R.id.sign_text, "text")));
    }

    @Test
    public void emptyTextAddsNothingVisible() {
        start();
        View root = open(R.id.sign_text, "text");
        pickItem(root, R.id.ng, 4);
        root.findViewById(R.id.kh).performClick();
        idle();
        Bitmap saved = savePage();
        // With no text, no red appears, and the page centre (150,200 on the 300 by 400 page) stays
        // white.
        assertEquals(0, count(saved, true));
        assertEquals(Color.WHITE, saved.getPixel(150, 200));
    }

    @Test
    public void dateIsAddedInThePickedFormatAndColour() {
        start();
        View root = open(R.id.sign_date, "date");
        root.findViewById(R.id.zp).performClick();
        pickItem(root, R.id.ni, 4);
        root.findViewById(R.id.zm).performClick();
        ViewGroup picker = root.findViewById(R.id.f6);
        ((android.widget.DatePicker) picker.getChildAt(0)).updateDate(2024, 2, 5);
        assertEquals("2024/03/05", ((TextView) root.findViewById(R.id.zo)).getText().toString());
        // Another format keeps the picked date.
        root.findViewById(R.id.zp).performClick();
        // Format 2 is day-first and keeps the date picked above; colour 0 must match
        // blue_color_picker on the added text view.
        pickItem(root, R.id.ni, 2);
        pickItem(root, R.id.ng, 0);
        root.findViewById(R.id.kf).performClick();
        idle();
        TextView added = activity.photoEditorView.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals("05/03/2024", added.getText().toString());
        assertEquals(activity.getColor(com.wxiwei.office.officereader.R.color.blue_color_picker), added.getCurrentTextColor());
    }

    /** Opens each dialog, lets the screen be rebuilt, and types a word into the text dialog that is shown then. */
    private void eachDialogIsShownAgainAfter(java.util.function.Function<ActivityController<SignActivity>, SignActivity> rebuild) {
        // Each of the three dialogs gets a fresh activity. It is opened, the screen is rebuilt,
        // and the test checks that the fragment's dialog is showing with its view inside that
        // dialog's window. The text dialog is handled last, so the final check types into the
        // rebuilt activity's text dialog.
        Intent intent = new Intent().putExtra("position bitmap edit", 0);
        int[] buttons = {R.id.sign_signature, R.id.sign_date, R.id.sign_text};
        String[] tags = {"signature", "date", "text"};
        for (int i = 0; i < buttons.length; i++) {
            ActivityController<SignActivity> controller = Robolectric.buildActivity(SignActivity.class, intent).setup();
            activity = controller.get();
            open(buttons[i], tags[i]);
            activity = rebuild.apply(controller);
            idle();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(dialog.getDialog().isShowing());
            assertSame(dialog.getDialog().getWindow().getDecorView(), dialog.getView().getRootView());
        }
        assertTrue(redWordReachesThePage(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("text")).getView()));
    }

    @Test
    public void dialogsStayUsableWhenTheScreenRotates() {
        eachDialogIsShownAgainAfter(controller -> controller.recreate().get());
    }

    @Test
    public void dialogsComeBackWhenTheStoppedAppIsRestored() {
        eachDialogIsShownAgainAfter(controller -> {
            Bundle state = new Bundle();
            // Pause, save state and stop, then build a new activity from the saved bundle, as when
            // a stopped app is restored.
            controller.pause().saveInstanceState(state).stop();
            return Robolectric.buildActivity(SignActivity.class, controller.get().getIntent()).setup(state).get();
        });
    }

    @Test
    public void pickedImageGoesThroughCropAndIsAdded() throws Exception {
        File picked = tmp.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        activity.findViewById(R.id.sign_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is started with sticker mode 1, and bitmapCrop still holds the
        // 60-pixel-wide picked image at this point.
        assertEquals(1, crop.getIntExtra("bitmap sticker crop", 0));
        assertEquals(60, AllPDFApplication.bitmapCrop.getWidth());
        Bitmap sticker = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.RED);
        // bitmapCrop is replaced with a red 120 by 80 sticker before a cancelled result is
        // returned; the test expects that sticker to be on the saved page anyway.
        AllPDFApplication.bitmapCrop = sticker;
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(count(savePage(), true) > 0);
    }

    @Test
    public void savedSignaturesAreListedAndRemoved() throws Exception {
        FileUtils.signDirectory.mkdirs();
        File first = new File(FileUtils.signDirectory, "1_sign.png");
        File second = new File(FileUtils.signDirectory, "2_sign.png");
        for (File f : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        start();
        RecyclerView list = activity.findViewById(R.id.sign_saved_list);
        assertEquals(2, list.getChildCount());
        // The final check shows that the first row corresponds to 2_sign.png: its delete removes
        // that file and leaves 1_sign.png in place.
        list.getChildAt(0).findViewById(R.id.k1).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(first.exists() && !second.exists());
    }
}
