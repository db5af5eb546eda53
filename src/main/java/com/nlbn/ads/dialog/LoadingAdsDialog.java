package com.nlbn.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Full-screen "loading ad" dialog shown while an interstitial loads and opens; it cannot be
 * cancelled by the user.
 */
public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading_ads);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
