/* Stand-in for the Play billing service (Play Billing Library 4.x, com.android.billingclient.api): off a device
 * with the Play Store no purchase can be answered, so this answers as for a user who has paid nothing. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once; finds every product asked for; owns no purchases; a purchase flow answers
 * BILLING_UNAVAILABLE and charges nothing; an acknowledgement answers OK. Every answer is posted to the
 * main thread. Purchases reach the update listener only through a test's own call to
 * {@link #deliverPurchasesForTest}.
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here. Play Billing needs it to bind to the store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                // Every product asked for is found, with only an id and a type. Play Billing
                // returns only products it knows.
                found.add(new SkuDetails(new JSONObject().put("productId", sku)
                        .put("type", params.getSkuType()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(answer, new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult answer = ready
                ? result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play Store here: nothing can be bought")
                : disconnected();
        Log.i(TAG, "launchBillingFlow " + params.getSkuDetails().getSku() + ": " + answer.getDebugMessage());
        if (listener != null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(answer, null));
        }
        return answer;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    /** Test hook, never called by the app: answers the update listener with these purchases, as the store would. */
    public void deliverPurchasesForTest(List<Purchase> purchases) {
        mainHandler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected: call startConnection first");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without a listener or pending-purchase support, where Play Billing 4.x throws
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
