/*
 * Connects the distance-measuring layout to typed fields: a FragmentContainerView, a total text
 * view, a PowerSpinnerView and two image views. inflate turns R.layout.fragment_distance into
 * views and gives the root to bind. bind fetches the five children by id, stops at the first one
 * that is absent with a NullPointerException naming it, and otherwise returns the binding. Nothing
 * beyond the view references is stored.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner.PowerSpinnerView;

/**
 * Binding for layout/fragment_distance: Distance tab: map, unit spinner and total.
 */
public final class FragmentDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final TextView tvTotal;

  /**
   * Looked up under R.id.spinnerView, while FragmentAreaBinding uses R.id.spinnerArea, so code
   * handling both bindings cannot use one field name for the spinner.
   */
  @NonNull
  public final PowerSpinnerView spinnerView;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView ivUnDoPolygon;

  private FragmentDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment,
      @NonNull TextView tvTotal,
      @NonNull PowerSpinnerView spinnerView,
      @NonNull ImageView imgMyLocation,
      @NonNull ImageView ivUnDoPolygon) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.tvTotal = tvTotal;
    this.spinnerView = spinnerView;
    this.imgMyLocation = imgMyLocation;
    this.ivUnDoPolygon = ivUnDoPolygon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it when asked, so the view passed to
    // bind is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // If both imgMyLocation and ivUnDoPolygon are missing, id is R.id.imgMyLocation when the block
    // is left, and only that name appears in the message.
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      PowerSpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.ivUnDoPolygon;
      ImageView ivUnDoPolygon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnDoPolygon == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after every child lookup has succeeded.
      return new FragmentDistanceBinding((LinearLayout) rootView, fragment, tvTotal, spinnerView, imgMyLocation, ivUnDoPolygon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
