/*
 * Captures document pages with the camera and collects them as bitmaps, showing the newest page as
 * a thumbnail next to a running count. On start it seeds its list from the shared
 * AllPDFApplication.scannedImages, so pages handed in from another screen come first. Each capture
 * runs takePicture, then the listener's onPictureTaken and the bitmap callback, which appends the
 * page. Done writes the whole list back into the shared list and opens OrganizeImagesActivity. The
 * camera is opened in initViews and onResume, closed in onPause and destroyed in onDestroy.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.obravia.scanner.pdfreader4.OrganizeImagesActivity;
import com.otaliastudios.cameraview.CameraView;
import com.pdf.editor.pdfviewer.pdfreader.R;

import app.pdf.ui.viewer.model.ImageItem;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.util.ArrayList;

public class CameraScannerActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public CameraView cameraView;
    public RelativeLayout captureButton;
    public RelativeLayout doneLayout;
    public RelativeLayout previewLayout;
    public TextView pageCountText;

    public ImageView doneButton;
    public ImageView flashButton;
    public ImageView closeButton;
    public TextView helpText;
    public TextView qrCodeButton;

    public ImageView previewImage;

    /**
     * Pages in capture order: the last element is the page shown in the thumbnail, and the list
     * size is the number shown in pageCountText.
     */
    public ArrayList<Bitmap> capturedBitmaps = new ArrayList<>();

    /**
     * Starts false, so the first flash press turns the torch on.
     */
    public boolean flashOn = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera view once the activity is gone.
        cameraView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is let go while another app is in front; onResume opens it again.
        cameraView.close();
    }

    public final void initViews() {
        flashButton = findViewById(R.id.k5);
        flashButton.setOnClickListener(this);
        qrCodeButton = findViewById(R.id.a02);
        qrCodeButton.setOnClickListener(this);
        helpText = findViewById(R.id.zj);
        helpText.setOnClickListener(this);
        previewLayout = findViewById(R.id.tv);
        // Shown only between a capture press and the moment its bitmap is ready.
        previewLayout.setVisibility(View.GONE);
        doneButton = findViewById(R.id.ka);
        // The Done controls stay hidden until at least one page exists.
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(this);
        doneLayout = findViewById(R.id.tu);
        doneLayout.setOnClickListener(this);
        doneLayout.setVisibility(View.GONE);
        previewImage = findViewById(R.id.k8);
        pageCountText = findViewById(R.id.zv);

        Log.d("CameraScannerActivity", "initViews: size " + AllPDFApplication.scannedImages.size());
        // Restore images handed over from a previous screen
        if (AllPDFApplication.scannedImages != null && AllPDFApplication.scannedImages.size() > 0) {
            // For example, with 3 handed-in items the list receives their 3 bitmaps in order, the
            // thumbnail shows the third and the count reads 3.
            for (int i = 0; i < AllPDFApplication.scannedImages.size(); i++) {
                capturedBitmaps.add(AllPDFApplication.scannedImages.get(i).getBitmap());
            }
            previewImage.setImageBitmap(capturedBitmaps.get(capturedBitmaps.size() - 1));
            // Appending "" turns the int into text, because setText with an int is read as a
            // string resource id.
            pageCountText.setText(capturedBitmaps.size() + "");
            doneLayout.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            // The shared list keeps the pages until organizeImages replaces them, so leaving
            // without Done (back or the QR button) hands them back unchanged.
        }

        cameraView = findViewById(R.id.dk);
        cameraView.refreshDrawableState();
        cameraView.open();
        // A capture reaches this listener only after takePicture is called from the capture
        // button.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // The picture is decoded to a bitmap through a callback, so the page is added only
                // when onBitmapReady runs.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        previewLayout.setVisibility(View.GONE);
                        Log.e("dkjhfaskdjhf", "end image");
                        doneLayout.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.VISIBLE);
                        previewImage.setImageBitmap(bitmap);
                        // The count is read after the append, so 2 existing pages plus this one
                        // shows 3.
                        capturedBitmaps.add(bitmap);
                        pageCountText.setText(capturedBitmaps.size() + "");
                    }
                });

            }

            @Override
            public void onAutoFocusStart(PointF point) {
                super.onAutoFocusStart(point);
                Log.e("dkjhfaskdjhf", "start image");
            }
        });
        captureButton = findViewById(R.id.d7);
        captureButton.setOnClickListener(this);

        closeButton = findViewById(R.id.jm);
        closeButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The preview layout marks a capture in progress until onBitmapReady hides it again.
            case R.id.d7:
                previewLayout.setVisibility(View.VISIBLE);
                cameraView.takePicture();
                break;
            case R.id.jm:
                // Closing drops everything captured on this screen as well as any pages handed in.
                AllPDFApplication.scannedImages.clear();
                finish();
                break;
            // The Done layout and the Done button both lead to organizeImages.
            case R.id.tu:
                organizeImages();
                break;
            case R.id.ka:
                organizeImages();
                break;
            case R.id.k5:
                // Toggle the torch on and off
                if (!flashOn) {
                    flashOn = true;
                    cameraView.setFlash(Flash.TORCH);
                    flashButton.setImageResource(com.wxiwei.office.officereader.R.drawable.ic_flash_open);
                } else {
                    flashOn = false;
                    flashButton.setImageResource(com.wxiwei.office.officereader.R.drawable.ic_flash_close);
                    cameraView.setFlash(Flash.OFF);
                }
                break;
            case R.id.a02:
                startActivity(new Intent(this, ScannerQRCodeActivity.class));
                // Leaving for the QR screen finishes this one without saving, so pages captured
                // here are dropped; pages handed in stay in the shared list.
                finish();
                break;
        }
    }

    /**
     * Replaces the shared list with every captured page, each wrapped in an ImageItem with an
     * empty string, then opens the organizer and finishes. Clearing first matters because
     * capturedBitmaps already holds the handed-in pages: with 2 handed in and 1 new, the shared
     * list ends with 3 items, not 5. The organizer is started only after the shared list is
     * filled.
     */
    public final void organizeImages() {
        AllPDFApplication.scannedImages.clear();
        for (int i = 0; i < capturedBitmaps.size(); i++) {
            AllPDFApplication.scannedImages.add(new ImageItem(capturedBitmaps.get(i), ""));
        }
        startActivity(new Intent(this, OrganizeImagesActivity.class));
        finish();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves every touch event for the view's own handling.
        return false;
    }
}
