/*
 * Abstract revenue-reporting facade whose getInstance creates one shared AdjustImpl on first use
 * and stores it in AdjustImpl.instance.
 */
package com.nlbn.ads.util;

public abstract class Adjust {
    public abstract void reportRevenue(double value, String currencyCode);

    public static Adjust getInstance() {
        if (AdjustImpl.instance == null) {
            AdjustImpl.instance = new AdjustImpl();
        }
        return AdjustImpl.instance;
    }


}
