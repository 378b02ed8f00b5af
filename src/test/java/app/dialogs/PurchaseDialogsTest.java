/*
 * Robolectric tests for the BillingUtils purchase dialogs. The Continue button of the restart and
 * premium-success dialogs must close the dialog and recreate the activity after a delay, and the
 * remove-ads dialog's close icon must dismiss it.
 */
package app.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.billing.BillingUtils;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDialogsTest {
    /**
     * Shared by both Continue tests; premiumSuccess picks which dialog is shown.
     */
    private void assertContinueRecreatesAfterDelay(boolean premiumSuccess) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        if (premiumSuccess) {
            BillingUtils.showPremiumSuccessDialog(first);
        } else {
            BillingUtils.showRestartDialog(first);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_continue).performClick();
        assertFalse(dialog.isShowing());
        // After 900 ms the activity must still be the first one, and after 200 ms more it must be
        // a new one. So the recreation falls between 900 and 1100 ms after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertSame(first, controller.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotSame(first, controller.get());
    }

    @Test
    public void restartDialogContinueRecreatesActivity() {
        assertContinueRecreatesAfterDelay(false);
    }

    @Test
    public void premiumSuccessDialogContinueRecreatesActivity() {
        assertContinueRecreatesAfterDelay(true);
    }

    @Test
    public void removeAdsDialogCloseDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingUtils.showRemoveAdsDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
