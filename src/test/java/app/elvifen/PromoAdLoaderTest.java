/*
 * Checks that PromoAdLoader reads the house-app list from the address stored under
 * AdConfig.KEY_HOUSE_APPS_URL and fills the static InHouseAdStore.ads with one InHouseApp per JSON
 * object, in file order. The address is a file URI in the activity's cache directory, so no
 * network is involved. The list fills after loadAd returns, so the test polls, sleeping and
 * draining the main looper in turn.
 */
package app.elvifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.lib.core.config.AdConfig;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.house.sdk.ads.store.InHouseAdStore;

@RunWith(RobolectricTestRunner.class)
public class PromoAdLoaderTest {
    /** PrefsStore keeps its first instance; the next test's application must make its own. */
    @After
    public void forgetPrefs() {
        PrefsStore.instance = null;
    }

    @Test
    public void readsTheJsonListIntoTheHouseApps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdState.reset(activity);
        File json = new File(activity.getCacheDir(), "apps.json");
        // The second object has only a package name and a title, so the parser must accept entries
        // with fields missing.
        Files.write(json.toPath(), ("[{\"packageName\":\"com.example.notes\",\"title\":\"Notes\","
                + "\"description\":\"Take notes\",\"iconUrl\":\"http://cdn.example/i.png\","
                + "\"coverUrl\":\"http://cdn.example/c.png\",\"launchActivity\":\"com.example.notes.Main\"},"
                + "{\"packageName\":\"com.example.paint\",\"title\":\"Paint\"}]").getBytes(StandardCharsets.UTF_8));
        PrefsStore.get().putString(AdConfig.KEY_HOUSE_APPS_URL, json.toURI().toString());

        PromoAdLoader.loadAd(activity);
        // Polls up to 250 rounds of 20 ms, about five seconds, and stops as soon as the list is
        // non-empty; if it stays empty the size assertion fails.
        for (int i = 0; i < 250 && InHouseAdStore.ads.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, InHouseAdStore.ads.size());
        InHouseApp notes = InHouseAdStore.ads.get(0);
        assertEquals("com.example.notes", notes.getPackageName());
        assertEquals("Notes", notes.getTitle());
        assertEquals("Take notes", notes.getDescription());
        assertEquals("http://cdn.example/c.png", notes.getCoverUrl());
        assertEquals("com.example.notes.Main", notes.getLaunchActivity());
        assertEquals("Paint", InHouseAdStore.ads.get(1).getTitle());
    }
}
