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

import d.b.a.a.b_2;
import d.b.a.a.c_2;
import d.b.a.a.e_2;
import d.b.a.a.f_2;
import d.b.a.a.h_2;
import d.b.a.a.n_2;
import d.b.a.a.o_2;
import store.PurchaseIds;

import java.io.IOException;
import java.util.List;

public class BillingUtils {

    public static void purchaseItem(Activity activity, c_2 billingClient, List<String> skusList, boolean canceled) {
        o_2.a builder = o_2.c();
        if (skusList.get(0).startsWith(PurchaseIds.subscriptionPrefix)) {
            builder.a(skusList);
            builder.a("subs");
        } else {
            builder.a(skusList);
            builder.a("inapp");
        }
        billingClient.a(builder.a(), (billingResult, skuDetailsList) -> {
            handleSkuDetails(activity, billingClient, billingResult, skuDetailsList, skusList, canceled);
        });
    }

    public static void showRemoveAdsDialog(Activity activity) {
        RemoveAdsDialog removeAdsDialog = new RemoveAdsDialog(activity);
        Window window = removeAdsDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        removeAdsDialog.show();
    }

    public static void handleSkuDetails(Activity activity, c_2 billingClient, h_2 billingResult, List<SkuDetails> skuDetailsList, List<String> skusList, boolean canceled) {
        Log.d("BillingUtils_LOG", "onSkuDetailsResponse: ");
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();

        // billing response codes: 0 OK, 7 item already owned, the others are errors
        switch (responseCode) {
            case 0:
                Log.d("BillingUtils_LOG", "onSkuDetailsResponse: OK");
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (canceled) {
                        f_2.a flowParams = f_2.i();
                        flowParams.a(skuDetailsList.get(0));
                        billingClient.a(activity, flowParams.a());
                    } else {
                        refreshPurchases(activity, billingClient, skusList);
                    }
                } else {
                    Toast.makeText(activity, "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                }
                break;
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
                refreshPurchases(activity, billingClient, skusList);
                break;
            default:
                Log.wtf("BillingUtils_LOG", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
        }
    }

    public static void restorePurchases(Activity activity, List<Purchase> purchaseList, List<String> skusList) {
        for (Purchase purchase : purchaseList) {
            for (int i = 0; i < purchase.e().size(); i++) {
                if (skusList.contains(purchase.e().get(i))) {
                    if (purchase.b() == 1) {
                        Log.d("BillingUtils_LOG", "restorePurchases: sku = " + purchase.e().get(i));
                        if (!verifyPurchaseSignature(purchase.a(), purchase.d())) {
                            return;
                        }

                        // check Subscription lifetime
                        if (purchase.e().get(i).startsWith(PurchaseIds.subscriptionPrefix)|| purchase.e().get(i).equals("com.photo.photocreatepdf4.iab.product.forever")) {

                            if (!PremiumPrefs.isPremium()) {
                                PremiumPrefs.setPremium(true);
                                BillingUtils.showRestartDialog(activity);
                            }

                        // check Remove Ads
                        } else  if (purchase.e().get(i).equals("com.photo.photocreatepdf4.iab.product.remove_ads")) {
                            if (!PremiumPrefs.isRemoveAd()) {
                                PremiumPrefs.setRemoveAd(true);
                                BillingUtils.showRemoveAdsDialog(activity);
                            }
                        }
                    }
                } else {
                    Log.d("BillingUtils_LOG", "restorePurchases: SUBSCRIPTION_ID != sku");
                    PremiumPrefs.setPremium(false);
                    PremiumPrefs.setRemoveAd(false);
                    activity.recreate();
                }
            }
        }
    }

    public static void refreshPurchases(Activity activity, c_2 billingClient, List<String> skusList) {
        billingClient.a("inapp", (billingResult, purchaseList) -> {
            if (billingResult.b() != 0) {
                Log.d("BillingUtils_LOG", "Problem getting purchases: " + billingResult.a());
            } else {
                Log.d("BillingUtils_LOG", "refreshPurchasesAsync: list_INAPP = " + purchaseList);
                activity.runOnUiThread(() -> {
                    restorePurchases(activity, purchaseList, skusList);
                });
            }
        });

        billingClient.a("subs", (billingResult, purchaseList) -> {
            if (billingResult.b() != 0) {
                Log.d("BillingUtils_LOG", "Problem getting subscriptions: " + billingResult.a());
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

    public static void showPremiumSuccessDialog(Activity activity) {
        PremiumSuccessDialog successDialog = new PremiumSuccessDialog(activity);
        Window window = successDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();

    }

    public static void handlePurchases(Activity activity, List<Purchase> purchasesList, c_2 billingClient, b_2 ackPurchase) {
        Log.d("BillingUtils_LOG", "handlePurchases:");
        for (Purchase purchase : purchasesList) {
            Log.d("BillingUtils_LOG", "handlePurchases: skulist = " + purchase.e());
            for (int i = 0; i < purchase.e().size(); i++) {
                if (PurchaseIds.productId.equals(purchase.e().get(i))) {

                    if (purchase.b() == 1) {
                        if (!verifyPurchaseSignature(purchase.a(), purchase.d())) {
                            return;
                        }

                        if (!purchase.f()) {
                            Log.d("BillingUtils_LOG", "handlePurchases: !isAcknowledged");
                            d.b.a.a.a.a_2 acknowledgePurchaseParams = d.b.a.a.a.b();
                            acknowledgePurchaseParams.a(purchase.c());
                            billingClient.a(acknowledgePurchaseParams.a(), ackPurchase);
                        } else {
                            Log.d("BillingUtils_LOG", "handlePurchases: isAcknowledged");
                            if (purchase.e().get(i).startsWith(PurchaseIds.subscriptionPrefix)|| purchase.e().get(i).equals("com.photo.photocreatepdf4.iab.product.forever")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsPremium" + PremiumPrefs.isPremium());
                                if (!PremiumPrefs.isPremium()) {
                                    PremiumPrefs.setPremium(true);
                                    Log.d("BillingUtils_LOG", "handlePurchases: after set Pre getIsPremium = " + PremiumPrefs.isPremium());
                                    BillingUtils.showRestartDialog(activity);
                                }
                            }

                            if (purchase.e().get(i).equals("com.photo.photocreatepdf4.iab.product.remove_ads")) {
                                Log.d("BillingUtils_LOG", "handlePurchases: getIsRemoveAd" + PremiumPrefs.isRemoveAd());
                                if (!PremiumPrefs.isRemoveAd()) {
                                    PremiumPrefs.setRemoveAd(true);
                                    BillingUtils.showRemoveAdsDialog(activity);
                                }
                            }
                        }

                    } else if (PurchaseIds.productId.equals(purchase.e().get(i))
                            && purchase.b() == 2) {
                        Toast.makeText(activity, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();

                    } else if (PurchaseIds.productId.equals(purchase.e().get(i))
                            && purchase.b() == 0) {
                        PremiumPrefs.setPremium(false);
                        PremiumPrefs.setRemoveAd(false);
                        Toast.makeText(activity, "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("BillingUtils_LOG", "handlePurchases: purchase = " + purchase + "\n" + purchase.e());
                    }
                }
            }
        }
    }

    public static void showRestartDialog(Activity activity) {
        RestartAppDialog successDialog = new RestartAppDialog(activity);
        Window window = successDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.show();
    }

    public static void launchPurchaseFlow(Activity activity, c_2 billingClient, n_2 skuDetails,
                                          List<String> skusList) {
        if (!billingClient.a()) {
            // Start setup. This is asynchronous and the specified listener will be called
            // once setup completes.
            c_2.a builder = c_2.a(activity);
            builder.b();
            builder.a(skuDetails);
            c_2 billingClient2 = builder.a();

            billingClient2.a(new e_2() {
                @Override
                public void b(h_2 billingResult) {
                    if (billingResult.b() == 0) {
                        // The BillingClient is ready.
                        BillingUtils.purchaseItem(activity, billingClient2, skusList, true);
                    } else {
                        Log.d("BillingUtils_LOG", "onPurchasesUpdated: Error " + billingResult.a());
                    }
                }

                @Override
                public void a() {
                }
            });
        } else {
            BillingUtils.purchaseItem(activity, billingClient, skusList, true);
        }
    }

    public static boolean verifyPurchaseSignature(String signedData, String signature) {
        try {
            return SignatureVerifier.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv+S47SS+jWteHEAYidi+C7reqDmGvkA28e+7P8dgrV54sy/sVdHl4AT3h5ZXXpJzb/gEsZD6x15NkOdj5MZjnd6kPwVpQF2KiE8G6RIw11XcrzN82IXpJkfLR8/YVLV7a6dyouFAK9v3kIKdsV6w+FYnv9gOxTGI1tn+G/Lri4pe/XdVOOi1BClctYkZlhkSddQfRdz6VCsfyguOJ3yppyHCiINVwFTngfKTpdUWr9bi6uV/oPauTVJJ0UOoFzi/oARq3IsrMuCOLa1huw2j3gPi5t093Ixq3B/FGP86LUzLkYKQMv+YRb30IeX85YRnQCDP9pCySrsWg2GvIsrQ5QIDAQAB",
                    signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
}
