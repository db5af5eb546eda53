/*
 * Binds the arrow layout: a FrameLayout root holding one ImageView. It can be used on its own
 * through inflate. LayoutCustomSpinnerBinding.bind also calls it, passing the root of an included
 * layout. bind requires imgSpinner and throws an exception naming it when it is absent.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/layout_spinner_arrow: the arrow beside a CustomSpinnerView.
 */
public final class LayoutSpinnerArrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSpinner;

  private LayoutSpinnerArrowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSpinner) {
    this.rootView = rootView;
    this.imgSpinner = imgSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spinner_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerArrowBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      // This is the only required child; a root without it reaches the throw below with id still
      // set to R.id.imgSpinner.
      id = R.id.imgSpinner;
      ImageView imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
        break missingId;
      }

      // Because of this cast, any included layout bound here must have a FrameLayout root.
      return new LayoutSpinnerArrowBinding((FrameLayout) rootView, imgSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
