/*
 * Holds typed references to the views of the my-location layout so callers need no findViewById
 * calls. Callers get an instance from inflate, which builds the view tree and hands it to bind, or
 * from bind on a tree that already exists. bind looks up each required id in turn. It returns a
 * filled binding only when all four are found, and otherwise throws naming the first id it could
 * not find. All fields are final and set once by the private constructor.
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

/**
 * Binding for layout/activity_my_location: My location: map, re-centre and share.
 */
public final class ActivityMyLocationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final TextView btnShareMyLocation;

  private ActivityMyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull FragmentContainerView fragment,
      @NonNull ImageView imgMyLocation,
      @NonNull TextView btnShareMyLocation) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.fragment = fragment;
    this.imgMyLocation = imgMyLocation;
    this.btnShareMyLocation = btnShareMyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the root
    // detached until the explicit addView below. A null parent is fine while attachToParent is
    // false, but true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, if imgMyLocation is absent, id holds
    // R.id.imgMyLocation when the block exits, and the btnShareMyLocation check never runs.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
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

      id = R.id.btnShareMyLocation;
      TextView btnShareMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMyLocation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every @NonNull field really is non-null.
      return new ActivityMyLocationBinding((LinearLayout) rootView, imgBackView, fragment, imgMyLocation, btnShareMyLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
