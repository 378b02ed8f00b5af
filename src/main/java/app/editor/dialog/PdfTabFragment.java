/*
 * Base of the home-screen PDF tabs: a subclass supplies the items through loadItems, and this
 * class loads them on a background thread, sorts them by the stored sort preferences and shows
 * them in a list or grid chosen by the view-mode preferences. The list is reloaded on every resume
 * and whenever a sort or view-mode event arrives on the EventBus, to which the tab is subscribed
 * only between onStart and onStop.
 */
package app.editor.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.viewer.SortChangedEvent;
import app.viewer.ViewModeChangedEvent;
import app.viewer.adapter.FileAdapter;
import app.viewer.model.FileItem;
import app.viewer.utils.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A home-screen tab listing PDFs as a list or a grid, in the order the sort preferences give
 * (the home screen's options menu writes them and posts the events this tab listens to).
 */
public abstract class PdfTabFragment extends Fragment implements FileAdapter.OnFileClickListener {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FileAdapter adapter;

    /** The PDFs this tab shows, in their natural order; runs off the main thread. */
    protected abstract List<FileItem> loadItems(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_tab, container, false);
        recyclerView = view.findViewById(R.id.pdf_list);
        emptyView = view.findViewById(R.id.pdf_empty);
        adapter = new FileAdapter(this);
        recyclerView.setAdapter(adapter);
        // Called after the adapter exists, because applyViewMode also switches the adapter between
        // list and grid rows.
        applyViewMode();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so a stopped tab gets no events and
        // is not registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made while the tab was not shown.
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSortChanged(SortChangedEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewModeChanged(ViewModeChangedEvent event) {
        applyViewMode();
        reload();
    }

    public void applyViewMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        boolean grid = prefs.getBoolean("prefs_grid_view_enabled", false);
        if (grid) {
            // Grid mode defaults to off and the column count to 2 when the preferences hold
            // nothing.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), prefs.getInt("prefs_grid_view_num_of_columns", 2)));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        adapter.setGridView(grid);
    }

    public void reload() {
        // The application context is captured so the background work does not depend on the
        // fragment staying attached.
        Context context = requireContext().getApplicationContext();
        new AsyncTask<Void, Void, List<FileItem>>() {
            @Override
            protected List<FileItem> doInBackground(Void... voids) {
                // Loading and sorting both run on a pool thread, so loadItems may walk storage or
                // query the database.
                List<FileItem> items = loadItems(context);
                sort(items, PreferenceManager.getDefaultSharedPreferences(context));
                return items;
            }

            @Override
            protected void onPostExecute(List<FileItem> items) {
                // When the view was destroyed before the load finished, the result is dropped
                // instead of touching released views.
                if (getView() == null) return;
                adapter.setItems(items);
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Sorts by "name", "size" or "date modified"; without a chosen key the natural order stays. */
    static void sort(List<FileItem> items, SharedPreferences prefs) {
        // Any value other than "size" or "date modified" sorts by name.
        String sortBy = prefs.getString("prefs_sort_by", null);
        if (sortBy == null) return;
        Comparator<FileItem> comparator;
        if (sortBy.equals("size")) {
            comparator = (a, b) -> Long.compare(a.getSize(), b.getSize());
        } else if (sortBy.equals("date modified")) {
            comparator = (a, b) -> Long.compare(a.getDateModified(), b.getDateModified());
        } else {
            comparator = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        }
        // Only "descending" reverses; a missing order counts as ascending, so sizes 3, 1, 2 give
        // 1, 2, 3 by default and 3, 2, 1 when descending.
        if ("descending".equals(prefs.getString("prefs_sort_order", "ascending"))) {
            comparator = Collections.reverseOrder(comparator);
        }
        Collections.sort(items, comparator);
    }

    /** The list entry of one PDF, with its thumbnail once ScanFilesTask has made it. */
    static FileItem toItem(Context context, File file) {
        FileItem item = new FileItem();
        item.setName(file.getName());
        item.setPath(file.getAbsolutePath());
        item.setUri(Uri.fromFile(file));
        item.setSize(file.length());
        item.setDateModified(file.lastModified());
        // The thumbnail is looked up under the cache's Thumbnails folder, at a name derived from
        // the file path with a .jpg suffix.
        item.setThumbnailUri(FileUtils.getThumbnailUri(
                context.getCacheDir() + "/Thumbnails/" + FileUtils.toSafeName(file.getPath()) + ".jpg"));
        return item;
    }
}
