package store;

/** Product ids of the Play store listing. */
public class PurchaseIds {
    /** Subscription ids start with this; the one-time products do not. */
    public static String subscriptionPrefix = "com.photo.photocreatepdf4.iab.subscription.";
    /** The product the purchase flow sells and handlePurchases grants. */
    public static String productId = "com.photo.photocreatepdf4.iab.product.forever";
}
