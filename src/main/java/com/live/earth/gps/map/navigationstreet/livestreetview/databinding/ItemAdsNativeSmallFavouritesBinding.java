/*
 * Inflates the small native-ad layout for the favourites list and exposes its root
 * ConstraintLayout twice, as rootView and as contentLayout, which are the same object. The
 * three-argument inflate delegates to the two-argument one and then optionally adds the root to
 * the parent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ItemAdsNativeSmallFavouritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ItemAdsNativeSmallFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ItemAdsNativeSmallFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so parent only supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    ItemAdsNativeSmallFavouritesBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemAdsNativeSmallFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null here; the root's layout_ attributes then have no parent to resolve
    // LayoutParams against.
    View root = inflater.inflate(R.layout.item_ads_native_small_favourites, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout contentLayout = (ConstraintLayout) root;

    // The root fills both fields because the layout has no separate content container.
    return new ItemAdsNativeSmallFavouritesBinding(contentLayout, contentLayout);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
