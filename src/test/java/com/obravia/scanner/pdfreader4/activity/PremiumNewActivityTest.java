/*
 * Drives the premium screen under Robolectric and checks what it lists, grants and shows. Each
 * test builds the activity through open(), which runs setup and then drains the main looper, so
 * the billing client's posted answers have arrived before any assertion. handPurchase goes one
 * step further: it pushes a single purchase through the client's deliverPurchasesForTest, whose
 * answer is also posted to the main thread, so a second idle is needed before PremiumPrefs,
 * dialogs and toasts are checked. Only the purchase state and signature differ between the
 * purchase tests.
 */
package com.obravia.scanner.pdfreader4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.pdf.editor.pdfviewer.pdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.billing.PremiumPrefs;

@RunWith(RobolectricTestRunner.class)
public class PremiumNewActivityTest {
    private static final String FOREVER = "com.photo.photocreatepdf4.iab.product.forever";

    private PremiumNewActivity open() {
        PremiumNewActivity activity = Robolectric.buildActivity(PremiumNewActivity.class).setup().get();
        // The client sets its ready flag inside a posted runnable, so without this idle a later
        // buy click would still meet a client that is not ready and answers as disconnected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The store answers the screen's listener with one purchase of the forever product in this state. */
    private PremiumNewActivity handPurchase(int state, String signature) throws Exception {
        PremiumNewActivity activity = open();
        // Hand-built JSON in the shape Purchase parses; for example, state 2 yields
        // "purchaseState":2 with a fixed token and acknowledged set to true.
        String json = "{\"productId\":\"" + FOREVER + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token\",\"acknowledged\":true}";
        // The delivery is posted to the main handler rather than run inline, which is why the
        // looper is idled right after it.
        activity.billingClient.deliverPurchasesForTest(Collections.singletonList(new Purchase(json, signature)));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsPremiumTools() {
        RecyclerView list = open().findViewById(R.id.rv_premium_tools);
        // The list has to be measured and laid out before it binds view holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 5 is the sixth and last of the six items counted above.
        TextView last = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tool_label);
        assertEquals("Premium", last.getText().toString());
    }

    @Test
    public void buyButtonRunsTheFlowAndGrantsNothing() {
        PremiumNewActivity activity = open();
        activity.findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The only evidence that the flow ran is the client's info log, which starts with
        // "launchBillingFlow " followed by the product id. Because the client answers
        // BILLING_UNAVAILABLE with no purchases, premium must stay unset and no dialog may appear.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(l -> l.msg.startsWith("launchBillingFlow " + FOREVER)));
        assertFalse(PremiumPrefs.isPremium());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void purchasedWithUnverifiedSignatureGrantsNothing() throws Exception {
        // State 1 is a completed purchase, but its signature must fail the screen's check, so
        // nothing is granted.
        handPurchase(1, "c2lnbmVkIGJ5IG5vYm9keQ==");
        assertFalse(PremiumPrefs.isPremium());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pendingPurchaseShowsItsToast() throws Exception {
        // State 2 is a pending purchase, and the signature is left empty.
        handPurchase(2, "");
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unspecifiedPurchaseClearsBothFlags() throws Exception {
        // Both flags are set beforehand so the test proves that state 0 actively clears them,
        // rather than only leaving them at their defaults.
        PremiumPrefs.setPremium(true);
        PremiumPrefs.setRemoveAd(true);
        handPurchase(0, "");
        assertFalse(PremiumPrefs.isPremium());
        assertFalse(PremiumPrefs.isRemoveAd());
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
    }
}
