/*
 * Binds the permission dialog layout to fields for its close icon, message text, location and
 * notification buttons, and the native ad area. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. bind resolves six children by id under the root and passes them with
 * the root to the private constructor. A missing child stops binding with a NullPointerException
 * that carries the resource name.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/dialog_permission: permission bottom sheet: text, location and notification buttons, close, native ad slot.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtPermission;

  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView btnNotification;

  /**
   * rlNative and frNativeAds are found separately by id; bind does not check that one sits inside
   * the other.
   */
  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final FrameLayout frNativeAds;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView txtPermission,
      @NonNull TextView btnLocation,
      @NonNull TextView btnNotification,
      @NonNull RelativeLayout rlNative,
      @NonNull FrameLayout frNativeAds) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtPermission = txtPermission;
    this.btnLocation = btnLocation;
    this.btnNotification = btnNotification;
    this.rlNative = rlNative;
    this.frNativeAds = frNativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by hand below, so the view handed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Six lookups run in the order the fields are declared; if btnLocation and rlNative are both
    // missing, the block is left at btnLocation, so the message names only that one.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtPermission;
      TextView txtPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      TextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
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

      return new DialogPermissionBinding((LinearLayout) rootView, btnClose, txtPermission, btnLocation, btnNotification, rlNative, frNativeAds);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form,
    // which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
