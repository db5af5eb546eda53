/*
 * Gives typed access to the two text views of one clock-list row, both bound as TextView. The
 * inflate overloads load item_world_clock and pass the root to bind. bind looks up ivCountryName
 * and then tvCountryName, and constructs the binding only when both are found. Callers set the
 * text themselves.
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
 * Binding for layout/item_world_clock: one zone to add: flag emoji and country name.
 */
public final class ItemWorldClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivCountryName;

  @NonNull
  public final TextView tvCountryName;

  private ItemWorldClockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivCountryName,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryName = ivCountryName;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params;
    // attachToParent is handled by the addView call that follows.
    View root = inflater.inflate(R.layout.item_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldClockBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.ivCountryName;
      // Order matters for the error: if both views are absent, the exception names ivCountryName,
      // the first one checked.
      TextView ivCountryName = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemWorldClockBinding((LinearLayout) rootView, ivCountryName, tvCountryName);
    }
    // getResourceName gives the package:type/entry form, so a missing tvCountryName produces a
    // message ending in id/tvCountryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
