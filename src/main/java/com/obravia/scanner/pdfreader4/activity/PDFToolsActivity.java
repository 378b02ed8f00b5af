/*
 * Lists the main tools and acts on two of them by asking the system picker for images. The tool id
 * is used as the request code, so onActivityResult knows which flow to start. Image to PDF fills
 * the shared page list and opens the PDF builder; image to text hands the first image to the crop
 * screen. Taps on other tools do nothing.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.model.ToolItem;
import app.pdf.ui.viewer.model.ImageItem;
import app.tools.ToolAdapter;
import app.tools.ToolCatalog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The PDF tools list. "Image to PDF" and "image to text" pick images with the system picker and
 * open those flows; the app has no screen for the other tools.
 */
public class PDFToolsActivity extends AppCompatActivity {
    /**
     * Tool ids that double as request codes for the picker.
     */
    static final int TOOL_IMAGE_TO_PDF = 9;
    static final int TOOL_IMAGE_TO_TEXT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_tools);
        RecyclerView list = findViewById(R.id.tools_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ToolAdapter(ToolCatalog.getMainTools(this), this::onToolClick));
    }

    void onToolClick(ToolItem tool) {
        if (tool.getId() == TOOL_IMAGE_TO_PDF || tool.getId() == TOOL_IMAGE_TO_TEXT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Only image to PDF allows several images; image to text takes one.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, tool.getId() == TOOL_IMAGE_TO_PDF);
            startActivityForResult(Intent.createChooser(intent, tool.getLabel()), tool.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data stop here.
        if (resultCode != RESULT_OK || data == null) return;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multiple picks come back in ClipData, while a single pick may set only the data Uri, so
        // both are checked.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Uri uri : uris) {
            // An image that cannot be opened is logged and skipped, and one that does not decode
            // is dropped; the rest are still used.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) bitmaps.add(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no usable image, neither flow starts.
        if (bitmaps.isEmpty()) return;
        if (requestCode == TOOL_IMAGE_TO_PDF) {
            // Clearing first replaces, rather than appends to, the shared list that every
            // page-list alias in AllPDFApplication points to.
            AllPDFApplication.imageItems.clear();
            for (Bitmap bitmap : bitmaps) AllPDFApplication.imageItems.add(new ImageItem(bitmap, ""));
            startActivity(new Intent(this, ListImageToPdfActivity.class));
        } else if (requestCode == TOOL_IMAGE_TO_TEXT) {
            // Crop mode 2 crops the image and then runs text recognition on it.
            AllPDFApplication.bitmapCrop = bitmaps.get(0);
            startActivity(new Intent(this, CropActivity.class).putExtra("bitmap sticker crop", 2));
        }
    }
}
