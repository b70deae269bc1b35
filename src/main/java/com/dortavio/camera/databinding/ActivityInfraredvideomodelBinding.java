/*
 * Binds the activity_infraredvideomodel layout, whose root is a LinearLayout, to typed fields for
 * its image, layout and text views. Callers get an instance from inflate, which builds the tree
 * and calls bind, or from bind on an existing tree. bind checks every ID, throwing on the first
 * missing one, before the private constructor stores the references. The fields come in numbered
 * pairs such as rlLay1 and rlLay2; the binding only stores them and attaches no behavior to either
 * member of a pair.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityInfraredvideomodelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftIcon2;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final RelativeLayout rlLay1;

  @NonNull
  public final RelativeLayout rlLay2;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tT1;

  @NonNull
  public final TextView tT2;

  /**
   * Stores references only; bind has already checked every argument for null.
   */
  private ActivityInfraredvideomodelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivLeftIcon2, @NonNull ImageView ivSelect1,
      @NonNull ImageView ivSelect2, @NonNull RelativeLayout rlLay1, @NonNull RelativeLayout rlLay2,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView tT1, @NonNull TextView tT2) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftIcon2 = ivLeftIcon2;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.rlLay1 = rlLay1;
    this.rlLay2 = rlLay2;
    this.t1 = t1;
    this.t2 = t2;
    this.tT1 = tT1;
    this.tT2 = tT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfraredvideomodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build LayoutParams and is always told not to attach;
   * attachment, when requested, is the explicit addView below, which needs a non-null parent.
   */
  @NonNull
  public static ActivityInfraredvideomodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_infraredvideomodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfraredvideomodelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups follow the order iv_left_icon, iv_left_icon2, iv_select_1, iv_select_2, rlLay1,
    // rlLay2, t1, t2, t_t1, t_t2. Whichever ID is missing first in that order is the one named,
    // even if later ones are missing too: if iv_select_2 and t_t1 are both absent, the message
    // names iv_select_2 and the remaining lookups are skipped. The IDs mix naming styles, so each
    // one here must match the layout's ID exactly.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon2;
      ImageView ivLeftIcon2 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = (ImageView) rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = (ImageView) rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.rlLay1;
      RelativeLayout rlLay1 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay1 == null) {
        break missingId;
      }

      id = R.id.rlLay2;
      RelativeLayout rlLay2 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay2 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = (TextView) rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = (TextView) rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t_t1;
      TextView tT1 = (TextView) rootView.findViewById(id);
      if (tT1 == null) {
        break missingId;
      }

      id = R.id.t_t2;
      TextView tT2 = (TextView) rootView.findViewById(id);
      if (tT2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded.
      return new ActivityInfraredvideomodelBinding((LinearLayout) rootView, ivLeftIcon, ivLeftIcon2,
          ivSelect1, ivSelect2, rlLay1, rlLay2, t1, t2, tT1, tT2);
    }
    // Reached only through a break; id still holds the ID that failed, and it is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
