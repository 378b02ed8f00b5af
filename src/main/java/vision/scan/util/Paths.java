package vision.scan.util;

import android.os.Environment;

/** Where the crop screen writes its result. */
public class Paths {
    /**
     * Fixed at class load; reassigning folder later does not move scannedImage.
     */
    public static String folder = Environment.getExternalStorageDirectory() + "/Documents/AllPdf/.scan";
    public static String scannedImage = folder + "/scanned.jpg";
}
