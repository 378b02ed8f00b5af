package com.obravia.scanner.pdfreader4;

import java.lang.reflect.Field;

import app.elvifen.PrefsStore;
import app.tools.PdfDatabase;

/**
 * Robolectric runs this in place of AllPDFApplication. It makes a new Application for every test,
 * so the singletons that keep the first context are dropped first, as a fresh process would.
 */
public class TestAllPDFApplication extends AllPDFApplication {
    @Override
    public void onCreate() {
        // Both stores are cleared before super.onCreate(), which builds them again on this test's
        // context.
        PrefsStore.instance = null;
        try {
            // PdfDatabase.instance is reached by reflection. If the field is missing or renamed,
            // the run fails at once instead of keeping the old database.
            Field db = PdfDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
