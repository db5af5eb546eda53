/*
 * Inflates the small native-ad layout used for parking items and keeps the root ConstraintLayout
 * in both root and contentLayout. The only way in is the three-argument inflate, which can also
 * add the root to a given parent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ItemAdsNativeSmallParkingBinding implements ViewBinding {

    // public attributes
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;

    public ItemAdsNativeSmallParkingBinding(final ConstraintLayout root, final ConstraintLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
    }

    public static ItemAdsNativeSmallParkingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps the returned view the layout root,
        // because inflating with attachToRoot true would return parent instead. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ads_native_small_parking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root is the content layout itself.
        return new ItemAdsNativeSmallParkingBinding((ConstraintLayout) root, (ConstraintLayout) root);
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
