/*
 * Opens the PDF named by the path in the intent with PDFBox, records the path in the history, and
 * shows its pages in a vertical list rendered as rows are bound. A star checkbox reads and writes
 * the starred flag in PdfDatabase. A bookmarks fragment for the same path sits beside the pages,
 * and tapping a bookmark scrolls the list. The document stays open for the activity's life and is
 * closed in onDestroy.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

import app.editor.dialog.PdfListFragment;
import app.pdf.ui.viewer.model.BookmarkItem;
import app.tools.PdfDatabase;
import app.viewer.adapter.BookmarkAdapter;

/** Shows one PDF: its pages, its bookmarks panel and a star toggle. Opening it records it in the history. */
public class PdfViewerActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkClickListener {
    /**
     * Intent extra holding the PDF's file path; FileUtils.openPdf sets it.
     */
    public static final String EXTRA_PATH = "pdf_path";

    private PDDocument document;
    private PDFRenderer renderer;
    private RecyclerView pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_pdf);
        final String path = getIntent().getStringExtra(EXTRA_PATH);

        // PDFBox needs its resources initialised before a document is loaded.
        PDFBoxResourceLoader.init(this);
        try {
            document = PDDocument.load(new File(path));
        } catch (IOException e) {
            Toast.makeText(this, R.string.viewer_open_failed, Toast.LENGTH_LONG).show();
            finish();
            // Returning stops setup, so nothing below runs with a null document.
            return;
        }
        renderer = new PDFRenderer(document);

        final PdfDatabase db = PdfDatabase.getInstance(this);
        db.addHistory(path);

        ((TextView) findViewById(R.id.viewer_title)).setText(new File(path).getName());
        CheckBox star = findViewById(R.id.viewer_star);
        // The saved state is set before the listener is attached, so this initial check writes
        // nothing back to the database.
        star.setChecked(db.isStarred(path));
        star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                db.setStarred(path, checked);
            }
        });

        pages = findViewById(R.id.viewer_pages);
        pages.setLayoutManager(new LinearLayoutManager(this));
        pages.setAdapter(new PageAdapter());

        // On recreation the fragment manager restores the bookmarks fragment itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.viewer_bookmarks, PdfListFragment.newInstance(path))
                    .commit();
        }
    }

    /** Bookmark pages count from 1, as the bookmarks list shows them. */
    @Override
    public void onBookmarkClick(BookmarkItem item) {
        pages.scrollToPosition(item.getPageNumber() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // document stays null when loading failed, yet onDestroy still runs after finish.
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** One row per page, rendered at the screen's width when it is bound. */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The root of the viewer_page layout is cast to ImageView in onBindViewHolder.
            View view = getLayoutInflater().inflate(R.layout.viewer_page, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The page is scaled to fill the screen width: a 612-point-wide page on a 1080-pixel
            // screen gives about 1.76, so the bitmap is 1080 pixels wide.
            float scale = getResources().getDisplayMetrics().widthPixels
                    / document.getPage(position).getMediaBox().getWidth();
            Bitmap bitmap;
            try {
                bitmap = renderer.renderImage(position, scale);
            } catch (IOException e) {
                // A failed render clears the image, so a recycled row does not keep another page's
                // bitmap.
                bitmap = null;
            }
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            // One row per page of the open document.
            return document.getNumberOfPages();
        }
    }
}
