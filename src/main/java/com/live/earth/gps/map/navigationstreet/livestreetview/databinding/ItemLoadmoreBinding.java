package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single FrameLayout and exposes no child views; getRoot returns that view.
 */
public final class ItemLoadmoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLoadmoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
