package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the favourites binding, root and contentLayout arrive as separate arguments and may be
 * different views.
 */
public final class ItemAdsNativeSmallParkingBinding implements ViewBinding {

    // public attributes
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;

    public ItemAdsNativeSmallParkingBinding(final ConstraintLayout root, final ConstraintLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
