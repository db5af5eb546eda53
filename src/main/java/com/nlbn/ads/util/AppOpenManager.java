package com.nlbn.ads.util;

import com.live.earth.gps.map.navigationstreet.livestreetview.Application$onCreate$2;

/**
 * Facade whose getInstance always returns the shared AppOpenManagerImpl.
 */
public abstract class AppOpenManager {

    public abstract void showAd();

    public abstract void setLifecycleCallback(Application$onCreate$2 appLifecucleCallback);

    public static AppOpenManager getInstance() {
        return AppOpenManagerImpl.getInstance();
    }

    public abstract void loadAd();

    public abstract void addExcludedActivity(Class activityClass);

    public abstract void removeExcludedActivity(Class activityClass);

}
