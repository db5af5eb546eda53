/*
 * Binds one language row whose FrameLayout root contains a flag image, a Lottie tap animation, a
 * radio button, an inner LinearLayout and a language name. inflate inflates R.layout.item_language
 * and passes the root to bind. bind resolves the five children by id in declaration order, throws
 * a NullPointerException naming the first absent one, and otherwise casts the root to FrameLayout
 * and builds the holder.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/item_language: one language row: flag, name, check and the tap hint.
 */
public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Unlike its LinearLayout-rooted neighbours, this root is a FrameLayout, and getRoot returns
   * that type; a LinearLayout root passed to bind fails the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Lottie animation view; bind only locates it, so starting, stopping or hiding the animation is
   * up to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieTap;

  /**
   * One RadioButton per row; the binding keeps no selection state, so a single choice across rows
   * has to be kept outside it.
   */
  @NonNull
  public final RadioButton rbSelect;

  /**
   * A LinearLayout inside the FrameLayout root, found as a child by id, not the root itself.
   */
  @NonNull
  public final LinearLayout lnItemLanguage;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFlag,
      @NonNull LottieAnimationView lottieTap,
      @NonNull RadioButton rbSelect,
      @NonNull LinearLayout lnItemLanguage,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.lottieTap = lottieTap;
    this.rbSelect = rbSelect;
    this.lnItemLanguage = lnItemLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups stop at the first null: if lottieTap is missing, rbSelect, lnItemLanguage and
    // tvLanguage are not searched.
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.lnItemLanguage;
      LinearLayout lnItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnItemLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all five children are found.
      return new ItemLanguageBinding((FrameLayout) rootView, imgFlag, lottieTap, rbSelect, lnItemLanguage, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
