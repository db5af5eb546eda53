/*
 * Gives the country attractions screen typed handles to the three views of layout
 * activity_list_world_tour under a LinearLayout root. bind finds the back image, title text and
 * attraction list by id, and constructs the binding only if all three are present; otherwise it
 * throws naming the first missing one. Both inflate overloads end in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_list_world_tour: attractions of one country.
 */
public final class ActivityListWorldTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rcvTouristAttraction;

  private ActivityListWorldTourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull TextView tvTitle,
      @NonNull RecyclerView rcvTouristAttraction) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.tvTitle = tvTitle;
    this.rcvTouristAttraction = rcvTouristAttraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListWorldTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListWorldTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is bound; parent, when non-null,
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_list_world_tour, parent, false);
    // Requires a non-null parent when true, since the attach happens after inflation instead of
    // inside it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListWorldTourBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Checks imgBackView, tvTitle, rcvTouristAttraction in turn; if tvTitle is absent the block
    // exits there and rcvTouristAttraction is never looked up.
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

      id = R.id.rcvTouristAttraction;
      RecyclerView rcvTouristAttraction = ViewBindings.findChildViewById(rootView, id);
      if (rcvTouristAttraction == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivityListWorldTourBinding((LinearLayout) rootView, imgBackView, tvTitle, rcvTouristAttraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
