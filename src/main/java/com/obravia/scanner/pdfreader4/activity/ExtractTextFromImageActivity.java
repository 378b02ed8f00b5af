/*
 * Runs Google Mobile Vision text recognition once, during onCreate, on the bitmap held in
 * AllPDFApplication.bitmapCrop and shows the recognized text. Detection is synchronous on the
 * calling thread, and the text blocks are joined one per line. If the recognizer is not
 * operational, a toast is shown and the text view keeps its layout text. The copy and share
 * buttons both act on whatever the text view currently shows, trimmed.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

public class ExtractTextFromImageActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView textView;
    public ImageView copyButton, shareButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        copyButton = findViewById(R.id.k0);
        copyButton.setOnClickListener(this);
        shareButton = findViewById(R.id.kj);
        shareButton.setOnClickListener(this);
        textView = findViewById(R.id.a06);
        // Built before the views are wired and released at the end of onCreate on both branches,
        // so it lives only for this one detection.
        TextRecognizer textRecognizer = new TextRecognizer.Builder(getApplicationContext())
                .build();
        backButton = findViewById(R.id.jt);
        backButton.setOnClickListener(this);

        // isOperational can be false when the recognizer's native parts are not available on the
        // device, so detection is skipped rather than attempted.
        if (!textRecognizer.isOperational()) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        } else {
            Frame frame = new Frame.Builder()
                    .setBitmap(AllPDFApplication.bitmapCrop)
                    .build();
            SparseArray<TextBlock> textBlockSparseArray = textRecognizer.detect(frame);
            StringBuilder data = new StringBuilder();
            // The SparseArray is walked by position with valueAt, so blocks come out in the
            // array's key order, each followed by a newline.
            for (int i = 0; i < textBlockSparseArray.size(); i++) {
                TextBlock textBlock = textBlockSparseArray.valueAt(i);
                data.append(textBlock.getValue());
                data.append("\n");
            }
            // A result that is empty or only whitespace shows a fallback string resource instead
            // of blank text.
            if (data.toString().trim().equals("")) {
                textView.setText(getResources().getString(R.string.g3));
            } else {
                textView.setText(data.toString());
            }
        }
        // The recognizer is used only here, so its detector is let go at once.
        textRecognizer.release();
    }

    /**
     * Sends the text with ACTION_SEND as text/plain; the chooser's title is the text itself, and
     * the subject comes from a string resource.
     */
    public final void shareText(String result) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pi));
        sendIntent.putExtra(Intent.EXTRA_TEXT, result);
        startActivity(Intent.createChooser(sendIntent, result));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jt:
                finish();
                break;
            case R.id.kj:
                shareText(textView.getText().toString().trim());
                break;
            case R.id.k0:
                // Any failure while reaching the clipboard service or setting the clip is caught
                // and reported with an error toast instead of the success toast.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copy", textView.getText().toString().trim());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, getResources().getString(R.string.ee), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.g1), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
