/*
 * Keeps the premium and remove-ads flags in a private SharedPreferences file. Either flag reads
 * false until it is written, and apply makes each write visible in memory at once.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class PremiumPrefs {
    public static SharedPreferences prefs;

    /**
     * Must run before any getter or setter. Until then prefs is null and every other method throws
     * NullPointerException.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("hdphoto_editor_prf", Context.MODE_PRIVATE);
    }

    public static void setRemoveAd(boolean removeAd) {
        prefs.edit().putBoolean(AppConstants.removeAdKey, removeAd).apply();
    }

    public static void setPremium(boolean premium) {
        prefs.edit().putBoolean(AppConstants.premiumKey, premium).apply();
    }

    public static boolean isRemoveAd() {
        return prefs.getBoolean(AppConstants.removeAdKey, false);
    }

    public static boolean isPremium() {
        return prefs.getBoolean(AppConstants.premiumKey, false);
    }
}
