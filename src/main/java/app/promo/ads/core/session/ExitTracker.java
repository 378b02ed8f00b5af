package app.promo.ads.core.session;

import app.elvifen.PrefsStore;

/** Counts the times the user left the app through the exit dialog. */
public class ExitTracker {
    public static final String KEY_EXIT_COUNT = "KEY_EXIT_COUNT";

    public static void onAppExit() {
        // Starts from 0, so the first exit stores 1.
        PrefsStore.get().putInt(KEY_EXIT_COUNT, PrefsStore.get().getInt(KEY_EXIT_COUNT, 0) + 1);
    }
}
