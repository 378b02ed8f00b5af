package app.toolkit.context;

import android.content.Context;

/** Keeps the application context for code that has none at hand. */
public class ContextProvider {
    private static Context context;

    public static void init(Context ctx) {
        // The application context, so this static field keeps no activity alive.
        context = ctx.getApplicationContext();
    }
}
