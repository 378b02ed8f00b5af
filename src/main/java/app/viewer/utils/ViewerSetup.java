package app.viewer.utils;

import android.app.Activity;

/** Start-up hook of the home screen; the code implies no work for it. */
public class ViewerSetup {
    /**
     * Has an empty body; calling it has no effect.
     */
    public static void init(Activity activity) {
    }
}
