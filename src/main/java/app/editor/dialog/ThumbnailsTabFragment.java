package app.editor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.tools.PdfDatabase;
import app.viewer.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Home tab 0: the recently opened PDFs (the history), most recent first unless sorted otherwise. */
public class ThumbnailsTabFragment extends PdfTabFragment {

    public interface OnThumbnailClickListener {
        void onThumbnailClick(FileItem fileItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host's "clear history" menu item empties the history; this tab then shows it.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reload starts without consuming the item; super's result is returned.
        if (item.getItemId() == R.id.of) {
            reload();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected List<FileItem> loadItems(Context context) {
        List<FileItem> items = new ArrayList<>();
        for (String path : PdfDatabase.getInstance(context).getHistory()) {
            File file = new File(path);
            // Paths whose file is gone stay in the history but are not listed.
            if (file.isFile()) {
                items.add(toItem(context, file));
            }
        }
        return items;
    }

    @Override
    public void onEntryClicked(FileItem entry) {
        ((OnThumbnailClickListener) requireActivity()).onThumbnailClick(entry);
    }
}
