/*
 * Checks through Robolectric that BillingUtils.purchaseItem, run on a connected BillingClient with
 * the premium flag already true, logs an empty subscription list. It also checks that the run
 * changes no flag and shows no dialog or toast.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilsTest {
    /** As the home screen's initBilling does it, with a premium flag set earlier. */
    @Test
    public void startCheckWithUnpaidServiceChangesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before connecting, so the assertions show that the flag survived rather than being
        // granted.
        PremiumPrefs.setPremium(true);
        List<String> skuList = new ArrayList<>();
        skuList.add("com.photo.photocreatepdf4.iab.product.forever");
        BillingClient client = BillingClient.newBuilder(activity).enablePendingPurchases()
                .setListener((billingResult, purchases) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is BillingResponseCode.OK. Any other setup result skips purchaseItem, and the
                // log assertion then fails.
                if (billingResult.getResponseCode() == 0) {
                    BillingUtils.purchaseItem(activity, client, skuList, false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Runs the queued main-looper work, where the setup and query callbacks are delivered,
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // This line under tag BillingUtils_LOG is the evidence that the subscription query ran and
        // came back empty.
        assertTrue(ShadowLog.getLogsForTag("BillingUtils_LOG").stream()
                .anyMatch(l -> l.msg.equals("refreshPurchasesAsync: list_SUBS = []")));
        assertTrue(PremiumPrefs.isPremium());
        assertFalse(PremiumPrefs.isRemoveAd());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }
}
