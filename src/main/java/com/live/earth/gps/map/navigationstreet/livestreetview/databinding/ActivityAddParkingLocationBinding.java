/*
 * Builds the add-parking-location screen's view tree, or wraps one that already exists, and holds
 * typed references to its root and six child views. Both inflate overloads end in bind. bind looks
 * up each id under the root in a fixed order and constructs an instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first id it could not find.
 * The fields are final and set once, so each instance stays tied to the one tree it was bound
 * against.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_add_parking_location: Add or edit a parking spot: name, map and native ad.
 */
public final class ActivityAddParkingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final EditText edtZoneName;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final FrameLayout rlNative;

  private ActivityAddParkingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull EditText edtZoneName,
      @NonNull ImageView imgDone,
      @NonNull ImageView imgMyLocation,
      @NonNull FragmentContainerView fragment,
      @NonNull FrameLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.edtZoneName = edtZoneName;
    this.imgDone = imgDone;
    this.imgMyLocation = imgMyLocation;
    this.fragment = fragment;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddParkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddParkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by passing true here. LayoutInflater returns the
    // parent when it attaches, but bind needs the inflated layout root.
    View root = inflater.inflate(R.layout.activity_add_parking_location, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call, so attachToParent
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddParkingLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.imgBackView;
      // The lookup is generic, so a view under this id that is not an ImageView makes the
      // assignment throw ClassCastException instead of yielding null.
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.edtZoneName;
      EditText edtZoneName = ViewBindings.findChildViewById(rootView, id);
      if (edtZoneName == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      return new ActivityAddParkingLocationBinding((LinearLayout) rootView, imgBackView, edtZoneName, imgDone, imgMyLocation, fragment, rlNative);
    }
    // getResourceName returns the package:type/entry form. For a layout lacking only rlNative, the
    // five earlier lookups pass and the message ends in :id/rlNative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
