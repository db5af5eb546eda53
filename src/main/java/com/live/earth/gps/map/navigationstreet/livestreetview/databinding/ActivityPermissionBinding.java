/*
 * Holds typed references to the permission layout: two SwitchCompat toggles, the container around
 * the notification switch, the Go text and two ad containers. inflate builds the view tree and
 * passes it to bind. bind resolves the six ids in order and either builds the binding or throws an
 * exception naming the first id that is missing. The fields are final, so a binding's views never
 * change after bind returns.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_permission: location and notification switches, Go and the ad slot.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchLocation;

  /**
   * Held separately from switchNotification. Both ids must exist in the layout, or bind throws.
   */
  @NonNull
  public final LinearLayout containerNotification;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView txtGo;

  /**
   * rlNative and frNativeAds are two distinct required views of different types, and bind throws
   * if either id is absent.
   */
  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final FrameLayout frNativeAds;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchLocation,
      @NonNull LinearLayout containerNotification,
      @NonNull SwitchCompat switchNotification,
      @NonNull TextView txtGo,
      @NonNull RelativeLayout rlNative,
      @NonNull FrameLayout frNativeAds) {
    this.rootView = rootView;
    this.switchLocation = switchLocation;
    this.containerNotification = containerNotification;
    this.switchNotification = switchNotification;
    this.txtGo = txtGo;
    this.rlNative = rlNative;
    this.frNativeAds = frNativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens explicitly below. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups stop at the first missing view. For example, if txtGo is absent, id is R.id.txtGo
    // when the block ends, and rlNative and frNativeAds are never checked.
    missingId: {
      id = R.id.switchLocation;
      SwitchCompat switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.containerNotification;
      LinearLayout containerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNotification == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.txtGo;
      TextView txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      id = R.id.rlNative;
      RelativeLayout rlNative = ViewBindings.findChildViewById(rootView, id);
      if (rlNative == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityPermissionBinding((LinearLayout) rootView, switchLocation, containerNotification, switchNotification, txtGo, rlNative, frNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
