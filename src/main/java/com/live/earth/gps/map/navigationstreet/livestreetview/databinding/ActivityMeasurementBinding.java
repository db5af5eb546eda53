/*
 * Gives the measurement screen typed handles to the views of layout activity_measurement: a back
 * image, three tab containers, two tab labels, the pager and the ad container. An inflate overload
 * creates the tree, bind resolves all eight children by id and builds the binding, and a missing
 * one throws before any instance exists. The root must be a LinearLayout because bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_measurement: Measurement: distance/area tabs over a pager and a native ad.
 */
public final class ActivityMeasurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  /**
   * tabAll has no matching label field, unlike tabFile with tvTabFile and tabFav with tvTabFav, so
   * only its container is reachable through this binding.
   */
  @NonNull
  public final LinearLayout tabAll;

  @NonNull
  public final LinearLayout tabFile;

  @NonNull
  public final TextView tvTabFile;

  @NonNull
  public final LinearLayout tabFav;

  @NonNull
  public final TextView tvTabFav;

  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final FrameLayout rlNative;

  /**
   * Three LinearLayout and two TextView arguments share types, so reordering tabAll, tabFile and
   * tabFav here or in bind's call still compiles but binds each tab to the wrong field.
   */
  private ActivityMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull LinearLayout tabAll,
      @NonNull LinearLayout tabFile,
      @NonNull TextView tvTabFile,
      @NonNull LinearLayout tabFav,
      @NonNull TextView tvTabFav,
      @NonNull ViewPager2 vpContainer,
      @NonNull FrameLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.tabAll = tabAll;
    this.tabFile = tabFile;
    this.tvTabFile = tvTabFile;
    this.tabFav = tabFav;
    this.tvTabFav = tvTabFav;
    this.vpContainer = vpContainer;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned to bind; a parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_measurement, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurementBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Checks run imgBackView, tabAll, tabFile, tvTabFile, tabFav, tvTabFav, vpContainer, rlNative;
    // with tvTabFile and vpContainer both absent, the exception names tvTabFile, the earlier one.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.tabAll;
      LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tabFile;
      LinearLayout tabFile = ViewBindings.findChildViewById(rootView, id);
      if (tabFile == null) {
        break missingId;
      }

      id = R.id.tvTabFile;
      TextView tvTabFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFile == null) {
        break missingId;
      }

      id = R.id.tabFav;
      LinearLayout tabFav = ViewBindings.findChildViewById(rootView, id);
      if (tabFav == null) {
        break missingId;
      }

      id = R.id.tvTabFav;
      TextView tvTabFav = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFav == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      // Reached only once all eight views are found; the cast requires a LinearLayout root.
      return new ActivityMeasurementBinding((LinearLayout) rootView, imgBackView, tabAll, tabFile, tvTabFile, tabFav, tvTabFav, vpContainer, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
