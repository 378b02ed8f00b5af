package app.elvifen;

import android.app.Activity;

/** Interstitial ads: init loads one, show shows it. */
public class ElviFen {
    public static void init(Activity activity, int count) {
    }

    public static void show(Activity activity, int count) {
    }
}
