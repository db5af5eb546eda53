/*
 * Gives the home screen typed handles to the 23 views of layout activity_main. Either inflate
 * overload builds the view tree and passes it to bind, which resolves each child by id in the same
 * order as the fields and constructor parameters, then builds the binding with the LinearLayout
 * root. A missing child makes bind throw before construction, so no field of a returned binding is
 * null. The root must be a LinearLayout because bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_main: home screen: settings button, 14 feature cards, map-type carousel with dots, current address, two native ad slots.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; all 23 public fields below are views that bind found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  /**
   * The element with this id must be a TextView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * firstDot and secondDot sit alongside viewPager2, but the binding only exposes them; any
   * syncing of the dots with the pager is left to callers.
   */
  @NonNull
  public final ImageView firstDot;

  @NonNull
  public final ImageView secondDot;

  /**
   * A RelativeLayout, while frNativeAds beside it is a FrameLayout; the element with this id must
   * really be a RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlNative;

  @NonNull
  public final FrameLayout frNativeAds;

  /**
   * First of fourteen LinearLayouts, lnMyLocation through lnISDCodes; all share one type, so the
   * compiler cannot catch a reordering among them in the constructor or in its call from bind.
   */
  @NonNull
  public final LinearLayout lnMyLocation;

  @NonNull
  public final LinearLayout lnFavourites;

  @NonNull
  public final LinearLayout lnNearMe;

  @NonNull
  public final LinearLayout lnDrivingRoute;

  @NonNull
  public final LinearLayout lnVoiceRoute;

  @NonNull
  public final LinearLayout lnParking;

  @NonNull
  public final LinearLayout lnMeasurement;

  @NonNull
  public final LinearLayout lnWorldTour;

  @NonNull
  public final LinearLayout lnCountryInfo;

  @NonNull
  public final LinearLayout lnCompass;

  @NonNull
  public final LinearLayout lnSpeedDometer;

  @NonNull
  public final LinearLayout lnWorldClock;

  @NonNull
  public final LinearLayout lnSTDCodes;

  @NonNull
  public final LinearLayout lnISDCodes;

  /**
   * rlNative2 and frNativeAds2 are checked last in bind, so their absence is only reported when
   * every earlier view exists.
   */
  @NonNull
  public final RelativeLayout rlNative2;

  @NonNull
  public final FrameLayout frNativeAds2;

  /**
   * Takes 23 views in the same order as the fields; adding a view means a new field, a parameter
   * here, an assignment, a lookup in bind and an argument in the return call, all kept in the same
   * position.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSetting,
      @NonNull TextView tvLocation,
      @NonNull ViewPager2 viewPager2,
      @NonNull ImageView firstDot,
      @NonNull ImageView secondDot,
      @NonNull RelativeLayout rlNative,
      @NonNull FrameLayout frNativeAds,
      @NonNull LinearLayout lnMyLocation,
      @NonNull LinearLayout lnFavourites,
      @NonNull LinearLayout lnNearMe,
      @NonNull LinearLayout lnDrivingRoute,
      @NonNull LinearLayout lnVoiceRoute,
      @NonNull LinearLayout lnParking,
      @NonNull LinearLayout lnMeasurement,
      @NonNull LinearLayout lnWorldTour,
      @NonNull LinearLayout lnCountryInfo,
      @NonNull LinearLayout lnCompass,
      @NonNull LinearLayout lnSpeedDometer,
      @NonNull LinearLayout lnWorldClock,
      @NonNull LinearLayout lnSTDCodes,
      @NonNull LinearLayout lnISDCodes,
      @NonNull RelativeLayout rlNative2,
      @NonNull FrameLayout frNativeAds2) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.tvLocation = tvLocation;
    this.viewPager2 = viewPager2;
    this.firstDot = firstDot;
    this.secondDot = secondDot;
    this.rlNative = rlNative;
    this.frNativeAds = frNativeAds;
    this.lnMyLocation = lnMyLocation;
    this.lnFavourites = lnFavourites;
    this.lnNearMe = lnNearMe;
    this.lnDrivingRoute = lnDrivingRoute;
    this.lnVoiceRoute = lnVoiceRoute;
    this.lnParking = lnParking;
    this.lnMeasurement = lnMeasurement;
    this.lnWorldTour = lnWorldTour;
    this.lnCountryInfo = lnCountryInfo;
    this.lnCompass = lnCompass;
    this.lnSpeedDometer = lnSpeedDometer;
    this.lnWorldClock = lnWorldClock;
    this.lnSTDCodes = lnSTDCodes;
    this.lnISDCodes = lnISDCodes;
    this.rlNative2 = rlNative2;
    this.frNativeAds2 = frNativeAds2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind expects; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Lookups follow field order, btnSetting first and frNativeAds2 last; if both lnCompass and
    // frNativeAds2 are absent, the block is left at lnCompass, so only lnCompass is named and
    // frNativeAds2 is never searched.
    missingId: {
      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.firstDot;
      ImageView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.secondDot;
      ImageView secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      // rlNative and rlNative2 are resolved separately and both must be present; either one
      // missing alone aborts bind.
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

      id = R.id.lnMyLocation;
      LinearLayout lnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lnMyLocation == null) {
        break missingId;
      }

      id = R.id.lnFavourites;
      LinearLayout lnFavourites = ViewBindings.findChildViewById(rootView, id);
      if (lnFavourites == null) {
        break missingId;
      }

      id = R.id.lnNearMe;
      LinearLayout lnNearMe = ViewBindings.findChildViewById(rootView, id);
      if (lnNearMe == null) {
        break missingId;
      }

      id = R.id.lnDrivingRoute;
      LinearLayout lnDrivingRoute = ViewBindings.findChildViewById(rootView, id);
      if (lnDrivingRoute == null) {
        break missingId;
      }

      id = R.id.lnVoiceRoute;
      LinearLayout lnVoiceRoute = ViewBindings.findChildViewById(rootView, id);
      if (lnVoiceRoute == null) {
        break missingId;
      }

      id = R.id.lnParking;
      LinearLayout lnParking = ViewBindings.findChildViewById(rootView, id);
      if (lnParking == null) {
        break missingId;
      }

      id = R.id.lnMeasurement;
      LinearLayout lnMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (lnMeasurement == null) {
        break missingId;
      }

      id = R.id.lnWorldTour;
      LinearLayout lnWorldTour = ViewBindings.findChildViewById(rootView, id);
      if (lnWorldTour == null) {
        break missingId;
      }

      id = R.id.lnCountryInfo;
      LinearLayout lnCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnCountryInfo == null) {
        break missingId;
      }

      id = R.id.lnCompass;
      LinearLayout lnCompass = ViewBindings.findChildViewById(rootView, id);
      if (lnCompass == null) {
        break missingId;
      }

      id = R.id.lnSpeedDometer;
      LinearLayout lnSpeedDometer = ViewBindings.findChildViewById(rootView, id);
      if (lnSpeedDometer == null) {
        break missingId;
      }

      id = R.id.lnWorldClock;
      LinearLayout lnWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (lnWorldClock == null) {
        break missingId;
      }

      id = R.id.lnSTDCodes;
      LinearLayout lnSTDCodes = ViewBindings.findChildViewById(rootView, id);
      if (lnSTDCodes == null) {
        break missingId;
      }

      id = R.id.lnISDCodes;
      LinearLayout lnISDCodes = ViewBindings.findChildViewById(rootView, id);
      if (lnISDCodes == null) {
        break missingId;
      }

      id = R.id.rlNative2;
      RelativeLayout rlNative2 = ViewBindings.findChildViewById(rootView, id);
      if (rlNative2 == null) {
        break missingId;
      }

      id = R.id.frNativeAds2;
      FrameLayout frNativeAds2 = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds2 == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; argument order must match the constructor
      // exactly, and the cast fails unless the top element is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnSetting, tvLocation, viewPager2, firstDot, secondDot, rlNative, frNativeAds, lnMyLocation, lnFavourites, lnNearMe, lnDrivingRoute, lnVoiceRoute, lnParking, lnMeasurement, lnWorldTour, lnCountryInfo, lnCompass, lnSpeedDometer, lnWorldClock, lnSTDCodes, lnISDCodes, rlNative2, frNativeAds2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view by its full resource name, for example
    // package:id/lnCompass in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
