/*
 * Holds typed references to the near-me layout: a back image, nine category text views and a frame
 * for a native ad. inflate builds the tree from the layout and passes it to bind. bind resolves
 * the eleven required ids one after another and constructs the binding only if every one is
 * present; otherwise it throws an exception naming the first id it did not find. All fields are
 * final and set once by the private constructor, so a binding is obtained only through bind or
 * inflate.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_near_me_location: Near me: nine place categories and a native ad.
 */
public final class ActivityNearMeLocationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Each category entry is typed TextView. The view under that id must be a TextView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView lnRestaurant;

  @NonNull
  public final TextView lnBars;

  @NonNull
  public final TextView lnCoffee;

  @NonNull
  public final TextView lnHotels;

  @NonNull
  public final TextView lnCinemas;

  @NonNull
  public final TextView lnSpas;

  @NonNull
  public final TextView lnATMs;

  @NonNull
  public final TextView lnShopping;

  @NonNull
  public final TextView lnGas;

  /**
   * Required like the others: bind throws if the layout lacks this id, whether or not anything is
   * ever placed in the frame.
   */
  @NonNull
  public final FrameLayout rlNative;

  private ActivityNearMeLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView lnRestaurant,
      @NonNull TextView lnBars,
      @NonNull TextView lnCoffee,
      @NonNull TextView lnHotels,
      @NonNull TextView lnCinemas,
      @NonNull TextView lnSpas,
      @NonNull TextView lnATMs,
      @NonNull TextView lnShopping,
      @NonNull TextView lnGas,
      @NonNull FrameLayout rlNative) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lnRestaurant = lnRestaurant;
    this.lnBars = lnBars;
    this.lnCoffee = lnCoffee;
    this.lnHotels = lnHotels;
    this.lnCinemas = lnCinemas;
    this.lnSpas = lnSpas;
    this.lnATMs = lnATMs;
    this.lnShopping = lnShopping;
    this.lnGas = lnGas;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearMeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearMeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is done separately below. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_near_me_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearMeLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Checks run in field order and stop at the first null. If both lnSpas and lnGas are missing,
    // id is left at R.id.lnSpas, so the message names only lnSpas.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnRestaurant;
      TextView lnRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (lnRestaurant == null) {
        break missingId;
      }

      id = R.id.lnBars;
      TextView lnBars = ViewBindings.findChildViewById(rootView, id);
      if (lnBars == null) {
        break missingId;
      }

      id = R.id.lnCoffee;
      TextView lnCoffee = ViewBindings.findChildViewById(rootView, id);
      if (lnCoffee == null) {
        break missingId;
      }

      id = R.id.lnHotels;
      TextView lnHotels = ViewBindings.findChildViewById(rootView, id);
      if (lnHotels == null) {
        break missingId;
      }

      id = R.id.lnCinemas;
      TextView lnCinemas = ViewBindings.findChildViewById(rootView, id);
      if (lnCinemas == null) {
        break missingId;
      }

      id = R.id.lnSpas;
      TextView lnSpas = ViewBindings.findChildViewById(rootView, id);
      if (lnSpas == null) {
        break missingId;
      }

      id = R.id.lnATMs;
      TextView lnATMs = ViewBindings.findChildViewById(rootView, id);
      if (lnATMs == null) {
        break missingId;
      }

      id = R.id.lnShopping;
      TextView lnShopping = ViewBindings.findChildViewById(rootView, id);
      if (lnShopping == null) {
        break missingId;
      }

      id = R.id.lnGas;
      TextView lnGas = ViewBindings.findChildViewById(rootView, id);
      if (lnGas == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. Nine arguments share the type TextView,
      // so swapping two of them would still compile; their order must match the constructor's
      // parameters exactly.
      return new ActivityNearMeLocationBinding((LinearLayout) rootView, ivBack, lnRestaurant, lnBars, lnCoffee, lnHotels, lnCinemas, lnSpas, lnATMs, lnShopping, lnGas, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
