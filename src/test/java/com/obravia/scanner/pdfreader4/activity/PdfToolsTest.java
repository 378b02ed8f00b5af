/*
 * One Robolectric test of the tools screen. The list must hold eleven entries, and the entry
 * labelled with the hr string must start a chooser around ACTION_GET_CONTENT. After a 200 by 300
 * PNG is picked, the picture must be in AllPDFApplication.bitmapCrop and CropActivity must start
 * with "bitmap sticker crop" set to 2.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/** The tools list; "image to text" hands the picked image to the crop screen in text mode (2). */
public class PdfToolsTest {

    @Test
    public void listsTheElevenToolsAndImageToTextOpensTheTextCrop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PDFToolsActivity tools = Robolectric.buildActivity(PDFToolsActivity.class).setup().get();
        RecyclerView list = tools.findViewById(R.id.tools_list);
        assertEquals(11, list.getAdapter().getItemCount());
        // Only laid-out rows are children, so the list is scrolled near its end to bring the hr
        // entry on screen before the search.
        list.scrollToPosition(9);
        // 100 ms of looper time lets the scroll lay out the new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tool_label);
            // Rows are matched by label because, after scrolling, child indexes are not adapter
            // positions.
            if (label.getText().toString().equals(tools.getString(R.string.hr))) list.getChildAt(i).performClick();
        }
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        File image = new File(app.getCacheDir(), "page.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers a result for the same picker intent, carrying a file URI to a real PNG in the
        // cache directory.
        shadowOf(tools).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The default 0 makes a missing extra fail the assertion.
        assertEquals(2, crop.getIntExtra("bitmap sticker crop", 0));
        // The width matches the 200-pixel image written above.
        assertEquals(200, AllPDFApplication.bitmapCrop.getWidth());
    }
}
