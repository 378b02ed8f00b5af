/* Stand-in for the Play billing service (Play Billing Library 4.x, com.android.billingclient.api): off a device
 * with the Play Store no purchase can be answered, so this answers as for a user who has paid nothing. */
package com.android.billingclient.api;

/** The token of the purchase to acknowledge. */
public class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
