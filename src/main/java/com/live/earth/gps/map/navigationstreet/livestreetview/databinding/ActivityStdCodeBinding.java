/*
 * Holds typed references to the STD-code layout: a back image, two CustomSpinnerView widgets, a
 * search text and a native-ad container. inflate builds the tree from the layout and passes it to
 * bind. bind resolves the five ids in order and returns a binding only if all are present;
 * otherwise it throws naming the first id that is missing. Fields are final and set once by the
 * private constructor.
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
import com.live.earth.gps.map.navigationstreet.livestreetview.customs.CustomSpinnerView;

/**
 * Binding for layout/activity_std_code: STD codes: country and area spinners, search button, native-ad slot.
 */
public final class ActivityStdCodeBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  /**
   * Both spinners are typed CustomSpinnerView. The view under each id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomSpinnerView spinnerCountry;

  @NonNull
  public final CustomSpinnerView spinnerCity;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RelativeLayout rlNative;

  private ActivityStdCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull CustomSpinnerView spinnerCountry,
      @NonNull CustomSpinnerView spinnerCity,
      @NonNull TextView btnSearch,
      @NonNull RelativeLayout rlNative) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerCity = spinnerCity;
    this.btnSearch = btnSearch;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below. attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_std_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStdCodeBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups stop at the first missing view. If spinnerCity is absent, id holds R.id.spinnerCity
    // and the exception names it, even if btnSearch is missing too.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      CustomSpinnerView spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      CustomSpinnerView spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.rlNative;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      // spinnerCountry and spinnerCity share a type, so swapping them here would compile; the
      // order must match the constructor's parameters.
      return new ActivityStdCodeBinding((LinearLayout) rootView, imgBackView, spinnerCountry, spinnerCity, btnSearch, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
