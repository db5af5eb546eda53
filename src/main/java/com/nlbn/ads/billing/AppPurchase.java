package com.nlbn.ads.billing;

/**
 * Billing singleton; nothing is bought in this build, so ads are never turned off by a purchase.
 */
public class AppPurchase {
    private static AppPurchase instance;

    public static AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }
}
