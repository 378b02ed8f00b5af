/*
 * Shows a sorted list of the PDF files directly inside the folder whose path arrives in the
 * starting intent, and hands the tapped file's path to FileUtils.openFile. The folder path is
 * shown above the list. One names list backs both the adapter and the click lookup, so a tapped
 * position maps to the right file.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.viewer.utils.FileUtils;

/** Lists the PDFs of the folder it is given; a tap opens one. */
public class SelectPDFActivity extends AppCompatActivity {
    public static final String EXTRA_DIRECTORY_PATH = "com.example.pdfreader.DIRECTORY_PATH";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pdf);
        File folder = new File(getIntent().getStringExtra(EXTRA_DIRECTORY_PATH));
        ((TextView) findViewById(R.id.select_folder)).setText(folder.getPath());

        final List<String> names = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty. Subfolders are skipped, and the extension test ignores case, so "Scan.PDF" is
        // listed too.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().endsWith(".pdf")) {
                    names.add(f.getName());
                }
            }
        }
        Collections.sort(names);
        ListView list = findViewById(R.id.select_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                FileUtils.openFile(this, new File(folder, names.get(position)).getPath()));
    }
}
