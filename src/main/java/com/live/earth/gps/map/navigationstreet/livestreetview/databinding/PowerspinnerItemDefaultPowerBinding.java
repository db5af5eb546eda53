/*
 * Holds a spinner item whose root is an AppCompatTextView, plus a second text view reference.
 * There is no inflate or bind, so whoever constructs it must supply both views.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PowerspinnerItemDefaultPowerBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView secondText;

  public PowerspinnerItemDefaultPowerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
