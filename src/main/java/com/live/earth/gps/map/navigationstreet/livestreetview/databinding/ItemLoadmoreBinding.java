/*
 * Inflates the load-more list item, whose root is a FrameLayout with no bound children, and
 * returns a binding around it.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ItemLoadmoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemLoadmoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so root stays the FrameLayout. parent must be non-null
    // when attachToParent is true, and a root of another type throws ClassCastException.
    View root = inflater.inflate(R.layout.item_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemLoadmoreBinding((FrameLayout) root);
  }
}
