/*
 * Lists starred PDFs by file name and opens the full path of the tapped one. onCreate only builds
 * the empty list. onResume fills the paths field and the adapter's rows together, so a row's
 * position indexes paths.
 */
package com.obravia.scanner.pdfreader4;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.tools.PdfDatabase;
import app.viewer.utils.FileUtils;

/** The starred PDFs; a tap opens one. */
public class StarredPDFActivity extends AppCompatActivity {
    /**
     * Full paths, kept in the same positions as the adapter's names.
     */
    private List<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_starred);
        ListView list = findViewById(R.id.starred_list);
        // The empty view appears while the adapter holds no rows.
        list.setEmptyView(findViewById(R.id.starred_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileUtils.openFile(StarredPDFActivity.this, paths.get(position));
            }
        });
    }

    /** Reloaded on each return, since a PDF may have been unstarred in the viewer. */
    @Override
    protected void onResume() {
        super.onResume();
        // The database list replaces the field, and the adapter is cleared and refilled from it in
        // the same order to keep positions matching.
        paths = PdfDatabase.getInstance(this).getStarred();
        adapter.clear();
        for (String path : paths) {
            adapter.add(new File(path).getName());
        }
    }
}
