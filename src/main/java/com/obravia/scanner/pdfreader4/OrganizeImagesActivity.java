package com.obravia.scanner.pdfreader4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.activity.CameraScannerActivity;
import com.obravia.scanner.pdfreader4.activity.ListImageToPdfActivity;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.PageThumbAdapter;

/**
 * Shows the scanned pages (the shared list). "Add" opens the camera over this screen, which takes
 * the pages over (Back there returns here with them); "next" turns them into a PDF.
 */
public class OrganizeImagesActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView pageList;
    public PageThumbAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_images);
        pageList = findViewById(R.id.organize_pages);
        // The pages are shown in two columns.
        pageList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built on the shared page list rather than a list of its own.
        adapter = new PageThumbAdapter(AllPDFApplication.scannedImages, this);
        pageList.setAdapter(adapter);
        findViewById(R.id.organize_add).setOnClickListener(this);
        findViewById(R.id.organize_next).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera may have replaced the pages in the meantime.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.organize_add:
                // The camera opens on top of this screen, which stays in the back stack.
                startActivity(new Intent(this, CameraScannerActivity.class));
                break;
            case R.id.organize_next:
                startActivity(new Intent(this, ListImageToPdfActivity.class));
                // This screen is finished, so Back from the PDF step does not return here.
                finish();
                break;
        }
    }
}
