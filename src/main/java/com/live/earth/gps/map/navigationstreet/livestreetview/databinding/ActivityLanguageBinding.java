/*
 * Gives the first-run language screen typed handles to the views of layout activity_language. An
 * inflate overload builds the tree and passes it to bind, which requires all five children to be
 * present before constructing the binding; the first absent one, in lookup order, aborts with an
 * exception. The root is cast to LinearLayout, so the layout must start with one.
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
 * Binding for layout/activity_language: first-run language list with Done, back and the native ad slot.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView recLanguage;

  @NonNull
  public final FrameLayout rlNative;

  @NonNull
  public final FrameLayout frNativeAds;

  /**
   * rlNative and frNativeAds are both FrameLayouts and adjacent in the argument list, so
   * exchanging them here or in bind's call still compiles yet swaps the two fields.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView btnDone,
      @NonNull RecyclerView recLanguage,
      @NonNull FrameLayout rlNative,
      @NonNull FrameLayout frNativeAds) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnDone = btnDone;
    this.recLanguage = recLanguage;
    this.rlNative = rlNative;
    this.frNativeAds = frNativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root is created without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; attaching, if asked
    // for, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Order of checks is ivBack, btnDone, recLanguage, rlNative, frNativeAds; only the first
    // failure is reported even when later views are missing too.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recLanguage;
      RecyclerView recLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recLanguage == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, ivBack, btnDone, recLanguage, rlNative, frNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
