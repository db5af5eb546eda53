/*
 * Wraps one inflated attraction row so callers reach its image and name views as typed fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind finds each child by id, stops at the first one that is absent, and otherwise builds
 * the binding through the private constructor. The fields are final and set once, so a binding
 * keeps pointing at the views of the row it was made from.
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
 * Binding for layout/item_tourist_attraction: one attraction: image and name.
 */
public final class ItemTouristAttractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTouristAttraction;

  @NonNull
  public final TextView tvNameTouristAttraction;

  private ItemTouristAttractionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTouristAttraction,
      @NonNull TextView tvNameTouristAttraction) {
    this.rootView = rootView;
    this.ivTouristAttraction = ivTouristAttraction;
    this.tvNameTouristAttraction = tvNameTouristAttraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouristAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated with no container, so a caller must add getRoot() to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouristAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tourist_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouristAttractionBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.ivTouristAttraction;
      ImageView ivTouristAttraction = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristAttraction == null) {
        break missingId;
      }

      id = R.id.tvNameTouristAttraction;
      TextView tvNameTouristAttraction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTouristAttraction == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast expects the layout's root to be a LinearLayout and throws
      // ClassCastException for any other root type.
      return new ItemTouristAttractionBinding((LinearLayout) rootView, ivTouristAttraction, tvNameTouristAttraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
