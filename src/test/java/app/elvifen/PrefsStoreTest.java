/*
 * Checks that PrefsStore.put chooses the setter by the value's runtime type and writes nothing for
 * null or an unsupported type. It also checks that PremiumPrefs works on the same preferences
 * file, so a flag written through either class is read back through the other.
 */
package app.elvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.billing.PremiumPrefs;

/** AllPDFApplication sets up both stores on the one preferences file. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    @Test
    public void putDispatchesByTypeAndSharesTheFileWithPremiumPrefs() {
        PrefsStore store = PrefsStore.get();
        store.put("b", true);
        store.put("s", "text");
        store.put("i", 7);
        store.put("l", 8L);
        store.put("f", 1.5f);
        // Neither null nor a Date leaves a key behind, as the contains checks below require.
        store.put("n", null);
        store.put("d", new Date());
        assertTrue(store.getBoolean("b", false));
        assertEquals("text", store.getString("s", null));
        assertEquals(7, store.getInt("i", 0));
        assertEquals(8L, store.getLong("l", 0));
        assertEquals(1.5f, store.prefs.getFloat("f", 0), 0);
        assertFalse(store.prefs.contains("n"));
        assertFalse(store.prefs.contains("d"));

        PremiumPrefs.setPremium(true);
        assertTrue(store.getBoolean("KEY_PREMIUM", false));
        store.putBoolean("REMOVE_AD", true);
        assertTrue(PremiumPrefs.isRemoveAd());
    }
}
