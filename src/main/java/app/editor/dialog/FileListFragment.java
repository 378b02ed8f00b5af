/*
 * Shows the contents of one folder whose path comes in the fragment arguments: its non-hidden
 * subfolders, each with a count of its shown children, and its PDF files, folders first and then
 * by name ignoring case. The list is built on the main thread when the view is created. A click
 * goes to the listener given to newInstance or, when the fragment was recreated without it, to a
 * fragment of the parent manager that implements OnFileSelectedListener.
 */
package app.editor.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.FileAdapter;
import app.viewer.model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One folder of the folder tab: its visible folders and its PDFs, folders first, by name. */
public class FileListFragment extends Fragment implements FileAdapter.OnFileClickListener {

    public interface OnFileSelectedListener {
        void onFileSelected(FileItem entry);
    }

    private OnFileSelectedListener listener;

    public static FileListFragment newInstance(String path, OnFileSelectedListener listener) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        // The listener is held only in a field, not in the arguments, so a recreated instance
        // starts without it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_tab, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.pdf_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FileAdapter adapter = new FileAdapter(this);
        recyclerView.setAdapter(adapter);
        List<FileItem> items = listFolder(new File(requireArguments().getString("path")));
        adapter.setItems(items);
        TextView emptyView = view.findViewById(R.id.pdf_empty);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    private static List<FileItem> listFolder(File dir) {
        List<FileItem> items = new ArrayList<>();
        // The same isShown filter is used here and for the child count, so a folder's number
        // matches what opening it would show.
        File[] files = dir.listFiles(FileListFragment::isShown);
        if (files != null) {
            for (File f : files) {
                FileItem item = new FileItem();
                item.setName(f.getName());
                item.setPath(f.getAbsolutePath());
                item.setUri(Uri.fromFile(f));
                item.setSize(f.length());
                item.setDateModified(f.lastModified());
                item.setDirectory(f.isDirectory());
                if (f.isDirectory()) {
                    File[] children = f.listFiles(FileListFragment::isShown);
                    item.setItemCount(children == null ? 0 : children.length);
                }
                items.add(item);
            }
        }
        Collections.sort(items, (a, b) -> {
            // Folders sort before files; within each group names compare ignoring case, so folder
            // B, a.pdf and C.pdf come out as B, a.pdf, C.pdf.
            if (a.isDirectory() != b.isDirectory()) return a.isDirectory() ? -1 : 1;
            return a.getName().compareToIgnoreCase(b.getName());
        });
        return items;
    }

    private static boolean isShown(File f) {
        return f.isDirectory() ? !f.isHidden() : f.getName().toLowerCase().endsWith(".pdf");
    }

    @Override
    public void onEntryClicked(FileItem entry) {
        // A page the fragment manager brought back after a rotation reports to the screen's browser.
        if (listener == null) {
            // Each matching fragment overwrites the previous one, so the last in the manager's
            // list is used.
            for (Fragment shown : getParentFragmentManager().getFragments()) {
                if (shown instanceof OnFileSelectedListener) {
                    listener = (OnFileSelectedListener) shown;
                }
            }
        }
        listener.onFileSelected(entry);
    }
}
