/*
 * Binds a layout whose root FrameLayout is itself the delayedView, so the binding holds one view
 * under two names. inflate loads layout_delayed_banner and passes the root to bind, which needs no
 * id lookups.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/layout_delayed_banner: Banner area that the home/work screen hides while the keyboard is open.
 */
public final class LayoutDelayedBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout delayedView;

  private LayoutDelayedBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout delayedView) {
    this.rootView = rootView;
    this.delayedView = delayedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelayedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelayedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView call; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.layout_delayed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelayedBannerBinding bind(@NonNull View rootView) {
    // Both fields reference the same object, so this bind has no missing-view exception. A root
    // that is not a FrameLayout throws ClassCastException instead.
    return new LayoutDelayedBannerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
