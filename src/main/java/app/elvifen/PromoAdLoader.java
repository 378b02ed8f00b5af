package app.elvifen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.lib.core.config.AdConfig;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.house.sdk.ads.store.InHouseAdStore;

/**
 * Fills the house-app list the ad views promote from a JSON list of apps, read in the background from
 * the URL kept in the ad settings. Each entry has packageName, title, description, iconUrl, coverUrl
 * and launchActivity. A failed read leaves the list as it was.
 */
public class PromoAdLoader {
    public static void loadAd(Activity activity) {
        String url = PrefsStore.get().getString(AdConfig.KEY_HOUSE_APPS_URL, AdConfig.HOUSE_APPS_URL);
        // A stored empty URL falls back to the built-in one.
        if (TextUtils.isEmpty(url)) url = AdConfig.HOUSE_APPS_URL;
        final String source = url;
        // The network read runs off the main thread, since Android refuses network access on it.
        new Thread(() -> {
            try {
                List<InHouseApp> apps = parse(read(source));
                // The shared list changes only on the main thread and only after the whole
                // response parsed, so readers never see it half filled.
                new Handler(Looper.getMainLooper()).post(() -> {
                    InHouseAdStore.ads.clear();
                    InHouseAdStore.ads.addAll(apps);
                });
            } catch (Exception e) {
                Log.w("PromoAdLoader", "house apps not read from " + source + ": " + e);
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until the stream ends.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static List<InHouseApp> parse(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        List<InHouseApp> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Only packageName is required; a missing optional field becomes an empty string.
            apps.add(new InHouseApp(item.getString("packageName"), item.optString("title"), item.optString("description"),
                    item.optString("iconUrl"), item.optString("coverUrl"), item.optString("launchActivity")));
        }
        return apps;
    }
}
