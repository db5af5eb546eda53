/*
 * Inflates the add-world-clock layout, or accepts an existing tree, and collects its root and five
 * child views into final fields. Both paths meet in bind. bind checks the ids one after another
 * and either returns a complete instance or throws, naming the first id it cannot find. No
 * instance exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_add_world_clock: time-zone list to add a world clock, with search.
 */
public final class ActivityAddWorldClockBinding implements ViewBinding {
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
  public final RecyclerView rcvWorldClock;

  /**
   * Reached only from bind, after all five lookups have returned non-null views of the declared
   * types.
   */
  private ActivityAddWorldClockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull EditText edtSearch,
      @NonNull ImageView ivSearch,
      @NonNull FrameLayout frameLoading,
      @NonNull RecyclerView rcvWorldClock) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.frameLoading = frameLoading;
    this.rcvWorldClock = rcvWorldClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent is used only to resolve the layout root's layout attributes, not to
    // attach. The addView below keeps the returned object the layout root.
    View root = inflater.inflate(R.layout.activity_add_world_clock, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so the flag needs
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWorldClockBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Each failed check breaks out of this block straight to the throw after it. The lookups share
    // one error path, and the earliest miss in order is the one reported.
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

      id = R.id.rcvWorldClock;
      RecyclerView rcvWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorldClock == null) {
        break missingId;
      }

      // Reached only when all five ids resolved. A root that is not a LinearLayout throws
      // ClassCastException at this cast instead.
      return new ActivityAddWorldClockBinding((LinearLayout) rootView, imgBackView, edtSearch, ivSearch, frameLoading, rcvWorldClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
