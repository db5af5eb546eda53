/*
 * Base Application that sets up the ad stack at process start. It initialises the Mobile Ads SDK,
 * points the shared ads preferences at their file, switches on the app-open manager, reads the
 * interstitial interval from Remote Config and, for the app's own Application subclass, starts
 * Adjust attribution. Subclasses must supply getAppOpenAdId and may override getAdjustToken and
 * trackRevenue; FirebaseUtil calls trackRevenue for each paid impression. The shared singletons
 * are filled here, so code that uses them depends on onCreate having run first.
 */
package com.nlbn.ads.util;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.AdjustConfig;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AdsApplication extends Application {

    public static final int defaultInterval = 0;
    /**
     * FirebaseUtil calls this with each paid impression's revenue, already converted from micros
     * to currency units; it does nothing unless overridden.
     */
    public void trackRevenue(double value, String currencyCode) {

    }

    public abstract String getAppOpenAdId();

    public String getAdjustToken() {
        // Returns null unless overridden; the value is passed straight to AdjustConfig.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // The debug flag is set to false on every start, so the log line below always prints
        // false.
        AppUtil.isDebug = false;
        Log.i("Application", " run debug: " + AppUtil.isDebug);
        AdmobImpl admob = (AdmobImpl) Admob.getInstance();
        // secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this, new MobileAdsInitListener());
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(null).build());
        // Gives the shared AdmobImpl the application context.
        admob.context = this;

        // From here on, adsPreferences refers to the private "pref_ads_libs" preferences for the
        // rest of the process.
        PreferenceManager.instance = new PreferenceManager();
        (PreferenceManager.adsPreferences = getApplicationContext().getSharedPreferences("pref_ads_libs", MODE_PRIVATE)).edit();

        // The flags are set before the manager is registered, so it already has them when activity
        // and foreground events start arriving.
        AppOpenManagerImpl appOpenManager = AppOpenManagerImpl.getInstance();
        appOpenManager.appResumeEnabled = true;
        appOpenManager.isShowingAd = false;
        appOpenManager.application = this;
        appOpenManager.isInitialized = true;
        registerActivityLifecycleCallbacks(appOpenManager);
        // observe the process lifecycle to react when the app returns to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Remote Config may fetch again at most once every 30 seconds.
        builder.setMinimumFetchIntervalInSeconds(30L);
        FirebaseRemoteConfigSettings configSettings = builder.build();
        config.setConfigSettingsAsync(configSettings);
        config.fetch();
        // On success the interval comes from the interval_show_interstitial key, cast from long to
        // int; on failure it is 20 seconds. Both branches set the app-open ad id, and they do so
        // only when the fetch completes, not during onCreate.
        config.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                int interval = (int) config.getLong("interval_show_interstitial");

                ((AdmobImpl) Admob.getInstance()).intervalSeconds = interval;

                AppOpenManagerImpl.getInstance().appOpenAdId = this.getAppOpenAdId();


            } else {
                AppOpenManagerImpl.getInstance().appOpenAdId = this.getAppOpenAdId();
                ((AdmobImpl) Admob.getInstance()).intervalSeconds = 20;
            }
        });

        // Adjust starts only when this object is the app's own Application class. FirebaseUtil
        // checks the same type on the application stored in AdjustImpl before it sends ad revenue
        // to Adjust.
        if (this instanceof com.live.earth.gps.map.navigationstreet.livestreetview.Application) {
            Adjust adjust = Adjust.getInstance();
            String adjustToken = getAdjustToken();
            AdjustImpl adjustImpl = (AdjustImpl) adjust;
            adjustImpl.application = this;
            AdjustConfig adjustConfig = new AdjustConfig(this, adjustToken, "production");
            adjustConfig.setOnAttributionChangedListener(new AdjustAttributionListener(adjustImpl));
            com.adjust.sdk.Adjust.initSdk(adjustConfig);
            registerActivityLifecycleCallbacks(adjustImpl);
        }


        // StartupTask runs once on a separate thread, so onCreate does not wait for it.
        ScheduledExecutorService singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
        singleThreadExecutor.execute(new StartupTask(this));
        // The task still runs; the thread ends after it instead of idling for the whole process.
        singleThreadExecutor.shutdown();

    }

}
