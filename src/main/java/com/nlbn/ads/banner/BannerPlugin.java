/*
 * Builds and starts one banner in adContainer: an AdView sized to the screen width, wrapped in a
 * BaseAdView whose loadAd attaches a listener and requests an ad. Only a successful load calls
 * finishListener, so BaseAdView schedules reloads after successes alone; a failure ends the cycle.
 */
package com.nlbn.ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import listeners.LoadFinishedListener;

/**
 * Adds a full-width adaptive banner to adContainer and loads it at once; the shimmer placeholder
 * is hidden when the banner loads, and both are hidden when it fails.
 */
public class BannerPlugin {

    public BannerPlugin(Activity activity, ViewGroup adContainer, ViewGroup shimmer, Config config) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.adUnitId);
        // Width in dp is pixels divided by density: 1080 px at 2.75 gives 392 dp after truncation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        BaseAdView bannerView = new BaseAdView(activity, config.refreshRateSec, shimmer) {
            @Override
            public void loadAd(LoadFinishedListener finishListener) {
                // Each load sets a new listener, which replaces the previous one.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        shimmer.setVisibility(View.GONE);
                        finishListener.run();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        shimmer.setVisibility(View.GONE);
                        // finishListener is not called here, so no reload is scheduled.
                        adContainer.setVisibility(View.GONE);
                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
            }
        };
        bannerView.addView(adView);
        adContainer.addView(bannerView);
        // The view is attached to the container before the first load starts.
        bannerView.load();
    }

    public enum BannerType {
        Adaptive
    }

    public static class Config {
        public String adUnitId;
        /**
         * Adaptive is the only type, and the constructor does not read this field.
         */
        public BannerType type = BannerType.Adaptive;
        /** Seconds between banner reloads; 0 loads once. */
        public int refreshRateSec;
        /** Seconds between collapsible-banner fetches (remote "cb_fetch_interval"). */
        public int cbFetchIntervalSec;
    }
}
