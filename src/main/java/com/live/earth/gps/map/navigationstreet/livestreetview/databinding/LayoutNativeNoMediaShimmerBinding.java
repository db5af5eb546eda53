/*
 * Binds a shimmer placeholder for a native ad without media. bind checks that an already-inflated
 * view tree contains body, call-to-action, headline and unit-content children, then wraps the root
 * ShimmerFrameLayout. None of the children are kept. The class has no inflate, so callers must
 * supply the view.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class LayoutNativeNoMediaShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public LayoutNativeNoMediaShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutNativeNoMediaShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is also the lookup key, so a break leaves it on the absent view. For example, a tree
    // lacking ad_headline passes the first two checks and the exception names ad_headline.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout or this cast throws ClassCastException.
      return new LayoutNativeNoMediaShimmerBinding((ShimmerFrameLayout) rootView);
    }
    // getResourceName expands the failing ID to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
