/*
 * Binds a country list item, a RelativeLayout root holding an image and a name label. inflate
 * looks up the required children by ID and throws a NullPointerException naming the first one it
 * cannot find. The three-argument form wraps that and optionally attaches the root to parent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ItemCountryInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView countryName;

  public ItemCountryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countryImage, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.countryName = countryName;
  }

  @NonNull
  public static ItemCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemCountryInfoBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static ItemCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_country_info, parent, false);
    int id;
    // Each step stores the ID it is about to search for before looking, so a break leaves id on
    // the missing view. Only when all three are found does the return run; otherwise control falls
    // out of the block into the throw.
    missingId: {
      id = R.id.itemCountry;
      // itemCountry only has to exist; the binding does not keep it.
      LinearLayout itemCountry = ViewBindings.findChildViewById(rootView, R.id.itemCountry);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.ivCountryName;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, R.id.ivCountryName);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, R.id.tvCountryName);
      if (countryName == null) {
        break missingId;
      }

      return new ItemCountryInfoBinding((RelativeLayout) rootView, countryImage, countryName);
    }
    // getResourceName turns the numeric ID into its "package:id/name" text. For example, a missing
    // image produces a message ending in id/ivCountryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
