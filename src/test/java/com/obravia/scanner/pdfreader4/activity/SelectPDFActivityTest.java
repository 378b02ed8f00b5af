/*
 * Points the PDF picker at a temp folder through the directory-path extra, then checks which files
 * it lists, in what order, and which viewer intent a tap starts.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectPDFActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheFoldersPdfsAndATapOpensOne() throws Exception {
        File folder = tmp.getRoot();
        // The files are created out of name order, so a.pdf appearing first shows that the screen
        // sorts names.
        tmp.newFile("b.pdf");
        tmp.newFile("a.pdf");
        tmp.newFile("notes.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPDFActivity.class)
                .putExtra("com.example.pdfreader.DIRECTORY_PATH", folder.getPath());
        SelectPDFActivity activity = Robolectric.buildActivity(SelectPDFActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.select_list);
        // A count of two shows that notes.txt is filtered out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("a.pdf", list.getAdapter().getItem(0));

        // After sorting, position 1 is b.pdf, so the started intent must carry that file's full
        // path.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(new File(folder, "b.pdf").getPath(), opened.getStringExtra(PdfViewerActivity.EXTRA_PATH));
    }
}
