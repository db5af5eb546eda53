/*
 * Gives the parking list screen typed handles to the views of layout
 * activity_list_parking_location. An inflate overload creates the tree, bind finds the five
 * required children by id in order, and the private constructor stores them with the root. Any
 * absent child stops bind with an exception naming it, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_list_parking_location: Parking list: suggest parking, add and the saved spots.
 */
public final class ActivityListParkingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  /**
   * The element with this id must be a TextView or subclass, or assigning the lookup result in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView rlSuggestParking;

  @NonNull
  public final ImageView ivAddParking;

  @NonNull
  public final RecyclerView rvZone;

  @NonNull
  public final FrameLayout rlNative;

  /**
   * imgBackView and ivAddParking are both ImageViews, so keeping this argument order in step with
   * bind's call is what keeps them from swapping.
   */
  private ActivityListParkingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull TextView rlSuggestParking,
      @NonNull ImageView ivAddParking,
      @NonNull RecyclerView rvZone,
      @NonNull FrameLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.rlSuggestParking = rlSuggestParking;
    this.ivAddParking = ivAddParking;
    this.rvZone = rvZone;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListParkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no container params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListParkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching is handled on
    // the next line.
    View root = inflater.inflate(R.layout.activity_list_parking_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListParkingLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookup order is imgBackView, rlSuggestParking, ivAddParking, rvZone, rlNative; with rvZone
    // and rlNative both absent, rvZone is the id reported.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.rlSuggestParking;
      TextView rlSuggestParking = ViewBindings.findChildViewById(rootView, id);
      if (rlSuggestParking == null) {
        break missingId;
      }

      id = R.id.ivAddParking;
      ImageView ivAddParking = ViewBindings.findChildViewById(rootView, id);
      if (ivAddParking == null) {
        break missingId;
      }

      id = R.id.rvZone;
      RecyclerView rvZone = ViewBindings.findChildViewById(rootView, id);
      if (rvZone == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      return new ActivityListParkingLocationBinding((LinearLayout) rootView, imgBackView, rlSuggestParking, ivAddParking, rvZone, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, in the form package:id/name, of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
