/*
 * Lets the user stamp one page image, taken from the shared AllPDFApplication.imageList at the
 * intent's position, with drawn signatures, typed text, a date or a picked and cropped picture,
 * then writes the result back into that list. A PhotoEditor over the page collects the additions.
 * Three dialogs report back through the listener interfaces this activity implements, and picked
 * images pass through CropActivity via the static bitmapCrop. A horizontal strip lists signature
 * PNGs from FileUtils.signDirectory for reuse or removal. Saving rescales the edited view to the
 * page's own pixel size before replacing the list entry and closing.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.dialog.DateFormatDialog;
import app.editor.dialog.SignatureDialog;
import app.editor.dialog.TextInputDialog;
import app.viewer.adapter.FileImageAdapter;
import app.viewer.utils.FileUtils;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Signs a page: signature, text and date on the page image. */
public class SignActivity extends AppCompatActivity implements View.OnClickListener, SignatureDialog.OnSignedListener,
        TextInputDialog.OnTextSubmitListener, DateFormatDialog.DateConfirmListener {
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CROP = 2;

    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    public Bitmap page;
    /**
     * Index into AllPDFApplication.imageList; it is read at start and used again on save to
     * replace the same entry.
     */
    public int position;
    public RecyclerView savedList;
    /**
     * Backs savedAdapter and is refilled in place by loadSavedSignatures, so the adapter keeps the
     * same list object.
     */
    public final ArrayList<File> savedSignatures = new ArrayList<>();
    public FileImageAdapter savedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // A missing extra falls back to the first page.
        position = getIntent().getIntExtra("position bitmap edit", 0);
        page = AllPDFApplication.imageList.get(position).getBitmap();

        photoEditorView = findViewById(R.id.sign_editor_view);
        photoEditorView.getSource().setImageBitmap(page);
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).setPinchTextScalable(true).build();
        final View frame = findViewById(R.id.sign_page_frame);
        // Posted so it runs after the frame's first layout, when getWidth and getHeight are no
        // longer zero.
        frame.post(new Runnable() {
            @Override
            public void run() {
                fitToPage(frame.getWidth(), frame.getHeight());
            }
        });

        // The activity itself handles all six buttons; onClick tells them apart by view id.
        for (int id : new int[]{R.id.sign_close, R.id.sign_save, R.id.sign_signature, R.id.sign_text, R.id.sign_date, R.id.sign_image}) {
            findViewById(id).setOnClickListener(this);
        }

        savedList = findViewById(R.id.sign_saved_list);
        savedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        savedAdapter = new FileImageAdapter(savedSignatures, this);
        savedAdapter.setListener(new FileImageAdapter.FileActionListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a saved signature decodes its file and adds it to the page as a new
                // image.
                photoEditor.addImage(BitmapFactory.decodeFile(savedSignatures.get(position).getAbsolutePath()));
            }

            @Override
            public void onPreviewClick(int position) {
                // The preview click deletes the file and reloads, so the strip and the directory
                // stay in step.
                savedSignatures.get(position).delete();
                loadSavedSignatures();
            }
        });
        savedList.setAdapter(savedAdapter);
        loadSavedSignatures();

        // A dialog kept over a rotation, or restored after the app was stopped, reports to this screen.
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            if (shown instanceof SignatureDialog) {
                ((SignatureDialog) shown).setListener(this);
            } else if (shown instanceof TextInputDialog) {
                ((TextInputDialog) shown).setListener(this);
            } else if (shown instanceof DateFormatDialog) {
                ((DateFormatDialog) shown).setListener(this);
            }
        }
    }

    @Override
    public void onSigned(Bitmap bitmap) {
        photoEditor.addImage(bitmap);
        // Reloads the strip after the new signature is placed, so it matches the sign directory's
        // current files.
        loadSavedSignatures();
    }

    @Override
    public void onTextSubmitted(String text, int textColor) {
        photoEditor.addText(text, textColor);
    }

    @Override
    public void onDateConfirmed(String text, int color) {
        photoEditor.addText(text, color);
    }

    /** Sizes the editor to the page's aspect ratio inside the frame, so the saved view is just the page. */
    private void fitToPage(int frameWidth, int frameHeight) {
        // The smaller of the two ratios keeps the whole page inside the frame: for a 1080x1500
        // frame and a 2480x3508 page, scale is min(0.435, 0.428) = 0.428, giving 1060x1500.
        // Math.max keeps each side at least 1 pixel, and the cast needs the editor's parent to be
        // a FrameLayout.
        float scale = Math.min((float) frameWidth / page.getWidth(), (float) frameHeight / page.getHeight());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photoEditorView.getLayoutParams();
        params.width = Math.max(1, Math.round(page.getWidth() * scale));
        params.height = Math.max(1, Math.round(page.getHeight() * scale));
        photoEditorView.setLayoutParams(params);
    }

    /** Lists the signatures saved in the sign directory, newest first. */
    public void loadSavedSignatures() {
        savedSignatures.clear();
        // Arrays.sort orders the files by path name, and the backward loop then adds them in
        // reverse name order. Files not ending in .png are skipped, and a missing directory gives
        // an empty strip.
        File[] files = FileUtils.signDirectory.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (int i = files.length - 1; i >= 0; i--) {
                if (files[i].getName().endsWith(".png")) {
                    savedSignatures.add(files[i]);
                }
            }
        }
        savedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sign_close) {
            finish();
        } else if (id == R.id.sign_save) {
            photoEditor.saveAsBitmap(new OnSaveBitmap() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    AllPDFApplication.imageList.get(position)
                            .setBitmap(Bitmap.createScaledBitmap(bitmap, page.getWidth(), page.getHeight(), true));
                    finish();
                }
            });
        } else if (id == R.id.sign_signature) {
            // Dialogs are shown through the support fragment manager, so onCreate can find them
            // again and reattach this listener after a rotation.
            SignatureDialog dialog = new SignatureDialog(this);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "signature");
        } else if (id == R.id.sign_text) {
            TextInputDialog dialog = new TextInputDialog(this);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "text");
        } else if (id == R.id.sign_date) {
            DateFormatDialog dialog = new DateFormatDialog(this);
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "date");
        } else if (id == R.id.sign_image) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // try-with-resources closes the stream; an IOException ends handling without starting
            // the crop.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                AllPDFApplication.bitmapCrop = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            // Mode 1 crops the sticker and hands it back through bitmapCrop.
            Intent crop = new Intent(this, CropActivity.class);
            crop.putExtra("bitmap sticker crop", 1);
            startActivityForResult(crop, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && AllPDFApplication.bitmapCrop != null) {
            photoEditor.addImage(AllPDFApplication.bitmapCrop);
            AllPDFApplication.bitmapCrop = null;
        }
    }
}
