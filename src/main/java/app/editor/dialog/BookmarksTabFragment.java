/*
 * Lists every PDF file found by walking external storage recursively, turning each into a list
 * entry through the base tab's toItem; a click is handed to the hosting activity.
 */
package app.editor.dialog;

import android.content.Context;
import android.os.Environment;

import app.viewer.adapter.ViewerAdapterListener;
import app.viewer.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Home tab 1: every PDF under external storage (hidden folders skipped). */
public class BookmarksTabFragment extends PdfTabFragment {

    @Override
    protected List<FileItem> loadItems(Context context) {
        List<FileItem> items = new ArrayList<>();
        collect(context, Environment.getExternalStorageDirectory(), items);
        return items;
    }

    private void collect(Context context, File dir, List<FileItem> items) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable folder, which is then skipped.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // Hidden folders are not entered, yet a hidden file whose name ends in .pdf, in
                // any letter case, is still listed.
                if (!f.isHidden()) collect(context, f, items);
            } else if (f.getName().toLowerCase().endsWith(".pdf")) {
                items.add(toItem(context, f));
            }
        }
    }

    @Override
    public void onEntryClicked(FileItem entry) {
        ((ViewerAdapterListener.OnFileClickListener) requireActivity()).onFileClick(entry);
    }
}
