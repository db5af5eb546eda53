/*
 * Wraps the Google Mobile Ads SDK for loading and showing interstitial ads behind a loading
 * dialog, loading native ads and binding them to a NativeAdView, and running a splash interstitial
 * and an intro interstitial, each with its own gating rules. The full-screen flows coordinate with
 * the AppOpenManagerImpl singleton: they turn app-resume ads off while an interstitial loads or
 * shows, and turn them back on when it closes or fails. State shared across calls is kept in
 * instance fields. These fields hold the pending splash ad and its showing flag, the last
 * dismissal time used for throttling, the shared loading dialog, and the canShowAd flag that
 * pauses background interstitial loads while a splash ad is pending. Results reach callers only
 * through AdCallback or NativeCallback methods, and paid events go to AdPaidEventListener or
 * SplashPaidEventListener.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.earth.gps.map.navigationstreet.livestreetview.Application;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.intro.IntroActivity;
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.billing.AppPurchase;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;
import com.nlbn.ads.nativeadvance.NativeAdmobPlugin;

import java.util.Calendar;

/**
 * The context field must be assigned before any method that checks the network or reads
 * preferences, because those methods dereference it without a null check.
 */
class AdmobImpl extends Admob {
    /**
     * Wall-clock milliseconds of the last dismissal in showInterstitial. It starts at 0, so the
     * first call is never throttled.
     */
    public long lastAdShownTime;
    /**
     * Threshold for the intro counter. Because showIntroInterstitial sets showCounter to this
     * value and then pre-increments it, the test reaches 4 >= 3 and passes on every call.
     */
    public final int counterStart = 3;
    public static AdmobImpl instance;
    public InterstitialAd interstitialAd;
    public int showCounter = 0;
    /**
     * Dialog shared by the splash and intro flows and by initialize. Each flow dismisses a showing
     * instance before replacing it, so at most one is left on screen.
     */
    public LoadingAdsDialog loadingDialog;
    /**
     * Per-ad-unit cap. Once the count stored under a unit id in setting_admod.pref reaches 100,
     * the intro ad is skipped.
     */
    public final int impressionLimit = 100;
    /**
     * Set to true when a splash show starts. It is cleared only when the app is in the background
     * or the show fails, and showAppOpenAd retries only while it is false.
     */
    public boolean splashShowing = false;
    /**
     * Always true, so the splash and intro full-screen callbacks never call onNextAction or
     * onAdClosed themselves; they only dismiss the dialog and restore flags.
     */
    public final boolean keepDialogOnFail = true;
    /**
     * Minimum gap after a dismissed interstitial before showInterstitial loads another one;
     * multiplied by 1000 to compare with milliseconds.
     */
    public int intervalSeconds = 20;
    public Context context;
    /**
     * Set to false from the moment a splash ad loads until a splash or intro ad is dismissed.
     * While it is false, loadInterstitial returns without loading and the intro ad is skipped.
     */
    public boolean canShowAd = true;
    public final boolean nativeAdEnabled = true;

    /**
     * Only closes a loading dialog left showing; no SDK setup happens here.
     */
    @Override
    public void initialize() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns true only when Helper.enabled is set, the context is the app's Application subclass,
     * and the stored "admob_network" preference is anything other than "organic". The cast to
     * AdsApplication throws ClassCastException if context is some other type.
     */
    @Override
    public boolean isInterstitialReady() {
        // Check if ad is enabled
        if (!Helper.enabled) return false;

        ((AdsApplication) context).getClass();
        // Side effect: the helper singleton is created lazily the first time this check runs.
        if (AppFlyerImpl.instance == null) {
            AppFlyerImpl.instance = new AppFlyerImpl();
        }

        AdsApplication application = (AdsApplication) context;
        application.getClass();
        // A context that is an AdsApplication but not this app's Application class yields false
        // before any preference is read.
        if (!(application instanceof Application)) return false;

        ((AdjustImpl) Adjust.getInstance()).getClass();
        PreferenceManager.instance.getClass();
        // The default "organic" means an unset preference also counts as not ready.
        String network = PreferenceManager.adsPreferences.getString("admob_network", "organic");

        if (!network.equals("organic")) {
            return true;
        }

        return false;
    }

    /**
     * Returns false when there is no active network at all (getActiveNetworkInfo gives null), or
     * when one exists but is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Loads an interstitial on demand and shows it as soon as it arrives, with a loading dialog
     * covering the wait. Every exit path (offline, throttled, dismissed, failed to show) calls
     * onNextAction then onAdClosed, except a load failure, which calls only onAdFailedToLoad.
     */
    @Override
    public void showInterstitial(final Activity activity, String interstitialId, final AdCallback callback) {
        if (!isNetworkAvailable()) {
            callback.onNextAction();
            callback.onAdClosed();
            return;
        }

        AppPurchase.getInstance().getClass();

        // Throttle example: if the last dismissal was at T and now is T+15000, then 15000 <= 20000
        // and the call is skipped. At T+20001 it proceeds. Only a dismissal updates
        // lastAdShownTime, so failed shows never start the cooldown.
        if (Calendar.getInstance().getTimeInMillis() - lastAdShownTime <= intervalSeconds * 1000L) {
            callback.onNextAction();
            callback.onAdClosed();
            return;
        }

        // App-resume ads are disabled for this activity class before loading starts. Every
        // callback path below re-enables them, so a resume during the load cannot stack an
        // app-open ad on the interstitial.
        if (AppOpenManagerImpl.getInstance().isInitialized) {
            AppOpenManagerImpl.getInstance().disableAppResumeWithActivity(activity.getClass());
        }

        AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(15000).build();

        // A fresh dialog per call, held locally rather than in loadingDialog, so this flow never
        // closes a splash or intro dialog.
        final LoadingAdsDialog dialog = new LoadingAdsDialog(activity);
        dialog.show();

        InterstitialAd.load(activity, interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(final InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                // Type 1 marks paid events from this show-on-load path, distinct from 0 for
                // preloads and 2 for native ads.
                interstitialAd.setOnPaidEventListener(new AdPaidEventListener(1, activity, interstitialAd, callback));

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Timestamp recorded at dismissal, not at show, so the interval counts
                        // from when the user gets back to the app.
                        lastAdShownTime = Calendar.getInstance().getTimeInMillis();

                        dialog.dismiss();

                        callback.onNextAction();
                        callback.onAdClosed();

                        if (AppOpenManagerImpl.getInstance().isInitialized) {
                            AppOpenManagerImpl.getInstance().isShowingAd = false;
                            AppOpenManagerImpl.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.

                        dialog.dismiss();

                        // A show failure is reported as a normal close, so the caller proceeds
                        // exactly as if the ad had been seen.
                        callback.onNextAction();
                        callback.onAdClosed();

                        if (AppOpenManagerImpl.getInstance().isInitialized) {
                            AppOpenManagerImpl.getInstance().isShowingAd = false;
                            AppOpenManagerImpl.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }

                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        super.onAdClicked();

                        FirebaseUtil.logUserClickAd(context, interstitialAd.getAdUnitId());
                    }
                });

                // isShowingAd is set only after show() returns and is cleared in the dismissed
                // callback.
                // A failure to show, reported after show() returns, clears it too.
                interstitialAd.show(activity);

                if (AppOpenManagerImpl.getInstance().isInitialized) {
                    AppOpenManagerImpl.getInstance().isShowingAd = true;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                dialog.dismiss();

                // Unlike the other paths, neither onNextAction nor onAdClosed is called here.
                // isShowingAd is left untouched because it was never set.
                callback.onAdFailedToLoad();

                if (AppOpenManagerImpl.getInstance().isInitialized) {
                    AppOpenManagerImpl.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
            }
        });
    }

    /**
     * The BannerPlugin constructor does the loading and display work; the instance is not kept.
     */
    @Override
    public void loadBanner(final Activity activity, final ViewGroup parentView, final ViewGroup shimmerViewContainer, final BannerPlugin.Config config) {
        new BannerPlugin(activity, parentView, shimmerViewContainer, config);
    }

    /**
     * Preloads an interstitial and hands it to the caller through onInterstitialLoad without
     * showing it. Showing is done later, for example through showIntroInterstitial.
     */
    @Override
    public void loadInterstitial(final Context context, final String adId, final AdCallback callback) {

        AppPurchase.getInstance().getClass();

        // Returns silently with no callback while a splash ad is pending or showing.
        if (!this.canShowAd) {
            return;
        }

        InterstitialAd.load(context, adId,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        if (callback != null) {
                            callback.onInterstitialLoad(interstitialAd);
                        }

                        // The paid listener is attached after the callback receives the ad; type 0
                        // marks preloaded interstitials.
                        interstitialAd.setOnPaidEventListener(new AdPaidEventListener(0, context, interstitialAd, callback));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Admob", loadAdError.getMessage());

                        if (callback != null) {
                            callback.onAdFailedToLoad();
                        }

                        callback.onAdClosed();
                    }
                });
    }

    /**
     * Loads a single native ad and reports it through NativeCallback. Offline or disabled cases
     * fail at once with onAdFailedToLoad, and no request is made.
     */
    @Override
    public void loadNativeAd(final NativeCallback callback, Context context, final String unitId) {
        AppPurchase.getInstance().getClass();

        if (!isNetworkAvailable()) {
            callback.onAdFailedToLoad();
            return;
        }

        if (!nativeAdEnabled) {
            callback.onAdFailedToLoad();
            return;
        }

        if (!isNetworkAvailable()) {
            callback.onAdFailedToLoad();
            return;
        }
        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            // OnLoadedListener implementation.
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                callback.onNativeAdLoaded(nativeAd);

                // This listener takes the unit id rather than the ad object; type 2 marks native
                // ads.
                nativeAd.setOnPaidEventListener(new AdPaidEventListener(2, context, unitId, callback));
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                callback.onAdFailedToLoad();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Impressions are forwarded so the caller can react once the native ad is actually
                // rendered.
                callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                // Log the click event.
                super.onAdClicked();

                FirebaseUtil.logUserClickAd(context, unitId);
            }
        })
                .withNativeAdOptions(adOptions)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void loadNativeAdvance(Context context, NativeAdView nativeView, ViewGroup rootView, ViewGroup lastView, NativeAdmobPlugin.NativeConfig config) {
        new NativeAdmobPlugin(context, nativeView, rootView, lastView, config);
    }


    /**
     * Waits 3000 ms, then loads the splash interstitial and shows it immediately through
     * showLoadedSplashAd. When offline, the caller still waits the same 3000 ms and then receives
     * onNextAction and onAdClosed. new Handler() binds to the calling thread's looper, so this
     * must run on a thread that has one, normally the main thread.
     */
    @Override
    public void showSplashInterstitial(final SplashActivity activity, final String interstitialId, final AdCallback callback) {
        if (isNetworkAvailable()) {
            AppPurchase.getInstance().getClass();

            // Any earlier splash ad is dropped before the new load, so showAppOpenAd cannot replay
            // a stale one.
            interstitialAd = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Load an ad.
                    final InterstitialAdLoadCallback interAdLoadCallback = new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdmobImpl.this.interstitialAd = null;

                            // Load failure gives onAdFailedToLoad plus onAdClosed, but not
                            // onNextAction.
                            callback.onAdFailedToLoad();
                            callback.onAdClosed();
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd splashAd) {
                            super.onAdLoaded(splashAd);
                            AdmobImpl.this.interstitialAd = splashAd;
                            // Ad ready
                            AppOpenManagerImpl.getInstance().appResumeEnabled = false;

                            // Blocks loadInterstitial and intro shows until this splash ad is
                            // dismissed.
                            AdmobImpl.this.canShowAd = false;

                            showLoadedSplashAd(callback, activity);
                        }
                    };

                    InterstitialAd.load(activity, interstitialId, adRequest, interAdLoadCallback);
                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onNextAction();
                        callback.onAdClosed();
                    }
                }
            }, 3000);
        }


    }

    /**
     * Retry hook for a splash ad that loaded while the app was in the background. After 3000 ms,
     * it shows the held ad if one is still pending and no splash show is in progress. It does
     * nothing when offline or when no ad is pending.
     */
    @Override
    public void showAppOpenAd(final Activity activity, final AdCallback callback) {
        if(isNetworkAvailable()) {
            new Handler(activity.getMainLooper())
                    .postDelayed(
                            () -> {
                                // interstitialAd is non-null here only when a splash load
                                // succeeded and the ad was neither dismissed nor failed to show.
                                if (interstitialAd != null) {
                                    if (!splashShowing) {
                                        Log.i("Admob", "show ad splash when show fail in background");
                                        showLoadedSplashAd(callback, activity);
                                    }
                                }

                            },
                            3000);
        }
    }

    /**
     * Shows the held splash ad behind a fresh loading dialog, 500 ms after the dialog appears.
     * This happens only when the app process is at least RESUMED. Otherwise the ad is kept and
     * splashShowing is reset so showAppOpenAd can retry it.
     */
    public void showLoadedSplashAd(final AdCallback callback, Activity activity) {

        Log.e("Admob", "onShowSplash: start");

        // Set before any checks, so a concurrent showAppOpenAd retry is suppressed even on the
        // early-exit path.
        this.splashShowing = true;

        if (interstitialAd == null) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            callback.onNextAction();
            callback.onAdClosed();
        } else {
            // Listeners are attached on every call, so a retry from showAppOpenAd replaces those
            // from the first attempt.
            interstitialAd.setOnPaidEventListener(new SplashPaidEventListener(0, this, callback));

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("Admob", "DismissedFullScreenContent Splash");
                    if (AppOpenManagerImpl.getInstance().isInitialized) {
                        AppOpenManagerImpl.getInstance().appResumeEnabled = true;
                    }

                    AdmobImpl.this.canShowAd = true;
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (callback != null) {
                        // keepDialogOnFail is always true, so this block never runs and the caller
                        // is not notified from here.
                        if (!keepDialogOnFail) {
                            callback.onNextAction();
                            callback.onAdClosed();
                        }
                    }
                    // Set the ad reference to null so you don't show the ad a second time.
                    interstitialAd = null;
                    // Left true after dismissal; with interstitialAd null, showAppOpenAd does
                    // nothing further anyway.
                    splashShowing = true;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    interstitialAd = null;
                    // Clearing both the ad and the flag ends the splash flow; no later retry is
                    // possible.
                    splashShowing = false;

                    Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    if (callback != null) {
                        if (!keepDialogOnFail) {
                            callback.onAdClosed();
                        }
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    splashShowing = true;

                    Log.e("Admob", "onAdShowedFullScreenContent ");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    FirebaseUtil.logUserClickAd(context, interstitialAd.getAdUnitId());
                }
            });

            Log.e("Admob", "onShowSplash: dialog");
            // Second null check: the ad may have been cleared between the first check and this
            // point by a callback that already fired.
            if (interstitialAd == null) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                callback.onNextAction();
                callback.onAdClosed();
                return;
            }
            // Showing from the background is skipped; ProcessLifecycleOwner reflects the whole
            // app, not just this activity.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    loadingDialog = new LoadingAdsDialog(activity);
                    // If the dialog cannot be shown, for example because the activity window is
                    // gone, the caller continues and the ad stays held without being shown.
                    try {
                        Log.e("Admob", "onShowSplash: dialog.show");
                        loadingDialog.show();
                    } catch (Exception e) {
                        callback.onNextAction();
                        callback.onAdClosed();
                        return;
                    }
                } catch (Exception e) {
                    Log.e("Admob", "onShowSplash: dialog.Exception");
                    // If building the dialog fails, the field is cleared so later dismiss calls
                    // skip it, and the ad is still shown below.
                    loadingDialog = null;
                    e.printStackTrace();
                }

                // Show the ad after a short delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when the delay expires, not when it was posted.
                        interstitialAd.show(activity);
                    }

                }, 500);


            } else {
                // Resetting the flag lets showAppOpenAd show the still-held ad once the app
                // returns.
                splashShowing = false;
                Log.e("Admob", "onShowSplash: fail on background");
            }
        }
    }

    /**
     * Binds each asset of a loaded native ad to the view with the matching R.id in the layout, and
     * hides views whose asset is missing. A layout without one of these ids leaves that getter
     * null, and the asset is skipped.
     */
    @Override
    public void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));

        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        if (nativeAdView.getHeadlineView() != null) {
            if (nativeAd.getHeadline() != null) {
                nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            } else {
                // INVISIBLE keeps the text view's space in the layout; only the icon uses GONE.
                nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAdView.getBodyView() != null) {
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (nativeAdView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (nativeAdView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                // GONE, unlike the text assets, removes the icon's space from the layout.
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                if (nativeAd.getIcon().getDrawable() != null) {
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                // The icon view is made visible even when the icon's drawable is null, which
                // leaves its previous image in place.
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (nativeAdView.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Registers the ad with its view last, after every asset view has been assigned and
        // filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Shows a preloaded intro interstitial subject to a per-unit daily cap, the canShowAd flag,
     * network state and foreground state. Every skip path calls only onAdClosed. The actual show
     * is delegated to ShowIntroAdTask, posted 800 ms after the loading dialog appears.
     */
    @Override
    public void showIntroInterstitial(final IntroActivity activity, final InterstitialAd mInterstitialAd, final AdCallback callback) {
        // Combined with the pre-increment below (3 becomes 4, and 4 >= 3), the counter check
        // always passes on this path.
        showCounter = counterStart;

        // While IS_FIRST_OPEN is true, KEY_FIRST_TIME is rewritten with the current time on every
        // call, so the daily reset in the else branch is reached only while the flag is false.
        if (activity.getSharedPreferences("setting.pref", Activity.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
            activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
            activity.getSharedPreferences("setting.pref", Activity.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true).apply();
        } else {
            // A missing KEY_FIRST_TIME defaults to now, which makes the elapsed time 0, so nothing
            // resets.
            long firstTime = activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
            // Reset the stored per-unit counts once a day has passed
            if ((System.currentTimeMillis() - firstTime) >= 1000 * 60 * 60 * 24) {
                // Clearing the file drops every per-unit count together with the old timestamp.
                // Example: firstTime = T and now = T + 86,400,000 gives exactly one day, so the
                // counts are reset.
                activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
            }
        }

        AppPurchase.getInstance().getClass();
        if (mInterstitialAd == null) {
            callback.onAdClosed();
        } else {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (AppOpenManagerImpl.getInstance().isInitialized) {
                        AppOpenManagerImpl.getInstance().appResumeEnabled = true;
                    }
                    AdmobImpl.this.canShowAd = true;
                    if (callback != null) {
                        if (!keepDialogOnFail) {
                            callback.onNextAction();
                            callback.onAdClosed();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    Log.e("Admob", "onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    if (callback != null) {
                        if (!keepDialogOnFail) {
                            callback.onNextAction();
                            callback.onAdClosed();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    String adsUnit = mInterstitialAd.getAdUnitId();
                    FirebaseUtil.logUserClickAd(activity, adsUnit);
                }
            });

            String id = mInterstitialAd.getAdUnitId();
            // The count is stored under the ad unit id itself; a unit never recorded reads as 0.
            int shownCount = activity.getSharedPreferences("setting_admod.pref", Activity.MODE_PRIVATE).getInt(id, 0);

            // At 100 or more, the ad is skipped but the full-screen callback attached above
            // remains on the ad object.
            if (shownCount >= impressionLimit) {
                callback.onAdClosed();
            } else {
                // canShowAd is false while a splash ad is pending or showing, which keeps the
                // intro ad from stacking on it.
                if (this.canShowAd) {

                    if (isNetworkAvailable()) {

                        if (++showCounter >= counterStart) {
                            // When the app is not at least RESUMED, neither the dialog nor the
                            // task is scheduled and no callback runs, but showCounter is still
                            // reset.
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                try {
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    loadingDialog = new LoadingAdsDialog(activity);
                                    try {
                                        loadingDialog.show();
                                    } catch (Exception e) {
                                        callback.onAdClosed();
                                        return;
                                    }
                                } catch (Exception e) {
                                    loadingDialog = null;
                                    e.printStackTrace();
                                }
                                // ShowIntroAdTask receives this instance, the callback, the
                                // activity and the ad, and runs after the dialog has been up for
                                // 800 ms.
                                new Handler().postDelayed(new ShowIntroAdTask(this, callback, activity, mInterstitialAd), 800);
                            }
                            // Reset after every attempt, whether or not the foreground check
                            // passed.
                            showCounter = 0;
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            callback.onAdClosed();
                        }
                    } else {
                        callback.onAdClosed();
                    }
                } else callback.onAdClosed();
            }
        }

    }

    /**
     * Runnable that dismisses the owner's shared loading dialog. The context must be an Activity,
     * because run casts it to check isDestroyed.
     */
    static class DismissLoadingDialogTask implements Runnable {
        public final AdmobImpl impl;
        public final Context context;

        public DismissLoadingDialogTask(AdmobImpl impl, Context context) {
            this.impl = impl;
            this.context = context;
        }

        @Override
        public final void run() {
            Dialog dialog = impl.loadingDialog;
            // The dismiss is skipped when the dialog is gone or hidden, or when the activity has
            // already been destroyed, since dismissing a dialog of a destroyed activity's window
            // can throw.
            if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
                impl.loadingDialog.dismiss();
            }
        }
    }
}
