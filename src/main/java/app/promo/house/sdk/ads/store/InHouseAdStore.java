package app.promo.house.sdk.ads.store;

import java.util.ArrayList;
import java.util.List;

import app.promo.house.sdk.ads.model.InHouseApp;

/** The house apps the ad views may promote; PromoAdLoader fills it. */
public class InHouseAdStore {
    /**
     * Not synchronized; PromoAdLoader changes it only on the main thread.
     */
    public static final List<InHouseApp> ads = new ArrayList<>();
}
