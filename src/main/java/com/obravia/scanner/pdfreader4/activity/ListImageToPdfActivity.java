/*
 * Lets the user review a two-column grid of images copied from the application-wide
 * AllPDFApplication.imageItems list, delete or edit single images from a popup menu, and write all
 * of them into one PDF with one page per image. The local list is refilled from the shared list on
 * every resume, and a delete removes the same index from both lists, so they stay aligned.
 * Creating starts with a file-name dialog, and an accepted name starts ConvertImagesTask, whose
 * constructor binds the progress overlay views and is therefore built on the UI thread before
 * execute. The background step draws each bitmap onto a page of its own size with PDFBox and saves
 * it under outputDir. The post step then shows either a completed panel with an open button or a
 * failure toast.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.PageThumbAdapter;
import app.pdf.ui.viewer.model.ImageItem;
import app.viewer.utils.FileUtils;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the create and back views and as the adapter's page action
 * listener, so taps on grid items arrive in onItemClick.
 */
public class ListImageToPdfActivity extends AppCompatActivity implements View.OnClickListener, PageThumbAdapter.PageActionListener {
    public ImageView backIcon;
    public Button createButton;
    public RecyclerView imageList;
    public String outputDir;
    /**
     * Local copy that the adapter shows. It is rebuilt in onResume, so changes made to the shared
     * list by other screens appear on return.
     */
    public ArrayList<ImageItem> images = new ArrayList<>();
    public PageThumbAdapter adapter;
    /**
     * Index of the last tapped item. The edit action sends this value, while delete uses the
     * position captured when the menu was built; both hold the same value at tap time.
     */
    public int selectedPosition = 0;
    /**
     * Must run after setContentView because it looks views up. The adapter is created here but
     * attached only in onResume, and mainLayout later serves as the conversion progress overlay.
     */
    public final void initViews() {
        mainLayout = findViewById(R.id.se);
        // The trailing slash matters because doInBackground appends the file name directly to this
        // path.
        outputDir = Environment.getExternalStorageDirectory() + "/Documents/AllPdf/";
        createButton = findViewById(R.id.dd);
        createButton.setOnClickListener(this);
        backIcon = findViewById(R.id.jr);
        backIcon.setOnClickListener(this);
        imageList = findViewById(R.id.nl);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        imageList.setLayoutManager(layoutManager);
        adapter = new PageThumbAdapter(images, this);
        adapter.setListener(this);
    }

    public void showFileNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Default name is unique per millisecond: the prefix followed by the current epoch time in
        // milliseconds.
        final String defaultFile = "Image_PDF_" + System.currentTimeMillis();
        float density = getResources().getDisplayMetrics().density;
        EditText input = new EditText(this);
        input.setText(defaultFile);
        input.setSelectAllOnFocus(true);
        builder.setTitle(R.string.fw);
        // Both buttons get null listeners here and the positive one gets a real listener after
        // show, so an invalid name keeps the dialog open instead of closing it automatically.
        builder.setPositiveButton(com.wxiwei.office.officereader.R.string.ok, null);
        builder.setNegativeButton(com.wxiwei.office.officereader.R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        // Padding is given in dp and converted to pixels. At density 2.0 this gives 48 px on the
        // sides, 16 px on top and 10 px at the bottom.
        int horizontalPadding = (int) (24 * density);
        dialog.setView(input, horizontalPadding, (int) (8 * density), horizontalPadding, (int) (5 * density));
        dialog.show();
        // getButton returns the button only once the dialog is shown, so this must follow
        // dialog.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String outputFile = input.getText().toString();
                if (FileUtils.isValidFileName(outputFile)) {
                    dialog.dismiss();
                    // Page numbers run from 1 to the image count, and mainLayout becomes the
                    // task's progress overlay.
                    new ConvertImagesTask(buildPageNumbers(images), outputFile, mainLayout).execute();
                    return;
                }
                // An invalid name shows an error on the field and leaves the dialog open for
                // another try.
                input.setError(getString(R.string.hu));
            }
        });
    }

    public void onClick(View view) {
        // Only the create and back views are handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.dd:
                showFileNameDialog();
                return;
            case R.id.jr:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        initViews();
    }

    @Override
    public void onDestroy() {
        // The shared image list lives beyond this screen, so it is emptied when the screen is left
        // to keep old images out of the next session; a rotation keeps it.
        if (isFinishing()) {
            AllPDFApplication.imageItems.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from adding the same images twice.
        images.clear();
        images.addAll(AllPDFApplication.imageItems);

        // Setting the adapter again makes the grid rebind every item from the refilled list.
        imageList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View anchor) {
        selectedPosition = position;
        showItemMenu(position, anchor);
    }

    public final void showItemMenu(final int position, View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.getMenuInflater().inflate(R.menu.k, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.p8:
                        // position is captured when the popup is built, so removal uses the item
                        // that was tapped; it leaves the shared list too, which the editors and
                        // onResume read.
                        images.remove(position);
                        AllPDFApplication.imageItems.remove(position);
                        // Refreshes only after both lists have changed, so the grid matches the
                        // shared list.
                        adapter.refresh();
                        break;

                    case R.id.p9:
                        Intent intent = new Intent(ListImageToPdfActivity.this, EditImageActivity.class);
                        // The receiver must read this index under exactly the same key, spaces
                        // included.
                        intent.putExtra("position bitmap edit", selectedPosition);
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });

        popup.show();
    }

    // progress layout
    public ConstraintLayout progressLayout, mainLayout;
    /**
     * These overlay views stay null until bindViews runs from the ConvertImagesTask constructor,
     * so the progress methods below work only after a task has been created.
     */
    public TextView percentText;
    public TextView titleText;
    public ProgressBar progressBar;
    public TextView detailText;
    public ImageView completeIcon;
    public Button openButton;
    public Button cancelButton;
    public ImageView statusIcon;

    /**
     * Looks views up inside progressLayout, so progressLayout has to be assigned first, as the
     * task constructor does.
     */
    public void bindViews() {
        percentText = progressLayout.findViewById(R.id.z3);
        titleText = progressLayout.findViewById(R.id.z1);
        progressBar = progressLayout.findViewById(R.id.sc);
        detailText = progressLayout.findViewById(R.id.zh);
        completeIcon = progressLayout.findViewById(R.id.ja);
        openButton =  progressLayout.findViewById(R.id.d2);
        cancelButton = progressLayout.findViewById(R.id.d1);
        statusIcon = progressLayout.findViewById(R.id.j5);
    }

    /**
     * Switches the overlay from its in-progress look to the completed look: the bar and percentage
     * are hidden, and the icons and open button are shown.
     */
    public void showCompleted(Context context, String folderPath) {
        percentText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        completeIcon.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        // The caller passes outputDir, so this shows the folder label followed by the folder path.
        String folderLabel = context.getString(R.string.oy);
        detailText.setText(folderLabel + " " + folderPath);
    }

    /**
     * Builds 1-based page numbers, one for each image: three images give [1, 2, 3], and an empty
     * list gives an empty list.
     */
    public List<Integer> buildPageNumbers(List<ImageItem> images) {
        List<Integer> pageNumbers = new ArrayList<>();
        for (int i = 0; i < images.size(); ++i) {
            pageNumbers.add(i + 1);
        }
        return pageNumbers;
    }

    /**
     * Hides the overlay and puts it back in its starting in-progress state at 0%, so the next
     * conversion starts clean.
     */
    public void resetProgress(Context context) {
        progressLayout.setVisibility(View.GONE);
        completeIcon.setVisibility(View.GONE);
        openButton.setVisibility(View.GONE);
        statusIcon.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);

        progressBar.setProgress(0);
        percentText.setText("0%");
        detailText.setText("");
        FileUtils.keepScreenOn(context);
    }

    public void updateProgress(int current, int total) {
        // current is the number of pages done. For 3 of 8 pages, 300 / 8 gives 37 after integer
        // division. The bar takes the raw count because onPreExecute sets its maximum to the page
        // count.
        int percent = (int)(current * 100F) / total;
        percentText.setText(percent + "%");
        progressBar.setProgress(current);
    }

    /**
     * With isFile set, the button opens the PDF at path; otherwise SelectPDFActivity opens on the
     * folder at path. finish is called first in both cases, so this screen closes behind the next
     * one.
     */
    public void showResultButton(final Context context, String buttonText, final String path, final boolean isFile) {
        openButton.setText(buttonText);
        openButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                if (isFile) {
                    FileUtils.openPdf(context, path);
                    return;
                }
                Intent intent = new Intent(context, SelectPDFActivity.class);
                intent.putExtra("com.example.pdfreader.IS_DIRECTORY", true);
                intent.putExtra("com.example.pdfreader.DIRECTORY_PATH", path);
                context.startActivity(intent);
            }
        });
    }

    /**
     * As an inner class, it reads images, outputDir and the overlay fields directly from the
     * activity.
     */
    public class ConvertImagesTask extends AsyncTask<Void, Integer, Void> {

        public List<Integer> pageOrder = new ArrayList<>();
        /**
         * The initializer yields 0 from the empty list, and the constructor overwrites both values
         * with the list it is given.
         */
        public int pageCount = pageOrder.size();
        public String fileName;
        public String outputPath;
        /** Set when writing the PDF failed, so no finished file is offered. */
        public boolean failed;

        /**
         * Runs on the calling thread and touches views, so progressLayout is set and bound here
         * before onPreExecute uses the overlay.
         */
        public ConvertImagesTask(List<Integer> pageOrder, String fileName, ConstraintLayout progressView) {
            this.pageOrder = pageOrder;
            this.pageCount = pageOrder.size();
            this.fileName = fileName;
            progressLayout = progressView;

            bindViews();
            FileUtils.lockOrientation(ListImageToPdfActivity.this);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so
                    // the completed screen is not shown. resetProgress hides and resets the overlay
                    // instead.
                    cancel(true);
                    resetProgress(ListImageToPdfActivity.this);
                }
            });
        }

        public Void doInBackground(Void... params) {

            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ListImageToPdfActivity.this);
            // Read on the background thread. When true, the saved file is passed to
            // FileUtils.handleSavedPdf after saving.
            boolean openAfterSave = sharedPreferences.getBoolean(BrowsePDFActivity.gridViewEnabledKey, false);

            PDDocument doc = null;
            try {
                File outputFolder = new File(outputDir);
                // With the file name report, this gives outputDir followed by report.pdf.
                outputPath = outputDir + fileName + ".pdf";
                if (!outputFolder.exists()) {
                    outputFolder.mkdirs();
                }
                // PDFBox on Android needs this resource setup with a context before documents are
                // created.
                PDFBoxResourceLoader.init(ListImageToPdfActivity.this);
                doc = new PDDocument();
                // The loop runs up to the page count fixed at construction and takes images by the
                // same index, in list order. Cancellation is checked before each page, so it takes
                // effect after the current page is finished.
                for (int p = 0; p < pageCount; ++p) {
                    if (isCancelled()) {
                        break;
                    }
                    Bitmap bmp = images.get(p).getBitmap();
                    float bw = bmp.getWidth();
                    float bh = bmp.getHeight();

                    // The page size equals the bitmap size, with pixels used as PDF points. A
                    // 1080x1920 bitmap gives a 1080x1920 pt page, and drawing at the origin fills
                    // it exactly.
                    PDPage page = new PDPage(new PDRectangle(bw, bh));
                    doc.addPage(page);

                    PDImageXObject img = LosslessFactory.createFromImage(doc, bmp);
                    // The flags append to the page content, compress the stream and reset the
                    // graphics state. Closing the stream before the next page flushes what was
                    // drawn.
                    PDPageContentStream writer = new PDPageContentStream(doc, page, true, true, true);
                    writer.drawImage(img, 0, 0, bw, bh);
                    writer.close();

                    // Reports pages done as a 1-based count: after the first page the count is 1.
                    publishProgress(p + 1);
                }
                // A cancelled conversion saves nothing.
                if (isCancelled()) {
                    return null;
                }
                // The document is saved only once every page is added, so no partial file is
                // written during the loop.
                doc.save(outputPath);
                if (openAfterSave) {
                    FileUtils.handleSavedPdf(ListImageToPdfActivity.this, outputPath);
                }
                // Registers the new file with the media scanner under the PDF MIME type.
                MediaScannerConnection.scanFile(ListImageToPdfActivity.this, new String[]{outputPath}, new String[]{"application/pdf"}, null);
                Log.d("TAG", "Page order" + pageOrder);
            }catch (Exception e)
            {
                e.printStackTrace();
                // onPostExecute reads this flag on the UI thread after the background work ends.
                failed = true;
            } finally {
                try {
                    // Closing in finally releases the document after success, failure or
                    // cancellation alike.
                    if (doc != null) doc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The maximum is the page count, so updateProgress can pass page counts straight to
            // the bar.
            progressBar.setMax(pageCount);
            titleText.setText(R.string.ea);
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the number of pages finished so far.
            updateProgress(values[0], pageCount);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs only for tasks that were not cancelled, because a cancelled task gets
            // onCancelled instead.
            if (failed) {
                // Nothing usable was written: the overlay is reset as after cancel and the failure shown.
                resetProgress(ListImageToPdfActivity.this);
                Toast.makeText(ListImageToPdfActivity.this, R.string.scan_pdf_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Đổi tiêu đề
            titleText.setText(R.string.fl);
            // Bỏ xử lý nút hủy
            cancelButton.setOnClickListener(null);
            // The completed panel shows the folder, while the open button below targets the file
            // itself.
            showCompleted(ListImageToPdfActivity.this, outputDir);
            // isFile is true here, so the button opens the saved PDF rather than the folder.
            showResultButton(ListImageToPdfActivity.this, getResources().getString(R.string.m1), outputPath, true);
        }
    }
}
