/*
 * Holds typed references to the speedometer layout: a SpeedView gauge, three statistic texts,
 * three trip controls with a pause label, and an ad frame. inflate builds the view tree and passes
 * it to bind. bind resolves ten ids in order and builds the binding, or throws naming the first id
 * it did not find. layoutRoot is not looked up: bind fills it with the root view itself, so it and
 * getRoot return the same object.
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
import com.github.anastr.speedviewlib.SpeedView;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_speedometer: the speedometer screen: gauge, trip buttons, average/top speed and distance texts, ad frame.
 */
public final class ActivitySpeedometerBinding implements ViewBinding {
  /**
   * Root view. bind casts the given view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind passes the root twice and never looks up R.id.layoutRoot, so
   * this field is set even though it is not among the checked ids.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the SpeedView class from speedviewlib; the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpeedView speedViewAnalog;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final LinearLayout btnStartTrip;

  /**
   * The pause control is a LinearLayout, and the text shown inside it is looked up separately as
   * tvPauseTrip. Both ids are required.
   */
  @NonNull
  public final LinearLayout btnPauseTrip;

  @NonNull
  public final TextView tvPauseTrip;

  @NonNull
  public final LinearLayout btnStopTrip;

  @NonNull
  public final FrameLayout frAds;

  private ActivitySpeedometerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot,
      @NonNull ImageView ivBack,
      @NonNull SpeedView speedViewAnalog,
      @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvDistance,
      @NonNull LinearLayout btnStartTrip,
      @NonNull LinearLayout btnPauseTrip,
      @NonNull TextView tvPauseTrip,
      @NonNull LinearLayout btnStopTrip,
      @NonNull FrameLayout frAds) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivBack = ivBack;
    this.speedViewAnalog = speedViewAnalog;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvDistance = tvDistance;
    this.btnStartTrip = btnStartTrip;
    this.btnPauseTrip = btnPauseTrip;
    this.tvPauseTrip = tvPauseTrip;
    this.btnStopTrip = btnStopTrip;
    this.frAds = frAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below. attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedometerBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Ten lookups run in field order and stop at the first null. For example, if tvDistance is
    // missing, id holds R.id.tvDistance and the trip controls and frAds are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.speedViewAnalog;
      SpeedView speedViewAnalog = ViewBindings.findChildViewById(rootView, id);
      if (speedViewAnalog == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.btnStartTrip;
      LinearLayout btnStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrip == null) {
        break missingId;
      }

      id = R.id.btnPauseTrip;
      LinearLayout btnPauseTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseTrip == null) {
        break missingId;
      }

      id = R.id.tvPauseTrip;
      TextView tvPauseTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTrip == null) {
        break missingId;
      }

      id = R.id.btnStopTrip;
      LinearLayout btnStopTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTrip == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once for layoutRoot. Several arguments
      // share a type (LinearLayout, TextView), so their order must match the constructor's
      // parameters; a swap would compile silently.
      return new ActivitySpeedometerBinding((LinearLayout) rootView, (LinearLayout) rootView, ivBack, speedViewAnalog, tvAvgSpeed, tvMaxSpeed, tvDistance, btnStartTrip, btnPauseTrip, tvPauseTrip, btnStopTrip, frAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
