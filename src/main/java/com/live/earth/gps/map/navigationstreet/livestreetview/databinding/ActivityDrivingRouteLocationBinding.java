/*
 * Inflates the driving-route screen's layout, or wraps an existing tree, and keeps typed
 * references to its root and thirteen child views. Both inflate overloads end in bind, which
 * checks the thirteen ids one after another. bind builds the binding only if each resolves, and
 * otherwise throws with the first missing id in the message. The fields are final and filled in a
 * single constructor call, so an instance is complete or never exists.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_driving_route_location: Driving route: search, home/work, favourites strip and map.
 */
public final class ActivityDrivingRouteLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout nested under the root. The search views that follow are looked up from the
   * root, not from this view.
   */
  @NonNull
  public final LinearLayout ctSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final ImageView ivVoiceRoute;

  @NonNull
  public final TextView tvItemHome;

  @NonNull
  public final TextView tvItemWork;

  @NonNull
  public final RecyclerView rcvDrivingRoute;

  /**
   * Holds only the container view found by id, typed as FragmentContainerView. Lookup fails with
   * ClassCastException if the view under this id is a different class.
   */
  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView imgGetDriving;

  /**
   * Five parameters are ImageView and four are TextView. A reordering that is not mirrored in
   * bind's constructor call would compile and bind views to the wrong fields.
   */
  private ActivityDrivingRouteLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout ctSearch,
      @NonNull EditText edtSearch,
      @NonNull ImageView ivSearch,
      @NonNull ImageView ivVoiceSearch,
      @NonNull ImageView ivVoiceRoute,
      @NonNull TextView tvItemHome,
      @NonNull TextView tvItemWork,
      @NonNull RecyclerView rcvDrivingRoute,
      @NonNull FragmentContainerView fragment,
      @NonNull ImageView imgMyLocation,
      @NonNull ImageView imgGetDriving) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.tvTitle = tvTitle;
    this.ctSearch = ctSearch;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.ivVoiceSearch = ivVoiceSearch;
    this.ivVoiceRoute = ivVoiceRoute;
    this.tvItemHome = tvItemHome;
    this.tvItemWork = tvItemWork;
    this.rcvDrivingRoute = rcvDrivingRoute;
    this.fragment = fragment;
    this.imgMyLocation = imgMyLocation;
    this.imgGetDriving = imgGetDriving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingRouteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingRouteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the root's layout attributes are resolved against it.
    // Attaching happens below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_driving_route_location, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so that flag
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingRouteLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Any failed check breaks out of this block to the throw just after it. Later ids are then
    // never looked up.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ctSearch;
      LinearLayout ctSearch = ViewBindings.findChildViewById(rootView, id);
      if (ctSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // If the layout lacks only ivVoiceSearch, five lookups have passed and id is
      // R.id.ivVoiceSearch. The remaining seven are skipped, and the message names ivVoiceSearch.
      id = R.id.ivVoiceSearch;
      ImageView ivVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSearch == null) {
        break missingId;
      }

      id = R.id.ivVoiceRoute;
      ImageView ivVoiceRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceRoute == null) {
        break missingId;
      }

      id = R.id.tvItemHome;
      TextView tvItemHome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHome == null) {
        break missingId;
      }

      id = R.id.tvItemWork;
      TextView tvItemWork = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWork == null) {
        break missingId;
      }

      id = R.id.rcvDrivingRoute;
      RecyclerView rcvDrivingRoute = ViewBindings.findChildViewById(rootView, id);
      if (rcvDrivingRoute == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.imgGetDriving;
      ImageView imgGetDriving = ViewBindings.findChildViewById(rootView, id);
      if (imgGetDriving == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views. The argument order matches
      // the constructor's parameter list.
      return new ActivityDrivingRouteLocationBinding((LinearLayout) rootView, imgBackView, tvTitle, ctSearch, edtSearch, ivSearch, ivVoiceSearch, ivVoiceRoute, tvItemHome, tvItemWork, rcvDrivingRoute, fragment, imgMyLocation, imgGetDriving);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
