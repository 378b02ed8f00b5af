/*
 * Runs Play Billing purchases and restores, and turns the results into stored flags and
 * confirmation dialogs. launchPurchaseFlow makes sure a connected client exists. purchaseItem then
 * queries product details, and handleSkuDetails either opens the purchase screen or calls
 * refreshPurchases to re-read what the user already owns. restorePurchases and handlePurchases
 * check each purchase's signature through verifyPurchaseSignature before they write the premium or
 * remove-ads flag in PremiumPrefs and show the matching dialog. refreshPurchases posts its results
 * to the UI thread before restorePurchases touches dialogs or the activity.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.dialogs.PremiumSuccessDialog;
import app.dialogs.RemoveAdsDialog;
import app.dialogs.RestartAppDialog;
import app.dialogs.SignatureVerifier;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import store.PurchaseIds;

import java.io.IOException;
import java.util.List;

public class BillingUtils {

    /**
     * The product type comes from the first id only: a leading subscription prefix means "subs",
     * anything else means "inapp". skusList must be non-empty and should hold ids of a single
     * type, and an empty list throws IndexOutOfBoundsException. canceled is passed on to
     * handleSkuDetails, where true opens the purchase screen and false only refreshes owned
     * purchases.
     */
    public static void purchaseItem(Activity activity, BillingClient billingClient, List<String> skusList, boolean canceled) {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        if (skusList.get(0).startsWith(PurchaseIds.subscriptionPrefix)) {
            builder.setSkusList(skusList);
            builder.setType("subs");
        } else {
            builder.setSkusList(skusList);
            builder.setType("inapp");
        }
        // The details query is asynchronous, so this method returns before handleSkuDetails runs.
        billingClient.querySkuDetailsAsync(builder.build(), (billingResult, skuDetailsList) -> {
            handleSkuDetails(activity, billingClient, billingResult, skuDetailsList, skusList, canceled);
        });
    }

    public static void showRemoveAdsDialog(Activity activity) {
        RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity);
        Window window = removeAdsDialog.getWindow();
        // Fills the whole screen and removes the default dialog background, so only the layout's
        // own views show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        removeAdsDialog.show();
    }

    public static void handleSkuDetails(Activity activity, BillingClient billingClient, BillingResult billingResult, List<SkuDetails> skuDetailsList, List<String> skusList, boolean canceled) {
        Log.d("BillingUtils_LOG", "onSkuDetailsResponse: ");
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        // billing response codes: 0 OK, 7 item already owned, the others are errors
        switch (responseCode) {
            case 0:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: OK");
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    // Only the first returned product is offered, even when several ids were
                    // queried.
                    if (canceled) {
                        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                        flowParams.setSkuDetails(skuDetailsList.get(0));
                        billingClient.launchBillingFlow(activity, flowParams.build());
                    } else {
                        refreshPurchases(activity, billingClient, skusList);
                    }
                } else {
                    // Reached for a null list as well as an empty one.
                    Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                }
                break;
            // These codes are only logged. The user gets no feedback and nothing is retried.
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 1:
            case 6:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 7:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: ITEM_ALREADY_OWNED");
                // An owned item skips the purchase screen and goes through restorePurchases
                // instead, so the stored flags match what the store reports.
                refreshPurchases(activity, billingClient, skusList);
                break;
            default:
                // Codes outside the known set are logged at the wtf level and otherwise ignored.
                Log.wtf("BillingUtils_LOG", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
        }
    }

    /**
     * Walks every id of every purchase. A purchased entry (state 1) whose id is in skusList and
     * whose signature verifies sets a flag. Subscription-prefixed ids and the lifetime product set
     * premium, and the remove-ads product sets remove-ads. Each flag is written, and its dialog
     * shown, only when it was false before, so repeated restores don't show the dialogs again.
     * Listed ids in other states are skipped without changing anything.
     */
    public static void restorePurchases(Activity activity, List<Purchase> purchaseList, List<String> skusList) {
        for (Purchase purchase : purchaseList) {
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                if (skusList.contains(purchase.getSkus().get(i))) {
                    if (purchase.getPurchaseState() == 1) {
                        Log.d("BillingUtils_LOG", "restorePurchases: sku = " + purchase.getSkus().get(i));
                        // A failed signature check returns from the whole method, so later ids and
                        // purchases in the list are never examined.
                        if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                            return;
                        }

                        // check Subscription lifetime
                        if (purchase.getSkus().get(i).startsWith(PurchaseIds.subscriptionPrefix)|| purchase.getSkus().get(i).equals("com.photo.photocreatepdf4.iab.product.forever")) {

                            if (!PremiumPrefs.isPremium()) {
                                PremiumPrefs.setPremium(true);
                                BillingUtils.showRestartDialog(activity);
                            }

                        // check Remove Ads
                        } else  if (purchase.getSkus().get(i).equals("com.photo.photocreatepdf4.iab.product.remove_ads")) {
                            if (!PremiumPrefs.isRemoveAd()) {
                                PremiumPrefs.setRemoveAd(true);
                                BillingUtils.showRemoveAdsDialog(activity);
                            }
                        }
                    }
                } else {
                    // An id missing from skusList clears both flags and recreates the activity.
                    Log.d("BillingUtils_LOG", "restorePurchases: SUBSCRIPTION_ID != sku");
                    PremiumPrefs.setPremium(false);
                    PremiumPrefs.setRemoveAd(false);
                    activity.recreate();
                }
            }
        }
    }

    /**
     * Issues two independent queries, one for one-time products and one for subscriptions. Each
     * result list goes to restorePurchases separately, and the two may finish in either order. A
     * non-zero response code is only logged, so that list is dropped and its flags stay as they
     * were.
     */
    public static void refreshPurchases(Activity activity, BillingClient billingClient, List<String> skusList) {
        billingClient.queryPurchasesAsync("inapp", (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() != 0) {
                Log.d("BillingUtils_LOG", "Problem getting purchases: " + billingResult.getDebugMessage());
            } else {
                Log.d("BillingUtils_LOG", "refreshPurchasesAsync: list_INAPP = " + purchaseList);
                // Posted to the UI thread because restorePurchases may show dialogs and recreate
                // the activity.
                activity.runOnUiThread(() -> {
                    restorePurchases(activity, purchaseList, skusList);
                });
            }
        });

        billingClient.queryPurchasesAsync("subs", (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() != 0) {
                Log.d("BillingUtils_LOG", "Problem getting subscriptions: " + billingResult.getDebugMessage());
            } else {
                Log.d("BillingUtils_LOG", "refreshPurchasesAsync: list_SUBS = " + purchaseList);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        restorePurchases(activity, purchaseList, skusList);
                    }
                });
            }
        });
    }

    /**
     * Uses the same full-screen, transparent-window setup as showRemoveAdsDialog.
     */
    public static void showPremiumSuccessDialog(Activity activity) {
        PremiumSuccessDialog successDialog = new PremiumSuccessDialog(activity);
        Window window = successDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();

    }

    /**
     * Handles purchase updates, but only for ids equal to PurchaseIds.productId. A purchased entry
     * with a valid signature is acknowledged if it hasn't been yet. Only an already acknowledged
     * purchase sets flags, so granting waits for a later call that sees it acknowledged.
     * ackPurchase receives the result of the acknowledgement.
     */
    public static void handlePurchases(Activity activity, List<Purchase> purchasesList, BillingClient billingClient, AcknowledgePurchaseResponseListener ackPurchase) {
        Log.d("BillingUtils_LOG", "handlePurchases:");
        for (Purchase purchase : purchasesList) {
            Log.d("BillingUtils_LOG", "handlePurchases: skulist = " + purchase.getSkus());
            for (int i = 0; i < purchase.getSkus().size(); i++) {
                if (PurchaseIds.productId.equals(purchase.getSkus().get(i))) {

                    if (purchase.getPurchaseState() == 1) {
                        // As in restorePurchases, a failed check returns from the whole method and
                        // skips all remaining purchases.
                        if (!verifyPurchaseSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                            return;
                        }

                        if (!purchase.isAcknowledged()) {
                            Log.d("BillingUtils_LOG", "handlePurchases: !isAcknowledged");
                            AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgePurchaseParams.setPurchaseToken(purchase.getPurchaseToken());
                            // Acknowledgement is asynchronous, and no flag is set on this pass.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build(), ackPurchase);
                        } else {
                            Log.d("BillingUtils_LOG", "handlePurchases: isAcknowledged");
                            // The premium and remove-ads checks are independent, so an id that
                            // matches neither sets nothing.
                            if (purchase.getSkus().get(i).startsWith(PurchaseIds.subscriptionPrefix)|| purchase.getSkus().get(i).equals("com.photo.photocreatepdf4.iab.product.forever")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsPremium" + PremiumPrefs.isPremium());
                                if (!PremiumPrefs.isPremium()) {
                                    PremiumPrefs.setPremium(true);
                                    Log.d("BillingUtils_LOG", "handlePurchases: after set Pre getIsPremium = " + PremiumPrefs.isPremium());
                                    BillingUtils.showRestartDialog(activity);
                                }
                            }

                            if (purchase.getSkus().get(i).equals("com.photo.photocreatepdf4.iab.product.remove_ads")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsRemoveAd" + PremiumPrefs.isRemoveAd());
                                if (!PremiumPrefs.isRemoveAd()) {
                                    PremiumPrefs.setRemoveAd(true);
                                    BillingUtils.showRemoveAdsDialog(activity);
                                }
                            }
                        }

                    } else if (PurchaseIds.productId.equals(purchase.getSkus().get(i))
                            && purchase.getPurchaseState() == 2) {
                        // State 2 is pending, and the flags are left unchanged.
                        Toast.makeText(activity, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();

                    } else if (PurchaseIds.productId.equals(purchase.getSkus().get(i))
                            && purchase.getPurchaseState() == 0) {
                        // State 0 is unspecified, and both flags are cleared.
                        PremiumPrefs.setPremium(false);
                        PremiumPrefs.setRemoveAd(false);
                        Toast.makeText(activity, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached for any other state value, which is only logged.
                        Log.d("BillingUtils_LOG", "handlePurchases: purchase = " + purchase + "\n" + purchase.getSkus());
                    }
                }
            }
        }
    }

    /**
     * Same full-screen setup as the other dialogs. RestartAppDialog recreates the activity once
     * its button is tapped.
     */
    public static void showRestartDialog(Activity activity) {
        RestartAppDialog successDialog = new RestartAppDialog(activity);
        Window window = successDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();
    }

    /**
     * If the given client isn't ready, this builds and connects a separate client, with skuDetails
     * as its purchase listener, and buys through it. That new client is local and isn't handed
     * back, so the caller's client stays unconnected. A failed setup is only logged, and a
     * disconnect is ignored.
     */
    public static void launchPurchaseFlow(Activity activity, BillingClient billingClient, PurchasesUpdatedListener skuDetails,
                                          List<String> skusList) {
        if (!billingClient.isReady()) {
            // Start setup. This is asynchronous and the specified listener will be called
            // once setup completes.
            BillingClient.Builder builder = BillingClient.newBuilder(activity);
            // Allows purchases to arrive in the pending state, which handlePurchases reports with
            // a toast.
            builder.enablePendingPurchases();
            builder.setListener(skuDetails);
            BillingClient billingClient2 = builder.build();

            billingClient2.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        // The BillingClient is ready.
                        BillingUtils.purchaseItem(activity, billingClient2, skusList, true);
                    } else {
                        Log.d("BillingUtils_LOG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } else {
            BillingUtils.purchaseItem(activity, billingClient, skusList, true);
        }
    }

    /**
     * Checks the purchase JSON against its signature using the embedded Base64 public key. A
     * malformed key comes back as an IOException and is reported as false. Null or empty inputs
     * also give false through SignatureVerifier.
     */
    public static boolean verifyPurchaseSignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv+S47SS+jWteHEAYidi+C7reqDmGvkA28e+7P8dgrV54sy/sVdHl4AT3h5ZXXpJzb/gEsZD6x15NkOdj5MZjnd6kPwVpQF2KiE8G6RIw11XcrzN82IXpJkfLR8/YVLV7a6dyouFAK9v3kIKdsV6w+FYnv9gOxTGI1tn+G/Lri4pe/XdVOOi1BClctYkZlhkSddQfRdz6VCsfyguOJ3yppyHCiINVwFTngfKTpdUWr9bi6uV/oPauTVJJ0UOoFzi/oARq3IsrMuCOLa1huw2j3gPi5t093Ixq3B/FGP86LUzLkYKQMv+YRb30IeX85YRnQCDP9pCySrsWg2GvIsrQ5QIDAQAB",
                    signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
}
