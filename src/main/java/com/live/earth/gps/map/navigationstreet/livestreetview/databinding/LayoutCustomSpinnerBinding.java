/*
 * Binds a Spinner together with a nested binding for an included arrow layout. Only the
 * three-argument inflate exists, so callers always pass a parent, or null, and an attach flag.
 * bind finds the spinner, then the include's root view, and wraps that root with
 * LayoutSpinnerArrowBinding.bind. A completed binding therefore also holds the arrow image.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/layout_custom_spinner: a Spinner and the included arrow (layout_spinner_arrow).
 */
public final class LayoutCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LayoutSpinnerArrowBinding includeSpinner;

  private LayoutCustomSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull LayoutSpinnerArrowBinding includeSpinner) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.includeSpinner = includeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSpinnerBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.includeSpinner;
      // The included layout is first found as a plain View; its own children are checked by the
      // nested bind below.
      View includeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeSpinner == null) {
        break missingId;
      }
      // If the included root lacks imgSpinner or is not a FrameLayout, the nested bind throws its
      // own exception. That exception leaves this method unchanged and does not name
      // includeSpinner.
      LayoutSpinnerArrowBinding binding_includeSpinner = LayoutSpinnerArrowBinding.bind(includeSpinner);

      return new LayoutCustomSpinnerBinding((LinearLayout) rootView, spinner, binding_includeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
