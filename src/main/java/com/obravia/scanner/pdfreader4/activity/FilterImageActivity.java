/*
 * Lets the user apply one Styler color filter, chosen from a horizontal thumbnail strip, plus
 * brightness, contrast and saturation bars to an image from the shared list, and writes the result
 * back into that list on apply. The list index comes from the "position bitmap edit" extra; the
 * bitmap at that index feeds both the thumbnail adapter and previewImage. Picking an unselected
 * thumbnail builds a fresh Styler bound to previewImage, sets its mode, renders it and clears
 * adjusted; tapping the already selected thumbnail shows the adjustment panel instead. The bar
 * listeners act on whatever Styler is current and set adjusted. Apply stores either the untouched
 * bitmap or the Styler's output, chosen by selectedFilter and adjusted.
 */
package com.obravia.scanner.pdfreader4.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewer.adapter.ImageThumbAdapter;
import app.pdf.ui.viewer.model.SelectableImageItem;
import com.obravia.scanner.pdfreader4.AllPDFApplication;
import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;

import it.chengdazhi.styleimageview.Styler;

public class FilterImageActivity extends AppCompatActivity implements View.OnClickListener, ImageThumbAdapter.ThumbClickListener {
    /**
     * The same list instance is handed to ImageThumbAdapter, so selection flags changed in
     * onItemClick show after notifyDataSetChanged.
     */
    public ArrayList<SelectableImageItem> filterItems = new ArrayList<>();
    public ImageView resultImage,closeButton,hideButton,previewImage;
    public Button applyButton;
    /**
     * Holds the index into filterItems, not a Styler mode; it is updated on every thumbnail tap,
     * including repeat taps on the selected one.
     */
    public int  selectedFilter = 0;
    public Bitmap bitmap;
    public RecyclerView filterList;
    public ImageThumbAdapter filterAdapter;
    /**
     * Replaced by a new instance on each new thumbnail selection, so earlier bar settings do not
     * carry over to the next filter.
     */
    public Styler filterEditor;
    public SeekBar saturationBar, brightnessBar, contrastBar;
    public int position;
    /** Set once a bar changed the current editor's result. */
    public boolean adjusted;
    public RelativeLayout container,panel;

    /**
     * Eleven entries in a fixed order; the list index is what onItemClick stores as
     * selectedFilter. Index 0 holds type -1, and type 0 (SATURATION) sits last at index 10.
     */
    public void initFilterList(){
        filterItems.add(new SelectableImageItem(-1,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.GREY_SCALE,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.INVERT,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.RGB_TO_BGR,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.SEPIA,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.BLACK_AND_WHITE,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.BRIGHT,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.VINTAGE_PINHOLE,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.KODACHROME,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.TECHNICOLOR,false));
        filterItems.add(new SelectableImageItem(Styler.Mode.SATURATION,false));
    }


    /**
     * Builds RelativeLayout params from the view's current ones with the given width and height
     * and a center-in-parent rule, then requests a redraw.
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

    public final void  initViews(){
        container = findViewById(R.id.tt);

        hideButton = findViewById(R.id.jp);
        hideButton.setOnClickListener(this);
        // get image from all image data list
        position = getIntent().getIntExtra("position bitmap edit" ,0);
        // position must be read first, because the bitmap it selects is needed below by the
        // thumbnail adapter, the preview and the container sizing; a missing extra selects entry
        // 0.
        bitmap = AllPDFApplication.imageList.get(position).getBitmap();
        resultImage = findViewById(R.id.kl);

        applyButton = findViewById(R.id.db);
        applyButton.setOnClickListener(this);
        panel = findViewById(R.id.ts);
        panel.setOnClickListener(this);
        previewImage = findViewById(R.id.k3);
        closeButton = findViewById(R.id.jq);
        closeButton.setOnClickListener(this);

        // config filter lsit
        filterList = findViewById(R.id.nk);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterList.setLayoutManager(layoutmanager);
        initFilterList();
        // initFilterList must run before this, since the adapter is built from filterItems and the
        // source bitmap used for the thumbnails.
        filterAdapter = new ImageThumbAdapter(filterItems, this,bitmap);
        filterAdapter.setItemClickListener(FilterImageActivity.this);
        filterList.setAdapter(filterAdapter);

        previewImage.setImageBitmap(bitmap);

        //config seek bar
        saturationBar = findViewById(R.id.ud);
        brightnessBar = findViewById(R.id.uc);
        contrastBar = findViewById(R.id.ue);

        // config bright bar
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    //call the method directly in image editor
                    getEditor().setBrightness(progress -255);
                    // Each change is followed by updateStyle() to re-render; filterEditor is null until a
                    // filter is picked, so moving a bar first would throw.
                    getEditor().updateStyle();
                    adjusted = true;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    //call the method directly in image editor
                    getEditor().setContrast((float)progress / 100f);
                    getEditor().updateStyle();
                    adjusted = true;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    //call the method directly in image editor
                    getEditor().setSaturation((float)progress / 100f);
                    getEditor().updateStyle();
                    adjusted = true;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        //refresh the filter thumbnails after a delay
            try {
                // Posts to the main looper, so the adapter refresh runs on the UI thread one
                // second after initViews.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAdapter().notifyDataSetChanged();
                    }
                }, 1000);
            }catch (Exception e){

            }
        // get device width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        // Same sizing as the edit screen: a 720-pixel-wide bitmap of height 960 on a 1080-pixel
        // screen gives ratio 1.5 and a 1080x1440 container; wider bitmaps keep the laid-out size.
        if (bitmap.getWidth() < screenWidth) {
            float scaleRatio = getScaleRatio(bitmap.getWidth());
            int newHeight = (int) (bitmap.getHeight() * scaleRatio);
            setViewSize(container,screenWidth,newHeight);
        }
    }
    //get scale ratio for resizing view
    public float getScaleRatio(int imageWidth) {
        // Screen width over image width, for example 1080 / 720 = 1.5.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        Log.e("screeWidth", screenWidth + "             " + imageWidth);
        return (float) screenWidth / (float) imageWidth;
    }
    @Override
    public void onClick(View v) {
        // Apply writes a bitmap back to the shared list at position and finishes; close finishes
        // without writing, so the list entry keeps its previous bitmap.
        switch (v.getId()){
            case  R.id.db:
                // selectedFilter holds the list index, so index 0 without adjustments saves the
                // untouched bitmap; otherwise the editor output is saved. A filter was picked or a
                // bar moved before the else branch can run, so filterEditor is set there.
                if(selectedFilter == 0 && !adjusted){
                    resultImage.setImageBitmap(bitmap);
                    AllPDFApplication.imageList.get(position).setBitmap(bitmap);
                    finish();
                }else {
                    resultImage.setImageBitmap(filterEditor.getBitmap());
                    AllPDFApplication.imageList.get(position).setBitmap(filterEditor.getBitmap());
                    finish();
                }
                break;
            case R.id.jp:
                // Hiding the panel leaves the current Styler, its settings and adjusted as they
                // are.
                panel.setVisibility(View.GONE);
                break;
            case R. id.jq:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);
        initViews();
    }

    /**
     * The bar listeners call this on each event rather than holding a Styler, so they always reach
     * the editor built by the latest selection.
     */
    private Styler getEditor(){
        return filterEditor;
    }

    private ImageThumbAdapter getAdapter(){
        return filterAdapter;
    }

    @Override
    public void onItemClick(int filterIndex) {
        selectedFilter = filterIndex;
        // Only an unselected thumbnail rebuilds the editor; the loop leaves exactly one item
        // selected, the tapped one.
        if (filterItems.get(filterIndex).isSelected() == false){
            for (int i =0 ; i < filterItems.size() ; i ++){
                if(i == filterIndex){
                    filterItems.get(filterIndex).setSelected(true);
                }else {
                    filterItems.get(i).setSelected(false);
                }
            }
            //let's use preview imageview as source
            Styler.Builder builder = new   Styler.Builder(previewImage, -1);
            builder.enableAnimation(500L);
            // The new editor starts from fresh settings, which is why adjusted is cleared here:
            // bar changes made under the previous filter no longer count.
            filterEditor = builder.build();
            adjusted = false;

            //apply the selected filter mode
            filterEditor.setMode(filterItems.get(filterIndex).getFilterType());
            //render the result
            filterEditor.updateStyle();
            filterAdapter.notifyDataSetChanged();
            // Moves only the contrast bar to the new editor's contrast times 100, for example 1.0
            // to progress 100; the brightness and saturation bars keep their positions.
            contrastBar.setProgress ((int)(filterEditor.getContrast()*100f));
        }else {
            // A second tap on the selected thumbnail opens the panel that hideButton hides,
            // without rebuilding the editor.
            panel.setVisibility(View.VISIBLE);
        }
    }
}
