/*
 * Inflates the country-list screen's layout, or accepts an existing tree, and collects its root
 * and six child views into final fields. Both inflate overloads finish by calling bind. bind
 * resolves the ids in order and either constructs a full binding or throws a NullPointerException
 * carrying the first id it failed to find.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Binding for layout/activity_country_info: country list with search box, loading frame and native-ad slot.
 */
public final class ActivityCountryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final RecyclerView rcvCountryInfo;

  /**
   * A RelativeLayout here, so the view with this id must be a RelativeLayout or a subclass.
   * Otherwise bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlNative;

  /**
   * Private, so only bind creates instances, and only after all six lookups produced non-null
   * views.
   */
  private ActivityCountryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull EditText edtSearch,
      @NonNull ImageView ivSearch,
      @NonNull FrameLayout frameLoading,
      @NonNull RecyclerView rcvCountryInfo,
      @NonNull RelativeLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.frameLoading = frameLoading;
    this.rcvCountryInfo = rcvCountryInfo;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only lends layout parameters. Attaching is done below so
    // that inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_country_info, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryInfoBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // A failed lookup breaks out of this block to the throw just after it. This gives all six
    // checks one failure path.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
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

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      // If only this view is missing, four lookups have already passed, id is R.id.rcvCountryInfo,
      // and rlNative is never looked up.
      id = R.id.rcvCountryInfo;
      RecyclerView rcvCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountryInfo == null) {
        break missingId;
      }

      id = R.id.rlNative;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      return new ActivityCountryInfoBinding((LinearLayout) rootView, imgBackView, edtSearch, ivSearch, frameLoading, rcvCountryInfo, rlNative);
    }
    // getResourceName yields the package:type/entry form of the id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
