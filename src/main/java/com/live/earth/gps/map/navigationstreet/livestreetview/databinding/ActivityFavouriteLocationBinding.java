/*
 * Inflates the favourites screen's layout, or wraps an existing tree, and collects its root and
 * thirteen child views into final fields. Both inflate overloads hand their tree to bind. bind
 * resolves the thirteen ids in order and constructs the binding only if all are found. Otherwise
 * it throws a NullPointerException that names the first missing id. Ten of the child views are
 * TextViews, two are ImageViews and one is a RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_favourite_location: Favourites screen: home/work shortcuts and the saved favourites list.
 */
public final class ActivityFavouriteLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  /**
   * Declared TextView despite its name. The view under this id must be a TextView or a subclass,
   * or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ctrLayoutHome;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView lnEdit;

  @NonNull
  public final TextView lnCopy;

  @NonNull
  public final TextView lnShare;

  @NonNull
  public final TextView ctrLayoutWork;

  @NonNull
  public final TextView tvAddressWork;

  @NonNull
  public final TextView lnEditWork;

  @NonNull
  public final TextView lnCopyWork;

  @NonNull
  public final TextView lnShareWork;

  @NonNull
  public final ImageView ivAddFavourite;

  @NonNull
  public final RecyclerView rvZone;

  /**
   * Ten parameters share the type TextView. Swapping two here without the same change in bind's
   * constructor call would compile but put views in the wrong fields.
   */
  private ActivityFavouriteLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackView,
      @NonNull TextView ctrLayoutHome,
      @NonNull TextView tvAddress,
      @NonNull TextView lnEdit,
      @NonNull TextView lnCopy,
      @NonNull TextView lnShare,
      @NonNull TextView ctrLayoutWork,
      @NonNull TextView tvAddressWork,
      @NonNull TextView lnEditWork,
      @NonNull TextView lnCopyWork,
      @NonNull TextView lnShareWork,
      @NonNull ImageView ivAddFavourite,
      @NonNull RecyclerView rvZone) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.ctrLayoutHome = ctrLayoutHome;
    this.tvAddress = tvAddress;
    this.lnEdit = lnEdit;
    this.lnCopy = lnCopy;
    this.lnShare = lnShare;
    this.ctrLayoutWork = ctrLayoutWork;
    this.tvAddressWork = tvAddressWork;
    this.lnEditWork = lnEditWork;
    this.lnCopyWork = lnCopyWork;
    this.lnShareWork = lnShareWork;
    this.ivAddFavourite = ivAddFavourite;
    this.rvZone = rvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the root's layout attributes are resolved against it. The
    // manual attach keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_favourite_location, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so that case
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteLocationBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. The first miss in order
    // is the only one reported.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.ctrLayoutHome;
      TextView ctrLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (ctrLayoutHome == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.lnEdit;
      TextView lnEdit = ViewBindings.findChildViewById(rootView, id);
      if (lnEdit == null) {
        break missingId;
      }

      id = R.id.lnCopy;
      TextView lnCopy = ViewBindings.findChildViewById(rootView, id);
      if (lnCopy == null) {
        break missingId;
      }

      id = R.id.lnShare;
      TextView lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      // The five ids from here to lnShareWork are looked up in the same order as the five before
      // them. If ctrLayoutWork alone is missing, six lookups pass and the message names
      // ctrLayoutWork.
      id = R.id.ctrLayoutWork;
      TextView ctrLayoutWork = ViewBindings.findChildViewById(rootView, id);
      if (ctrLayoutWork == null) {
        break missingId;
      }

      id = R.id.tvAddressWork;
      TextView tvAddressWork = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWork == null) {
        break missingId;
      }

      id = R.id.lnEditWork;
      TextView lnEditWork = ViewBindings.findChildViewById(rootView, id);
      if (lnEditWork == null) {
        break missingId;
      }

      id = R.id.lnCopyWork;
      TextView lnCopyWork = ViewBindings.findChildViewById(rootView, id);
      if (lnCopyWork == null) {
        break missingId;
      }

      id = R.id.lnShareWork;
      TextView lnShareWork = ViewBindings.findChildViewById(rootView, id);
      if (lnShareWork == null) {
        break missingId;
      }

      id = R.id.ivAddFavourite;
      ImageView ivAddFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFavourite == null) {
        break missingId;
      }

      id = R.id.rvZone;
      RecyclerView rvZone = ViewBindings.findChildViewById(rootView, id);
      if (rvZone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must track the
      // constructor's parameters.
      return new ActivityFavouriteLocationBinding((LinearLayout) rootView, imgBackView, ctrLayoutHome, tvAddress, lnEdit, lnCopy, lnShare, ctrLayoutWork, tvAddressWork, lnEditWork, lnCopyWork, lnShareWork, ivAddFavourite, rvZone);
    }
    // getResourceName converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
