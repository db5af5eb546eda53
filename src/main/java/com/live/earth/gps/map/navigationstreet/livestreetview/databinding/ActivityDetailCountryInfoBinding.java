/*
 * Inflates the country-detail screen's layout, or wraps an existing tree, and gathers its root and
 * fifteen child views into final fields. Both inflate overloads pass their result to bind, which
 * resolves the fifteen ids in a fixed order. bind constructs the binding only if every lookup
 * returns a view, and otherwise throws a NullPointerException naming the first id it failed on.
 * The child views are two ImageViews, one RecyclerView, two FrameLayouts, one LinearLayout and
 * nine TextViews. Every reference is set once and never reassigned.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for layout/activity_detail_country_info: one country's facts and its bordering countries.
 */
public final class ActivityDetailCountryInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two FrameLayout fields, with rlNative as the other. Only their ids tell them apart, so
   * each must carry its own id in the layout.
   */
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RecyclerView rcvBorderCountry;

  @NonNull
  public final FrameLayout rlNative;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvCallingCode;

  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDemonym;

  @NonNull
  public final TextView tvPopulation;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvCountryName;

  /**
   * A LinearLayout nested under the LinearLayout root. Like every other field, it must exist in
   * the layout or bind throws.
   */
  @NonNull
  public final LinearLayout lnBorder;

  /**
   * Nine parameters share the type TextView and two share FrameLayout. Reordering them here
   * without matching the call in bind would still compile but would put views in the wrong fields.
   */
  private ActivityDetailCountryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frAds,
      @NonNull ImageView imgBackView,
      @NonNull ImageView ivFlag,
      @NonNull RecyclerView rcvBorderCountry,
      @NonNull FrameLayout rlNative,
      @NonNull TextView tvAbbreviation,
      @NonNull TextView tvCallingCode,
      @NonNull TextView tvCapital,
      @NonNull TextView tvCurrency,
      @NonNull TextView tvDemonym,
      @NonNull TextView tvPopulation,
      @NonNull TextView tvRegion,
      @NonNull TextView tvTimezone,
      @NonNull TextView tvCountryName,
      @NonNull LinearLayout lnBorder) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.imgBackView = imgBackView;
    this.ivFlag = ivFlag;
    this.rcvBorderCountry = rcvBorderCountry;
    this.rlNative = rlNative;
    this.tvAbbreviation = tvAbbreviation;
    this.tvCallingCode = tvCallingCode;
    this.tvCapital = tvCapital;
    this.tvCurrency = tvCurrency;
    this.tvDemonym = tvDemonym;
    this.tvPopulation = tvPopulation;
    this.tvRegion = tvRegion;
    this.tvTimezone = tvTimezone;
    this.tvCountryName = tvCountryName;
    this.lnBorder = lnBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the root's layout attributes are resolved against it. The
    // manual attach below keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.activity_detail_country_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call, so that
      // combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCountryInfoBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Each failed check breaks out of this block to the throw after it. Only the first missing id
    // is ever reported, even when several are absent.
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rcvBorderCountry;
      RecyclerView rcvBorderCountry = ViewBindings.findChildViewById(rootView, id);
      if (rcvBorderCountry == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.tvAbbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tvCallingCode;
      TextView tvCallingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingCode == null) {
        break missingId;
      }

      id = R.id.tvCapital;
      TextView tvCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvCapital == null) {
        break missingId;
      }

      // For example, with tvCurrency and lnBorder both missing, eight lookups pass and the ninth
      // breaks out here. The message names tvCurrency, and lnBorder is never checked.
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDemonym;
      TextView tvDemonym = ViewBindings.findChildViewById(rootView, id);
      if (tvDemonym == null) {
        break missingId;
      }

      id = R.id.tvPopulation;
      TextView tvPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvPopulation == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvTimezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.lnBorder;
      LinearLayout lnBorder = ViewBindings.findChildViewById(rootView, id);
      if (lnBorder == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The argument order must follow the
      // constructor's parameter order exactly.
      return new ActivityDetailCountryInfoBinding((LinearLayout) rootView, frAds, imgBackView, ivFlag, rcvBorderCountry, rlNative, tvAbbreviation, tvCallingCode, tvCapital, tvCurrency, tvDemonym, tvPopulation, tvRegion, tvTimezone, tvCountryName, lnBorder);
    }
    // getResourceName converts the leftover id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
