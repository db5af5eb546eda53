/*
 * Abstract facade for app-open ads. Its getInstance returns AppOpenManagerImpl.getInstance, the
 * same object AdsApplication configures and registers in onCreate. Besides loading and showing, it
 * lets callers exclude activities or switch app-resume on or off for each activity.
 */
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public abstract class AppOpenManager {

    public abstract void showAd();

    public abstract void setLifecycleCallback(AdCallback lifecycleCallback);

    public static AppOpenManager getInstance() {
        return AppOpenManagerImpl.getInstance();
    }

    public abstract void loadAd();

    public abstract void addExcludedActivity(Class activityClass);

    public abstract void removeExcludedActivity(Class activityClass);

    public abstract void disableAppResumeWithActivity(Class activityClass);

    public abstract void enableAppResumeWithActivity(Class activityClass);

}
