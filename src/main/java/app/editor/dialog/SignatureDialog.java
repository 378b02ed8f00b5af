/*
 * A full-screen dialog fragment where the user draws a signature with a PhotoEditor brush, picks
 * brush colors from a horizontal swatch list, and saves the drawing. onCreateView inflates or
 * reuses the retained root view, then initViews binds the views, builds the editor and wires the
 * buttons. A save click asks the editor for a bitmap, which reaches saveBitmap; that writes a PNG
 * into FileUtils.signDirectory and passes the bitmap to the listener. The instance is retained
 * across configuration changes, so its fields persist while onAttach refreshes the context.
 */
package app.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import app.viewer.adapter.ColorPickerAdapter;
import app.viewer.utils.FileUtils;

public class SignatureDialog extends DialogFragment implements View.OnClickListener {
    public ImageView closeButton;
    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    public ImageView saveButton;
    public Context context;
    public RecyclerView colorList;
    /**
     * Reassigned from FileUtils.signDirectory on every save rather than once at setup.
     */
    public File signDirectory;
    public TextView clearLabel;
    public View rootView;
    /**
     * Receives the saved bitmap; while it is null, saveBitmap still writes the file but the dialog
     * stays open.
     */
    public OnSignedListener listener;

    @Override
    public void onClick(View v) {
        // Only the close and save views register this class as their listener in initViews, so any
        // other id falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.jw:
                dismiss();
                return;
            case R.id.kg:
                // The bitmap arrives through a callback instead of a return value, so saving
                // happens inside onBitmapReady.
                this.photoEditor.saveAsBitmap(new OnSaveBitmap() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        SignatureDialog.this.saveBitmap(bitmap);
                    }

                    // The dialog stays open, and no file is written when no bitmap arrives.
                    public void onFailure(Exception e) {
                        Toast.makeText(context, "get bitmap fail", Toast.LENGTH_SHORT).show();
                        return;
                    }
                });
                return;
            default:
                return;
        }
    }

    /**
     * This context is used until onAttach replaces it with the hosting one.
     */
    public SignatureDialog(Context context) {
        this.context = context;
    }

    /** Used by the fragment manager when it restores the dialog; onAttach sets the context. */
    public SignatureDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A kept or restored dialog works with the screen it is attached to now.
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps rootView, photoEditor and listener alive through rotation, which is what
        // lets onCreateView reuse the old view.
        setRetainInstance(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.ar, container, false);
        } else if (this.rootView.getParent() != null) {
            // The kept view still sits in the window of the dialog shown before the rotation.
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // Runs on reuse as well, so a new PhotoEditor and color adapter are built over the same
        // view each time the view is created.
        initViews(this.rootView);
        return this.rootView;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT for both dimensions, so the pad covers the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void setListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public final void initViews(View rootView) {
        this.clearLabel = rootView.findViewById(R.id.zn);
        this.clearLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(context, context.getResources().getString(R.string.px), Toast.LENGTH_SHORT).show();
                // Clearing removes the strokes, resets the source image to the blank signature
                // background and turns the brush on again, as during setup.
                photoEditor.clearAllViews();
                photoEditorView.getSource().setImageResource(com.wxiwei.office.officereader.R.drawable.background_sign);
                photoEditor.setBrushDrawingMode(true);
            }
        });
        this.photoEditorView = rootView.findViewById(R.id.rr);
        this.closeButton = rootView.findViewById(R.id.jw);
        this.closeButton.setOnClickListener(this);
        this.saveButton = rootView.findViewById(R.id.kg);
        this.saveButton.setOnClickListener(this);
        this.colorList = rootView.findViewById(R.id.nh);
        // The editor draws into photoEditorView, so that view must be looked up before the builder
        // is made.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this.context, this.photoEditorView);
        builder.setPinchTextScalable(true);
        this.photoEditor = builder.build();
        this.photoEditor.setBrushSize(14.0f);
        this.photoEditor.setBrushDrawingMode(true);
        final ColorPickerAdapter adapter = new ColorPickerAdapter(this.context);
        adapter.setColorSelectListener(new ColorPickerAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                photoEditor.setBrushColor(color);
                // Refreshes every swatch after a pick, not only the chosen one.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.colorList.setLayoutManager(linearLayoutManager);
        this.colorList.setAdapter(adapter);
    }

    public final void saveBitmap(Bitmap bitmap) {
        this.signDirectory = FileUtils.signDirectory;
        // Creates the directory and any missing parents the first time a signature is saved.
        if (!this.signDirectory.exists()) {
            this.signDirectory.mkdirs();
        }
        // The current time in milliseconds names the file, e.g. a clock reading of 12345 gives
        // 12345_sign.png.
        String timeStamp = "" + System.currentTimeMillis();
        String fileName = timeStamp + "_sign.png";
        File file = new File(this.signDirectory, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            if (listener != null) {
                // Dismissing first means the dialog is already closing when the listener gets the
                // bitmap; the stream is closed only after onSigned returns.
                dismiss();
                listener.onSigned(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error nothing is dismissed and the listener is not called.
            Toast.makeText(context, "save image fail", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Implemented by the caller to receive the drawn signature after its file has been written.
     */
    public interface OnSignedListener {
        void onSigned(Bitmap bitmap);
    }
}
