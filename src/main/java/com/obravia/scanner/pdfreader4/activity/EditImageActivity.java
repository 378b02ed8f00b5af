/*
 * Shows one image from the application's shared image list and sends the user to the sign, filter
 * or crop screens for it. The list index arrives as the "position bitmap edit" intent extra and is
 * passed on unchanged to whichever editor is opened, so every screen works on the same list entry.
 * The bitmap is read from the list in onResume rather than onCreate, so a bitmap that another
 * screen stored at that index shows when the user returns, as FilterImageActivity does on apply.
 * When the bitmap is narrower than the screen, its container is resized to full screen width,
 * keeping the image's aspect ratio.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.elvifen.ElviFen;
import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

public class EditImageActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imageView;
    public Button cancelButton;
    public LinearLayout signLayout, filterLayout, cropLayout;
    public RelativeLayout container;
    public ImageView closeButton;
    public Bitmap bitmap;
    public int position;

    /**
     * Copies the view's current size into new RelativeLayout params, overrides width and height,
     * and adds a center-in-parent rule, then asks for a redraw; only the params' width and height
     * come from the arguments.
     */
    public void setViewSize(View view, int width, int height) {
        RelativeLayout.LayoutParams sizeParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        sizeParams.height = height;
        sizeParams.width = width;
        Log.e("widthAndHeight", height + "           " + width);
        sizeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(sizeParams);
        view.invalidate();
    }

    /**
     * Each clickable view is bound to this activity, and onClick tells them apart by id; the
     * position defaults to 0 when the extra is missing, which selects the first list entry.
     */
    public final void  initViews(){
        container = findViewById(R.id.tt);
        signLayout = findViewById(R.id.n8);
        signLayout.setOnClickListener(this);
        filterLayout = findViewById(R.id.mz);
        filterLayout.setOnClickListener(this);
        cropLayout = findViewById(R.id.ms);
        cropLayout.setOnClickListener(this);
        closeButton = findViewById(R.id.jo);
        closeButton.setOnClickListener(this);

        // index of the image in the application's image list
        position = getIntent().getIntExtra("position bitmap edit" ,0);
        imageView = findViewById(R.id.k2);

        cancelButton = findViewById(R.id.da);
        cancelButton.setOnClickListener(this);
    }

    //get scale ratio for resizing view
    public float getScaleRatio(int imageWidth) {
        // Returns screen width divided by image width, for example 1080 / 540 = 2.0; onResume
        // calls it only when the image is narrower than the screen, so the ratio is above 1 there.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + imageWidth);
        return (float) screenWidth / (float) imageWidth;
    }

    @Override
    public void onClick(View v) {
        // Cancel and close both just finish; each editor gets the same extra key and position, so
        // it reads the same list entry this screen shows.
        switch (v.getId()){
            case R.id.da:
            case R.id.jo :
                finish();
                break;
            case R.id.n8:
                Intent signIntent = new Intent(EditImageActivity.this,SignActivity.class);
                signIntent.putExtra("position bitmap edit" ,position);
                startActivity(signIntent);
                break;
            case R.id.mz:
                Intent filterIntent = new Intent(EditImageActivity.this,FilterImageActivity.class);
                filterIntent.putExtra("position bitmap edit" ,position);
                startActivity(filterIntent);
                break;
            case R.id.ms:
                Intent cropIntent = new Intent(EditImageActivity.this,CropActivity.class);
                cropIntent.putExtra("position bitmap edit" ,position);
                startActivity(cropIntent);
                break;
                
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        ElviFen.init(this,5);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Worked case: a 540x800 bitmap on a 1080-pixel-wide screen gives ratio 2.0 and height
        // 1600, so the container becomes 1080x1600; a bitmap as wide as the screen or wider leaves
        // the container as laid out. Any exception, such as a position outside the list, is caught
        // and the screen keeps its current state.
        try {
            bitmap = AllPDFApplication.imageList.get(position).getBitmap();
            imageView.setImageBitmap(bitmap);
            // get screen width
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;


            if (bitmap.getWidth() < screenWidth) {
                float scaleRatio = getScaleRatio(bitmap.getWidth());
                int newHeight = (int) (bitmap.getHeight() * scaleRatio);
                setViewSize(container,screenWidth,newHeight);
            }
        }catch (Exception e){

        }
    }
}
