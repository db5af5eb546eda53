/*
 * Holds typed references to the rating dialog's views under a LinearLayout root: a status image,
 * two text lines, five star images and two text buttons. Callers create it through inflate, which
 * inflates R.layout.dialog_rating and delegates to bind, or they call bind directly on an already
 * inflated tree. bind resolves the ten children one after another and either returns a fully
 * populated instance or throws, so every public field of a returned object is non-null.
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
 * Binding for layout/dialog_rating: rate-app dialog: face image, title, description, five stars, rate and later buttons.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtOhno;

  @NonNull
  public final TextView txtDes;

  /**
   * The stars are five separate fields with no array, so code that changes all of them must touch
   * each one; the fifth is img5Star, not imgStar5.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView img5Star;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txtMaybe;

  /**
   * Private, so instances come only from bind, which has found every argument in the tree before
   * calling it.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatus,
      @NonNull TextView txtOhno,
      @NonNull TextView txtDes,
      @NonNull ImageView imgStar1,
      @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3,
      @NonNull ImageView imgStar4,
      @NonNull ImageView img5Star,
      @NonNull TextView txtRateUs,
      @NonNull TextView txtMaybe) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.txtOhno = txtOhno;
    this.txtDes = txtDes;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.img5Star = img5Star;
    this.txtRateUs = txtRateUs;
    this.txtMaybe = txtMaybe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case throws
      // NullPointerException here, before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // With ten required children, the first absent one in declaration order is reported: a layout
    // lacking img5Star and txtMaybe fails on img5Star after the first seven lookups succeed.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txtOhno;
      TextView txtOhno = ViewBindings.findChildViewById(rootView, id);
      if (txtOhno == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.imgStar1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.imgStar2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.imgStar3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.imgStar4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img5Star;
      ImageView img5Star = ViewBindings.findChildViewById(rootView, id);
      if (img5Star == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtMaybe;
      TextView txtMaybe = ViewBindings.findChildViewById(rootView, id);
      if (txtMaybe == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share the type ImageView or TextView, so
      // swapping two of them would still compile.
      return new DialogRatingBinding((LinearLayout) rootView, imgStatus, txtOhno, txtDes, imgStar1, imgStar2, imgStar3, imgStar4, img5Star, txtRateUs, txtMaybe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
