/*
 * Binds one row layout with a flag image and a country-name text view under a LinearLayout root.
 * inflate inflates R.layout.item_border_country and calls bind. bind finds both children by id and
 * returns the holder, or throws naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/item_border_country: one bordering country: flag and name.
 */
public final class ItemBorderCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvCountryName;

  private ItemBorderCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlag,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorderCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A RecyclerView adds item views itself, so with one as parent attachToParent must be false; the
   * row then gets LayoutParams from it without being added.
   */
  @NonNull
  public static ItemBorderCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_border_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorderCountryBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Only two lookups: if ivFlag is absent, the error names it even when tvCountryName is absent
    // too.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemBorderCountryBinding((LinearLayout) rootView, ivFlag, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
