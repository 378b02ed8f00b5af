// Stand-in for Play services Vision's on-device OCR (com.google.android.gms.vision.text.TextRecognizer).
// Runs Debian's `tesseract` command on the frame's bitmap; one TextBlock per paragraph. Not
// operational when tesseract is not installed.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    private final Context context;

    private TextRecognizer(Context context) {
        this.context = context;
    }

    /**
     * Looks only for tesseract on PATH, not whether the Vision dependencies are ready as the real
     * check does.
     */
    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "tesseract").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = new File(context.getCacheDir(), "ocr_frame.png");
        try {
            OutputStream out = new FileOutputStream(image);
            frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            process.waitFor();
            // tesseract separates paragraphs with blank lines
            for (String paragraph : text.toString(StandardCharsets.UTF_8.name()).split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.put(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (Exception e) {
            // a failed run recognises nothing
        } finally {
            image.delete();
        }
        return blocks;
    }

    /** Each detect runs its own tesseract process, so no detector is held between calls. */
    public void release() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
