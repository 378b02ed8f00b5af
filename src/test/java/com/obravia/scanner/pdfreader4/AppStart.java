/*
 * Resolves the activity class from the screen name, drives it to the resumed state and lets one
 * second of main-looper time pass. It then draws the decor view into an ARGB_8888 bitmap and saves
 * that as a PNG. NATIVE graphics mode makes the draw produce real pixels, and the qualifiers fix
 * the window at 360 by 640 dp at xhdpi.
 */
package com.obravia.scanner.pdfreader4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would (AllPDFApplication, then the launcher, or the screen named by
 * -Dscreen, with storage and camera access given) and writes a PNG of its window to -Dout
 * (default target/screen.png). Not a test: run it with
 * mvn -o -q test -Dtest=AppStart [-Dscreen=PDFToolsActivity] [-Dout=file.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the external storage path with Robolectric's environment shadow, so the app
        // finds that directory when it asks for storage.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String screen = System.getProperty("screen", "BrowsePDFActivity");
        Class<?> cls;
        try {
            // The activity subpackage is tried first; if the class is missing from the base
            // package too, the second ClassNotFoundException ends the run.
            cls = Class.forName("com.obravia.scanner.pdfreader4.activity." + screen);
        } catch (ClassNotFoundException e) {
            cls = Class.forName("com.obravia.scanner.pdfreader4." + screen);
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
        // Runs the main-looper tasks that fall due within one second, delayed posts included,
        // before the window is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        // A window not yet laid out would have zero width or height, and createBitmap rejects that
        // with an exception.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("out", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + out + " (" + screen + ")");
    }
}
