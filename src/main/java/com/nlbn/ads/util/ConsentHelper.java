/*
 * Wraps one process-wide UMP ConsentInformation. getInstance builds the single holder on first
 * use, and canRequestAds, isPrivacyOptionsRequired and reset all read or change that same object.
 * Because of this, a consent update made through runUpdateOrShow is what the query methods report
 * afterwards.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * GDPR consent (UMP) for the whole app.
 */
public class ConsentHelper {
    private static ConsentHelper instance;
    public final ConsentInformation consentInformation;

    private ConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two instances.
     */
    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not keep the first caller's
            // Activity alive. Later calls ignore their context argument.
            instance = new ConsentHelper(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void reset() {
        consentInformation.reset();
    }

    /**
     * Updates the consent information, shows the consent form when one is required, then runs
     * onDone; onDone also runs when the update fails.
     */
    public void runUpdateOrShow(Activity activity, Runnable onDone) {
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> onDone.run()),
                formError -> onDone.run());
    }
}
