/*
 * Shows the bookmarks saved for one PDF as a vertical list, or an empty-state view when there are
 * none. newInstance stores the path in the arguments, and onCreate reads it back along with the
 * context. onViewCreated finds the list and empty views, then starts a background task. The task
 * queries the database and builds the adapter off the main thread, then attaches it or reveals the
 * empty view on the main thread.
 */
package app.editor.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.tools.PdfDatabase;
import app.pdf.ui.viewer.model.BookmarkItem;
import app.viewer.adapter.BookmarkAdapter;

import java.util.ArrayList;
import java.util.List;

public class PdfListFragment extends Fragment {
    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public String pdfPath;
    public Context context;

    public LinearLayout emptyView;

    // Fragment factory method
    public static PdfListFragment newInstance(String pdfPath) {
        PdfListFragment fragment = new PdfListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("pdf_path", pdfPath);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Without arguments, pdfPath stays null and is passed unchanged to the bookmark query.
        if (getArguments() != null) {
            pdfPath = getArguments().getString("pdf_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout for the Fragment
        return inflater.inflate(R.layout.c6, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize RecyclerView and empty view
        recyclerView = view.findViewById(R.id.t_);
        emptyView = view.findViewById(R.id.le);

        // Load the bookmarks in the background
        new LoadItemsTask().execute();
    }

    public class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        public List<BookmarkItem> items;

        public LoadItemsTask() {
            items = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Fetch items from the database on a background thread
            items = PdfDatabase.getInstance(context).getBookmarks(pdfPath);
            // The adapter is built on the background thread but is only attached to the list in
            // onPostExecute.
            adapter = new BookmarkAdapter(context, items, emptyView);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Update UI with the items on the main thread
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Set up RecyclerView with LinearLayoutManager and adapter
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
