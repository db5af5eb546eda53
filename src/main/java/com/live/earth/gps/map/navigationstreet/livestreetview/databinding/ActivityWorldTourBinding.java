/*
 * Wraps the inflated world-tour screen so callers get typed references to its back image and its
 * RecyclerView instead of searching by id. Either inflate builds the view tree and hands it to
 * bind. bind looks up both children, throws a NullPointerException naming the first absent id, and
 * otherwise returns an instance holding the root and the two children.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_world_tour: world-tour country cards.
 */
public final class ActivityWorldTourBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final RecyclerView rcvWorldTour;

  private ActivityWorldTourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull RecyclerView rcvWorldTour) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.rcvWorldTour = rcvWorldTour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView means the returned root is always the
   * inflated view, not the parent; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWorldTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_world_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldTourBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null, so with imgBackView present but
    // rcvWorldTour absent, id holds R.id.rcvWorldTour when the block is left.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.rcvWorldTour;
      RecyclerView rcvWorldTour = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorldTour == null) {
        break missingId;
      }

      return new ActivityWorldTourBinding((LinearLayout) rootView, imgBackView, rcvWorldTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
