/*
 * Robolectric tests of the exit dialog and its ads. They cover what the dialog shows with no ad, a
 * preloaded native ad or an in-house app, and how back and Quit behave. They also check that a
 * failed shared NativeAdManager load can be retried and when ad networks are off. setUp builds a
 * fresh activity and resets every ad static before each test, and PrefsStore is dropped after
 * each.
 */
package app.elvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAdsManager;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import app.ads.lib.core.config.AdConfig;
import app.billing.PremiumPrefs;
import app.promo.ads.core.session.ExitTracker;
import app.promo.house.sdk.ads.model.InHouseApp;
import app.promo.house.sdk.ads.store.InHouseAdStore;

@RunWith(RobolectricTestRunner.class)
public class ExitAdControllerTest {
    /** PrefsStore keeps its first instance; the next test's application must make its own. */
    @After
    public void forgetPrefs() {
        PrefsStore.instance = null;
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdState.reset(activity);
    }

    /**
     * Follows the back-press path: the dialog is shown only when ad networks are allowed, and the
     * latest dialog is returned whether or not a new one opened.
     */
    private Dialog backPressed() {
        if (ExitAdController.isAdNetworkAllowed()) ExitAdController.showExitDialog(activity);
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void noFillHidesTheAdBackDismissesQuitFinishes() {
        ExitAdController.prepareAdToShow(activity);
        // Twelve seconds of looper time let every pending load finish or give up, since nothing
        // was served.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Dialog dialog = backPressed();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.root_ad_view).getVisibility());

        // Back dismisses the dialog without finishing the activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = backPressed();
        // System.exit consults the security manager, so throwing from checkExit turns the process
        // exit into a SecurityException the test can catch. checkPermission is emptied so that
        // other checks, including removing the manager again, pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.tv_quit).performClick();
            // Reached only if Quit returned without calling System.exit.
            fail("quit must end the process");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        // Quit stores one exit in the ExitTracker count.
        assertEquals(1, PrefsStore.get().getInt(ExitTracker.KEY_EXIT_COUNT, 0));
    }

    @Test
    public void preloadedFacebookAdIsBound() {
        // The served texts must reappear in the title, body and call-to-action views.
        NativeAdsManager.serve("Fb Advertiser", "Fb body text", "Learn more");
        ExitAdController.prepareAdToShow(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Dialog dialog = backPressed();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.root_ad_view).getVisibility());
        assertEquals("Fb Advertiser", text(dialog, R.id.native_ad_title));
        assertEquals("Fb body text", text(dialog, R.id.native_ad_body));
        assertEquals("Learn more", text(dialog, R.id.native_cta));
    }

    @Test
    public void houseAppOpensItsStoreLink() {
        // Without prepareAdToShow, the dialog takes its content from this in-house entry.
        InHouseAdStore.ads.add(new InHouseApp("com.example.notes", "Notes", "Take notes", "", "", ""));
        Dialog dialog = backPressed();
        assertEquals("Notes", text(dialog, R.id.native_ad_title));
        dialog.findViewById(R.id.native_cta).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is the store prefix string with the entry's package name appended.
        assertEquals(activity.getString(R.string.powerads_link_googleplay) + "com.example.notes",
                intent.getDataString());
    }

    @Test
    public void aFailedSharedLoadIsTriedAgainByTheNextRequest() {
        NativeAdManager shared = NativeAdManager.getInstance();
        // With nothing served the first load fails and leaves state 0; the same shared instance
        // then loads successfully and reaches 2, so the failure is not kept.
        shared.loadManager(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shared.getLoadState());
        NativeAdsManager.serve("Fb Advertiser", "Fb body text", "Learn more");
        shared.loadManager(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shared.getLoadState());
    }

    @Test
    public void noNetAndPurchaseRules() {
        assertTrue(ExitAdController.isAdNetworkAllowed());
        // Storing the NO_NET network type in PrefsStore turns ad networks off.
        PrefsStore.get().putInt(AdConfig.KEY_NETWORK_TYPE, AdConfig.NetworkType.NO_NET.ordinal());
        assertFalse(ExitAdController.isAdNetworkAllowed());

        PremiumPrefs.setPremium(true);
        // For a premium user, loadManager returns null.
        assertNull(NativeAdManager.getInstance().loadManager(activity, null));
    }
}
