package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Dismisses impl's loading dialog if it is still showing and the activity is alive; context must
 * be an Activity.
 */
class AdmobImpl$31 implements Runnable {
    public final AdmobImpl impl;
    public final Context context;

    public AdmobImpl$31(AdmobImpl impl, Context context) {
        this.impl = impl;
        this.context = context;
    }

    @Override
    public final void run() {
        AdmobImpl impl = this.impl;
        Dialog dialog = impl.loadingDialog;
        // Skips dismissal once the activity is destroyed.
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            impl.loadingDialog.dismiss();
        }
    }
}
