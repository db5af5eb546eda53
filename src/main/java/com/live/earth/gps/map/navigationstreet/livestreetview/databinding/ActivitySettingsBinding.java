/*
 * Holds typed references to the settings layout: a back image and four row containers. inflate
 * builds the tree from the layout and passes it to bind. bind resolves the five required ids in
 * order and returns a binding only if all are found; otherwise it throws naming the first missing
 * id. Fields are final and assigned once in the private constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_settings: settings screen: back, language, rate, share and privacy rows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The four rows are typed LinearLayout. A view under one of these ids that is not a LinearLayout
   * makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout lnLanguage;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final LinearLayout lnShareApp;

  @NonNull
  public final LinearLayout lnPrivacy;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull LinearLayout lnLanguage,
      @NonNull LinearLayout lnRate,
      @NonNull LinearLayout lnShareApp,
      @NonNull LinearLayout lnPrivacy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lnLanguage = lnLanguage;
    this.lnRate = lnRate;
    this.lnShareApp = lnShareApp;
    this.lnPrivacy = lnPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Checks stop at the first null. If lnRate and lnPrivacy are both missing, the exception names
    // only lnRate, because id still holds R.id.lnRate.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lnLanguage;
      LinearLayout lnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnLanguage == null) {
        break missingId;
      }

      id = R.id.lnRate;
      LinearLayout lnRate = ViewBindings.findChildViewById(rootView, id);
      if (lnRate == null) {
        break missingId;
      }

      id = R.id.lnShareApp;
      LinearLayout lnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lnShareApp == null) {
        break missingId;
      }

      id = R.id.lnPrivacy;
      LinearLayout lnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lnPrivacy == null) {
        break missingId;
      }

      // The four LinearLayout rows share a type, so their order here must match the constructor
      // parameters exactly; a swap would still compile.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnBack, lnLanguage, lnRate, lnShareApp, lnPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
