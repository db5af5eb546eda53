/*
 * Binds one favourite-location row: a ConstraintLayout root with a card area, a divider, copy,
 * edit and share buttons, and address, delete and title labels. inflate checks fourteen child IDs
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The three-argument inflate wraps that and
 * optionally adds the root to the parent, and getRoot returns that same root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ItemFavouriteLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The child with ID itemViewCard.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  /**
   * The child with ID line2.
   */
  @NonNull
  public final View divider;

  /**
   * The LinearLayout with ID lnCopy; editButton and shareButton are lnEdit and lnShare.
   */
  @NonNull
  public final LinearLayout copyButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final LinearLayout shareButton;

  /**
   * The label with ID tvAddress.
   */
  @NonNull
  public final TextView addressText;

  /**
   * The label with ID tvDelete.
   */
  @NonNull
  public final TextView deleteText;

  /**
   * The label with ID tvTitleParking.
   */
  @NonNull
  public final TextView titleText;

  public ItemFavouriteLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull View divider,
      @NonNull LinearLayout copyButton, @NonNull LinearLayout editButton,
      @NonNull LinearLayout shareButton, @NonNull TextView addressText,
      @NonNull TextView deleteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.copyButton = copyButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.addressText = addressText;
    this.deleteText = deleteText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ItemFavouriteLocationBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemFavouriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false, so rootView is the layout root itself, which the final
    // cast requires to be a ConstraintLayout.
    View rootView = inflater.inflate(R.layout.item_favourite_location, parent, false);
    int id;
    // id is set before each lookup, so the first failing lookup decides the message. If both
    // lnEdit and tvShare are absent, lnEdit is checked first, the break leaves id at R.id.lnEdit,
    // and the message names lnEdit.
    missingId: {
      id = R.id.cardAvatar;
      // cardAvatar and imgAvatar must be present but are not kept in the binding.
      CardView cardAvatar = ViewBindings.findChildViewById(rootView, R.id.cardAvatar);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, R.id.imgAvatar);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.itemViewCard;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.itemViewCard);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.itemViewParking;
      // itemViewParking is required here but dropped, unlike in the parking-location binding where
      // it becomes parkingLayout.
      ConstraintLayout itemViewParking = ViewBindings.findChildViewById(rootView, R.id.itemViewParking);
      if (itemViewParking == null) {
        break missingId;
      }

      id = R.id.line2;
      View divider = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lnCopy;
      LinearLayout copyButton = ViewBindings.findChildViewById(rootView, R.id.lnCopy);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.lnEdit;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, R.id.lnEdit);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.lnShare;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, R.id.lnShare);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      // tvCopy, tvEdit and tvShare are required labels that the binding does not expose.
      TextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tvCopy);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tvShare);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitleParking;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitleParking);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException here rather than as a missing-ID error.
      return new ItemFavouriteLocationBinding((ConstraintLayout) rootView, cardLayout, divider,
          copyButton, editButton, shareButton, addressText, deleteText, titleText);
    }
    // Reached only through a break; id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
