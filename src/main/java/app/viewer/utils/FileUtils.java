package app.viewer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.WindowManager;

import com.obravia.scanner.pdfreader4.activity.PdfViewerActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** File helpers shared by the lists, the viewer and the scan screens. */
public class FileUtils {
    /** Where saved signatures are kept; the caller creates it. */
    public static File signDirectory = new File(Environment.getExternalStorageDirectory(), "Documents/AllPdf/Signatures");

    /**
     * Every file goes to the PDF viewer; the Activity is only passed on as a Context.
     */
    public static void openFile(Activity activity, String path) {
        openPdf(activity, path);
    }

    public static void openPdf(Context context, String path) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra(PdfViewerActivity.EXTRA_PATH, path);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Called after a PDF was saved with "open after save" on: opens it. */
    public static void handleSavedPdf(Context context, String path) {
        openPdf(context, path);
    }

    /** The thumbnail's Uri, or null while it has not been made. */
    public static Uri getThumbnailUri(String thumbnailPath) {
        File file = new File(thumbnailPath);
        // Null until the scan task has written the file.
        return file.exists() ? Uri.fromFile(file) : null;
    }

    /** A file name with every character that is not a letter, digit, dot or dash replaced by '_'. */
    public static String toSafeName(String name) {
        // For example, "/sdcard/My File.pdf" becomes "_sdcard_My_File.pdf".
        return name.replaceAll("[^A-Za-z0-9.\\-]", "_");
    }

    public static boolean isValidFileName(String name) {
        // Rejects null, blank names and any name containing \ / : * ? " < > or |.
        return name != null && !name.trim().isEmpty() && !name.matches(".*[\\\\/:*?\"<>|].*");
    }

    /**
     * The context must be an Activity; any other context makes the cast throw.
     */
    public static void keepScreenOn(Context context) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * Renders the first page of every PDF under external storage into cacheDir/Thumbnails/, named
     * by toSafeName(file path) + ".jpg", skipping the ones already there.
     */
    public static class ScanFilesTask extends AsyncTask<Void, Void, Void> {
        private final Context context;

        public ScanFilesTask(Context context) {
            // Holds the application context, so a running scan keeps no Activity alive.
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            File thumbnails = new File(context.getCacheDir(), "Thumbnails");
            thumbnails.mkdirs();
            // PDFBox's resource loader must be initialised before a document is loaded.
            PDFBoxResourceLoader.init(context);
            scan(Environment.getExternalStorageDirectory(), thumbnails);
            return null;
        }

        private void scan(File dir, File thumbnails) {
            File[] files = dir.listFiles();
            // listFiles gives null for a folder that cannot be read; that folder is skipped.
            if (files == null) return;
            for (File f : files) {
                if (f.isDirectory()) {
                    // Hidden folders and everything under them are skipped.
                    if (!f.isHidden()) scan(f, thumbnails);
                } else if (f.getName().toLowerCase().endsWith(".pdf")) {
                    File thumb = new File(thumbnails, toSafeName(f.getPath()) + ".jpg");
                    // An existing thumbnail is kept as it is.
                    if (!thumb.exists()) render(f, thumb);
                }
            }
        }

        private void render(File pdf, File thumb) {
            try (PDDocument document = PDDocument.load(pdf); OutputStream out = new FileOutputStream(thumb)) {
                // First page at scale 0.5, where 1 is 72 dpi; an A4 page of 595 x 842 points gives
                // about 297 x 421 pixels.
                Bitmap page = new PDFRenderer(document).renderImage(0, 0.5f);
                page.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                // A failed render leaves no partial file, so the next scan tries that PDF again.
                thumb.delete();
            }
        }
    }
}
