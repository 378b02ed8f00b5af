/*
 * Browses device storage starting at the external storage root. Both click callbacks lead to
 * openPath, which shows a directory as a FileListFragment in container hx and passes any other
 * path to FileUtils.openFile. The root page replaces the container without a back-stack entry,
 * while each deeper folder adds one, so back moves up one level at a time. onActivityCreated must
 * set browseActivity and rootPath before openPath is used.
 */
package app.editor.dialog;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obravia.scanner.pdfreader4.activity.BrowsePDFActivity;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.FileAdapter;
import app.viewer.model.FileItem;
import app.viewer.utils.FileUtils;

import java.io.File;

public class FileBrowserFragment extends Fragment implements FileAdapter.OnFileClickListener, FileListFragment.OnFileSelectedListener {

    public final String tag = FileBrowserFragment.class.getSimpleName();
    /**
     * Set by a cast in onActivityCreated, so the host activity must be a BrowsePDFActivity.
     */
    public BrowsePDFActivity browseActivity;
    public String rootPath;
    public View rootView;

    @Override
    public void onEntryClicked(FileItem entry) {
        openPath(entry.getPath());
    }

    public void openPath(String path) {
        if (new File(path).isDirectory()) {
            FileListFragment fileListFragment = FileListFragment.newInstance(path, this);
            // Only an exact string match counts as the root, so the same folder written without
            // the trailing slash is treated as a deeper level.
            if (TextUtils.equals(path, rootPath)) {
                FragmentTransaction fragmentTransaction = browseActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.hx, fileListFragment);
                fragmentTransaction.commit();
            } else {
                FragmentTransaction fragmentTransaction = browseActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.hx, fileListFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            // Any path that is not an existing directory, including one that does not exist, goes
            // to FileUtils.openFile.
            FileUtils.openFile(getActivity(), path);
        }
    }

    @Override
    public void onFileSelected(FileItem entry) {
        openPath(entry.getPath());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        browseActivity = (BrowsePDFActivity) getActivity();
        // Ends in "/" so that it matches the form compared in openPath.
        rootPath = Environment.getExternalStorageDirectory() + "/";
        Log.d(tag, "Root path " + rootPath);
        // After a rotation the fragment manager has already brought back the folder being browsed.
        if (savedInstanceState == null) {
            openPath(rootPath);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached across recreations of the view; onActivityCreated opens the root
        // page when the screen starts afresh.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.ab, container, false);

        return rootView;
    }
}
