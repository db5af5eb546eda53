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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/activity_language: first-run language list with Done, back and the native ad slot.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final FrameLayout e;

  @NonNull
  public final FrameLayout b;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView c,
      @NonNull TextView btnDone,
      @NonNull RecyclerView f,
      @NonNull FrameLayout e,
      @NonNull FrameLayout b) {
    this.rootView = rootView;
    this.c = c;
    this.btnDone = btnDone;
    this.f = f;
    this.e = e;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recLanguage;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.rlNative;
      FrameLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, c, btnDone, f, e, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
