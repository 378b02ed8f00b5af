/*
 * Robolectric tests for the text-recognition screen. Each test paints a word in black on a white
 * 600 by 200 bitmap and puts it in the static AllPDFApplication.bitmapCrop. Only then does it
 * build the activity, which finds the picture there. The checks cover the recognised text in the
 * a06 view, the g3 string for a blank image, and what the copy and share clicks pass on.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Text recognition on the crop hand-over bitmap; copy and share of the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtractTextFromImageActivityTest {
    /**
     * The text is 80 pixels high with its baseline at y 130, so it fits inside the 200-pixel
     * height. An empty word leaves the bitmap plain white.
     */
    private ExtractTextFromImageActivity open(String word) {
        Bitmap image = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        new Canvas(image).drawText(word, 40, 130, paint);
        // This must be set before buildActivity, because setup() runs the whole start sequence in
        // one call.
        AllPDFApplication.bitmapCrop = image;
        return Robolectric.buildActivity(ExtractTextFromImageActivity.class).setup().get();
    }

    private static String shown(ExtractTextFromImageActivity activity) {
        // The text is trimmed so the comparisons ignore whitespace around the recognised text.
        return ((TextView) activity.findViewById(R.id.a06)).getText().toString().trim();
    }

    @Test
    public void showsThePrintedWord() {
        assertEquals("SCANNER", shown(open("SCANNER")));
    }

    @Test
    public void showsTheNoTextMessageForAnEmptyImage() {
        ExtractTextFromImageActivity activity = open("");
        assertEquals(activity.getString(R.string.g3), shown(activity));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ExtractTextFromImageActivity activity = open("SCANNER");
        activity.findViewById(R.id.k0).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The click must leave the recognised word as the first item of the primary clip.
        assertEquals("SCANNER", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheText() {
        ExtractTextFromImageActivity activity = open("SCANNER");
        activity.findViewById(R.id.kj).performClick();
        // The click starts a chooser, and the send intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("SCANNER", send.getStringExtra(Intent.EXTRA_TEXT));
        // Only a non-empty subject is required, not any particular wording.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).length() > 0);
    }
}
