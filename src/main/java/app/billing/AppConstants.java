/*
 * Holds static configuration values shared by the billing code: preference keys, storage paths, a
 * scheme string, server addresses and a class name. PremiumPrefs uses removeAdKey and premiumKey
 * as its SharedPreferences keys. The other fields are plain public values for other code to read.
 */
package app.billing;

import android.os.Environment;

import constants.BaseConstants;

import java.util.ArrayList;

public class AppConstants extends BaseConstants {
    public static String fileUriPrefix = String.valueOf(new char[]{'f', 'i', 'l', 'e', ':', '/', '/'});
    public static String httpScheme = "http";
    public static String savePathKey = "SAVE_PATH";
    public static String removeAdKey = "REMOVE_AD";
    public static final String sdCardPath = String.valueOf(new char[]{'/', 's', 'd', 'c', 'a', 'r', 'd', '/'});
    /**
     * This is read once, when the class is first loaded. It reflects the external storage location
     * at that moment and is not refreshed later.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    /**
     * Built by appending two more segments to sdCardPath. Each piece ends with a path separator,
     * so videoPath and albumPath also end with one and can take a file name directly.
     */
    public static String videoPath = sdCardPath + String.valueOf(new char[]{'P', 'i', 'c', 't', 'u', 'r', 'e', 's', '/'}) + String.valueOf(new char[]{'F', 'a', 's', 't', 'P', 'D', 'F', 'R', 'e', 'a', 'd', 'e', 'r', '/'}) + String.valueOf(new char[]{'V', 'i', 'd', 'e', 'o', '/'});
    public static String albumPath = sdCardPath + String.valueOf(new char[]{'P', 'i', 'c', 't', 'u', 'r', 'e', 's', '/'}) + String.valueOf(new char[]{'F', 'a', 's', 't', 'P', 'D', 'F', 'R', 'e', 'a', 'd', 'e', 'r', '/'}) + String.valueOf(new char[]{'A', 'l', 'b', 'u', 'm', '/'});
    public static String premiumKey = "KEY_PREMIUM";
    public static String rewardedKey = "KEY_REWARDED";
    public static String firstRunKey = "KEY_FIRST_RUN_APP";
    public static final String serverUrl = String.valueOf(new char[]{'h', 't', 't', 'p', ':', '/', '/', 'c', 'd', 'n',
            '.', 's', 'a', 'm', 'p', 'l', 'e', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/'});
    public static final String serverOutputUrl = String.valueOf(new char[]{'h', 't', 't', 'p', ':', '/', '/', 'c', 'd', 'n',
            '.', 's', 'a', 'm', 'p', 'l', 'e', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e', '/', 'o', 'u', 't', 'p', 'u', 't',
            '/'});
    public static String pathKey = "path";
    public static String storiesActivityClass = "com.obravia.libstoryviewer.activity.StoriesActivity";

    static {
        new ArrayList<>();
    }
}
