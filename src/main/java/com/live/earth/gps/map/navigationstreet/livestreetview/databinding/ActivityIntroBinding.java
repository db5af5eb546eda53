/*
 * Gives the intro screen typed handles to the views of layout activity_intro. Both inflate
 * overloads build the view tree and pass it to bind, which finds each required child by id in a
 * fixed order and only then calls the private constructor. A failed lookup throws before any
 * instance exists, so a returned binding never holds a null field.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_intro: the four intro pages, their dots, the next button and the ad slot.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final TextView tvGetStart;

  @NonNull
  public final FrameLayout frNativeAds;

  /**
   * Four of the arguments are ImageViews, so swapping view1 to view4 here or in the call from bind
   * would still compile but wire the wrong views to the fields.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager2,
      @NonNull ImageView view1,
      @NonNull ImageView view2,
      @NonNull ImageView view3,
      @NonNull ImageView view4,
      @NonNull TextView tvGetStart,
      @NonNull FrameLayout frNativeAds) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.tvGetStart = tvGetStart;
    this.frNativeAds = frNativeAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // is what bind must search; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Attaching is done by hand after inflation, so passing true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up viewPager2, view1 to view4, tvGetStart, then frNativeAds; if view3 and tvGetStart are
   * both absent, the block is left at view3, so view3's id is the one reported.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.tvGetStart;
      TextView tvGetStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStart == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ActivityIntroBinding((LinearLayout) rootView, viewPager2, view1, view2, view3, view4, tvGetStart, frNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
