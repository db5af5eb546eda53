/*
 * Holds typed references to the world-clock layout: a back image, an add image, a RecyclerView and
 * a native-ad container. inflate builds the view tree and passes it to bind. bind resolves the
 * four ids in order and either builds the binding or throws naming the first id it did not find.
 * The binding only holds the views; it sets no adapter or layout manager on the list.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_world_clock: saved world clocks with add button and native-ad slot.
 */
public final class ActivityWorldClockBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView ivAddWorldClock;

  /**
   * The list is held as found, with no adapter or layout manager attached by this class.
   */
  @NonNull
  public final RecyclerView rcvWorldClock;

  @NonNull
  public final RelativeLayout rlNative;

  private ActivityWorldClockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull ImageView ivAddWorldClock,
      @NonNull RecyclerView rcvWorldClock,
      @NonNull RelativeLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.ivAddWorldClock = ivAddWorldClock;
    this.rcvWorldClock = rcvWorldClock;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Checks stop at the first null. For example, if rcvWorldClock is missing, id holds
    // R.id.rcvWorldClock and rlNative is never checked.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.ivAddWorldClock;
      ImageView ivAddWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWorldClock == null) {
        break missingId;
      }

      id = R.id.rcvWorldClock;
      RecyclerView rcvWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorldClock == null) {
        break missingId;
      }

      id = R.id.rlNative;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      // The two ImageViews share a type, so their order must match the constructor parameters;
      // swapping them would still compile.
      return new ActivityWorldClockBinding((LinearLayout) rootView, imgBackView, ivAddWorldClock, rcvWorldClock, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
