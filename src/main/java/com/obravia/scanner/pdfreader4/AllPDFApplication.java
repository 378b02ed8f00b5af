package com.obravia.scanner.pdfreader4;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.ArrayList;

import app.billing.PremiumPrefs;
import app.elvifen.PrefsStore;
import app.pdf.ui.viewer.model.ImageItem;

/**
 * Holds the state the screens hand to each other. The page-list names all refer to one list, so a
 * page one screen writes is the page the next one reads.
 */
public class AllPDFApplication extends Application {
    public static final ArrayList<ImageItem> scannedImages = new ArrayList<>();
    /**
     * These names are aliases of one list object, so clearing or filling it through any name
     * changes them all.
     */
    public static final ArrayList<ImageItem> capturedImages = scannedImages;
    public static final ArrayList<ImageItem> imageItems = scannedImages;
    public static final ArrayList<ImageItem> imageList = scannedImages;
    public static final ArrayList<ImageItem> drawables = scannedImages;
    /** The one crop / text-recognition hand-over bitmap. */
    public static Bitmap bitmapCrop;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both stores are set up at process start, before any screen reads them.
        PrefsStore.init(this);
        PremiumPrefs.init(this);
    }
}
