/*
 * Robolectric tests for the ElviFen interstitial. Once init has loaded a served ad, show opens a
 * dialog carrying the ad's text on another activity, and only the first time. A premium user gets
 * no dialog.
 */
package app.elvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.billing.PremiumPrefs;

@RunWith(RobolectricTestRunner.class)
public class ElviFenTest {
    /** PrefsStore keeps its first instance; the next test's application must make its own. */
    @After
    public void forgetPrefs() {
        PrefsStore.instance = null;
    }

    @Test
    public void initLoadsAndShowShowsOnce() {
        Activity edit = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the ad statics and binds preferences to this activity, so earlier tests leave
        // nothing loaded.
        AdState.reset(edit);
        // The served title is what the dialog is searched for below.
        InterstitialAd.serve("Big sale", "Half price today", "Shop now");
        ElviFen.init(edit, 5);
        // Lets the load started by init finish before show is called.
        shadowOf(Looper.getMainLooper()).idle();

        // A second activity shows the ad, so the loaded ad is not tied to the activity that loaded
        // it.
        Activity crop = Robolectric.buildActivity(Activity.class).setup().get();
        ElviFen.show(crop, 5);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        ArrayList<View> found = new ArrayList<>();
        shown.getWindow().getDecorView().findViewsWithText(found, "Big sale", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        ElviFen.show(crop, 5);
        // The second show opens no new dialog; the latest one is still the first.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumSeesNoInterstitial() {
        Activity edit = Robolectric.buildActivity(Activity.class).setup().get();
        AdState.reset(edit);
        // Set after reset, which re-initialises PremiumPrefs, and before init.
        PremiumPrefs.setPremium(true);
        InterstitialAd.serve("Big sale", "Half price today", "Shop now");
        ElviFen.init(edit, 5);
        shadowOf(Looper.getMainLooper()).idle();
        ElviFen.show(edit, 5);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
