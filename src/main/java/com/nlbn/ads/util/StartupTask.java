package com.nlbn.ads.util;

import android.content.Context;

/**
 * Restores the paid-impression micros not yet reported, which FirebaseUtil saves after every
 * impression.
 */
class StartupTask implements Runnable {
    private final AdsApplication application;

    StartupTask(AdsApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        AppUtil.dailyRevenue = application.getSharedPreferences("ad_pref", Context.MODE_PRIVATE)
                .getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0);
    }
}
