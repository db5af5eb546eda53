/*
 * Inflates the spinner body layout, a FrameLayout root containing a RecyclerView, and exposes the
 * root twice (as rootView and contentLayout) alongside the list. inflate throws a
 * NullPointerException naming recyclerView if that child is absent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class PowerspinnerLayoutBodyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public PowerspinnerLayoutBodyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PowerspinnerLayoutBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the root stays detached and its layout_ attributes are not
    // turned into LayoutParams until it is given a parent.
    View rootView = inflater.inflate(R.layout.powerspinner_layout_body, null, false);

    // The cast runs before the child lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when recyclerView exists.
    FrameLayout contentLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The same FrameLayout fills both rootView and contentLayout.
      return new PowerspinnerLayoutBodyBinding(contentLayout, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
