/* Stand-in for the Play billing service (Play Billing Library 4.x, com.android.billingclient.api): off a device
 * with the Play Store no purchase can be answered, so this answers as for a user who has paid nothing. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
