/*
 * Typed access to the views of the home-or-work layout, including two included sub-layouts that
 * get their own nested bindings. inflate loads the layout and passes its root to bind, which finds
 * each required view by id in field order. bind wraps the two includes in
 * LayoutDelayedBannerBinding and LayoutBannerControlBinding and returns one binding holding all of
 * them. A missing view ends the search and raises an exception naming it, so a partial binding is
 * never returned.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for layout/activity_add_favourite_home_work: Set home or work: map, done and the banner area.
 */
public final class ActivityAddFavouriteHomeWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final FrameLayout reBanner;

  /**
   * Nested binding built from the included view with id includeLayout; banner below is built the
   * same way from the view with id banner.
   */
  @NonNull
  public final LayoutDelayedBannerBinding includeLayout;

  @NonNull
  public final LayoutBannerControlBinding banner;

  private ActivityAddFavouriteHomeWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull ImageView imgDone,
      @NonNull ImageView imgMyLocation,
      @NonNull FragmentContainerView fragment,
      @NonNull FrameLayout reBanner,
      @NonNull LayoutDelayedBannerBinding includeLayout,
      @NonNull LayoutBannerControlBinding banner) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.imgMyLocation = imgMyLocation;
    this.fragment = fragment;
    this.reBanner = reBanner;
    this.includeLayout = includeLayout;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFavouriteHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFavouriteHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent applies the parent's layout params while keeping the layout
    // root as the returned view, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_favourite_home_work, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFavouriteHomeWorkBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups stop at the first null with id left on it: if reBanner is missing, the later include
    // lookups never run and the message names reBanner.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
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

      id = R.id.reBanner;
      FrameLayout reBanner = ViewBindings.findChildViewById(rootView, id);
      if (reBanner == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Found as a plain View and checked here only for presence; the nested binding's bind then
      // maps what is inside it.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      LayoutDelayedBannerBinding binding_includeLayout = LayoutDelayedBannerBinding.bind(includeLayout);

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      LayoutBannerControlBinding binding_banner = LayoutBannerControlBinding.bind(banner);

      // The cast requires rootView to be the LinearLayout root of this layout, and another view
      // type throws a ClassCastException.
      return new ActivityAddFavouriteHomeWorkBinding((LinearLayout) rootView, imgBackView, imgDone, imgMyLocation, fragment, reBanner, binding_includeLayout, binding_banner);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
