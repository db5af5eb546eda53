// Stand-in for Google User Messaging Platform (UMP consent SDK), written for this project's callers.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
