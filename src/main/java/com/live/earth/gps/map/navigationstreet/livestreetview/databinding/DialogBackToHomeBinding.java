/*
 * Gives typed access to the back-to-home dialog's views after inflating or binding its layout.
 * inflate creates the tree from R.layout.dialog_back_to_home and passes the root to bind. bind
 * finds the ad container and the two buttons under that root and builds the holder, or throws when
 * any of them is absent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/dialog_back_to_home: back-to-home confirmation: native ad slot, cancel and yes buttons.
 */
public final class DialogBackToHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the native ad; nothing in this binding adds content to it.
   */
  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btYes;

  private DialogBackToHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frNativeAds,
      @NonNull TextView btCancel,
      @NonNull TextView btYes) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.btCancel = btCancel;
    this.btYes = btYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until it is added somewhere.
   */
  @NonNull
  public static DialogBackToHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackToHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_back_to_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackToHomeBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // frNativeAds is checked first, then btCancel, then btYes; a layout missing both buttons
    // reports only btCancel.
    missingId: {
      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btYes;
      TextView btYes = ViewBindings.findChildViewById(rootView, id);
      if (btYes == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new DialogBackToHomeBinding((LinearLayout) rootView, frNativeAds, btCancel, btYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
