/*
 * Binds a world-clock row whose LinearLayout root holds a TextView used for the flag, a name, a
 * time, a time-difference text and a delete image. inflate builds R.layout.item_list_world_clock
 * and calls bind. bind looks up five children and then builds the instance using the root for two
 * slots, rootView and relItemLanguage. Any missing child ends binding with a NullPointerException
 * naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.gps.map.navigationstreet.livestreetview.R;

/**
 * Binding for layout/item_list_world_clock: one saved clock: flag emoji, name, time, date, delete icon.
 */
public final class ItemListWorldClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout relItemLanguage;

  /**
   * A TextView, not an ImageView, so its content is set as text rather than as a drawable.
   */
  @NonNull
  public final TextView imgFlag;

  @NonNull
  public final TextView txtNameWorldClock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView timeDifference;

  /**
   * The only ImageView in this row; every other child field is a TextView.
   */
  @NonNull
  public final ImageView ivDelete;

  private ItemListWorldClockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relItemLanguage,
      @NonNull TextView imgFlag,
      @NonNull TextView txtNameWorldClock,
      @NonNull TextView tvTime,
      @NonNull TextView timeDifference,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.relItemLanguage = relItemLanguage;
    this.imgFlag = imgFlag;
    this.txtNameWorldClock = txtNameWorldClock;
    this.tvTime = tvTime;
    this.timeDifference = timeDifference;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWorldClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWorldClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWorldClockBinding bind(@NonNull View rootView) {
    // The id is kept so the exception below can name the view that is missing.
    int id;
    // Five lookups start at imgFlag; relItemLanguage has no lookup because it is the root.
    missingId: {
      id = R.id.imgFlag;
      TextView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txtNameWorldClock;
      TextView txtNameWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (txtNameWorldClock == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.timeDifference;
      TextView timeDifference = ViewBindings.findChildViewById(rootView, id);
      if (timeDifference == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Both casts apply to the same view, so a root that is not a LinearLayout fails with
      // ClassCastException at the first cast.
      return new ItemListWorldClockBinding((LinearLayout) rootView, (LinearLayout) rootView, imgFlag, txtNameWorldClock, tvTime, timeDifference, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
