/*
 * Holds the views of one country card: a flag image, a name text and a nested RecyclerView for
 * images. inflate loads item_world_tour and defers to bind. bind checks the three ids in a fixed
 * order and throws on the first one that is absent. Nothing here sets an adapter or layout manager
 * on the RecyclerView; the binding only locates it.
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
 * Binding for layout/item_world_tour: one world-tour card: flag, name, first attraction images.
 */
public final class ItemWorldTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlags;

  @NonNull
  public final TextView tvNameCountry;

  @NonNull
  public final RecyclerView lytImage;

  private ItemWorldTourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlags,
      @NonNull TextView tvNameCountry,
      @NonNull RecyclerView lytImage) {
    this.rootView = rootView;
    this.imgFlags = imgFlags;
    this.tvNameCountry = tvNameCountry;
    this.lytImage = lytImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView only after
    // inflation, while the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_world_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldTourBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Trace: if imgFlags and tvNameCountry exist but lytImage does not, id is R.id.lytImage at the
    // break, so the message names lytImage.
    missingId: {
      id = R.id.imgFlags;
      ImageView imgFlags = ViewBindings.findChildViewById(rootView, id);
      if (imgFlags == null) {
        break missingId;
      }

      id = R.id.tvNameCountry;
      TextView tvNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCountry == null) {
        break missingId;
      }

      id = R.id.lytImage;
      RecyclerView lytImage = ViewBindings.findChildViewById(rootView, id);
      if (lytImage == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException unless the layout's root is
      // a LinearLayout.
      return new ItemWorldTourBinding((LinearLayout) rootView, imgFlags, tvNameCountry, lytImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
