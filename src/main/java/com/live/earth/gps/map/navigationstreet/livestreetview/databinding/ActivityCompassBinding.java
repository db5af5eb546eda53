/*
 * Inflates the compass screen's layout, or wraps an existing tree, and keeps typed references to
 * its root and seven child views. Every path ends in bind, which walks the seven ids in a fixed
 * order. bind builds the instance only if all are found, and otherwise throws naming the first id
 * that is missing. Because the fields are final and filled in one constructor call, an instance
 * always holds a full set.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_compass: compass dial, heading, address and native-ad slot.
 */
public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LinearLayout nested inside the LinearLayout root. It is looked up by id like the others, and
   * lookup by id does not depend on whether the view is visible.
   */
  @NonNull
  public final LinearLayout viewNoSensor;

  @NonNull
  public final ImageView imageCompassNew;

  @NonNull
  public final TextView textViewBigNumber;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Private, fed only by bind with views that have passed their null checks. Three arguments share
   * the type TextView, so their order here must match the call in bind.
   */
  private ActivityCompassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout viewNoSensor,
      @NonNull ImageView imageCompassNew,
      @NonNull TextView textViewBigNumber,
      @NonNull TextView textViewLocation,
      @NonNull TextView tvOk,
      @NonNull FrameLayout frAds) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewNoSensor = viewNoSensor;
    this.imageCompassNew = imageCompassNew;
    this.textViewBigNumber = textViewBigNumber;
    this.textViewLocation = textViewLocation;
    this.tvOk = tvOk;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the layout root's layout attributes are resolved against it.
    // Attaching, if asked for, happens on the next lines so that the inflated root is what gets
    // bound.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Any failed check breaks out of this block to the throw that follows it. Lookups after the
    // failing one are never made.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewNoSensor;
      LinearLayout viewNoSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewNoSensor == null) {
        break missingId;
      }

      id = R.id.imageCompassNew;
      ImageView imageCompassNew = ViewBindings.findChildViewById(rootView, id);
      if (imageCompassNew == null) {
        break missingId;
      }

      id = R.id.textViewBigNumber;
      TextView textViewBigNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBigNumber == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // Reached only when all seven ids resolved. For example, if tvOk is absent, six lookups
      // succeed, the seventh breaks out with id set to R.id.tvOk, and frAds is never looked up.
      return new ActivityCompassBinding((LinearLayout) rootView, ivBack, viewNoSensor, imageCompassNew, textViewBigNumber, textViewLocation, tvOk, frAds);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
