/*
 * Binds one driving-route row layout to its inner LinearLayout and its name text view. inflate
 * inflates R.layout.item_driving_route, attaches it to the parent only on request, and passes the
 * root to bind. bind finds both children by id and returns the holder or throws a
 * NullPointerException naming the missing one.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/item_driving_route: One saved favourite in the driving-route strip.
 */
public final class ItemDrivingRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root, not the root itself: findChildViewById searches only
   * the root's descendants.
   */
  @NonNull
  public final LinearLayout itemViewDriving;

  @NonNull
  public final TextView tvName;

  private ItemDrivingRouteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemViewDriving,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemViewDriving = itemViewDriving;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    View root = inflater.inflate(R.layout.item_driving_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingRouteBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // itemViewDriving is checked before tvName, so a layout missing both reports itemViewDriving.
    missingId: {
      id = R.id.itemViewDriving;
      LinearLayout itemViewDriving = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDriving == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Root and itemViewDriving are different objects here, even though both are LinearLayouts.
      return new ItemDrivingRouteBinding((LinearLayout) rootView, itemViewDriving, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
