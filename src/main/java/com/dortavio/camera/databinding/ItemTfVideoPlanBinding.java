/*
 * Binds the item_tf_video_plan layout, a RelativeLayout root with an ImageView, a TimeBarView and
 * a TextView below it. The root itself is also exposed as llItemLay, so that field and getRoot
 * return the same object. bind checks the three child ids in order and throws a
 * NullPointerException naming the first absent one. A root of another type fails with a
 * ClassCastException.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

public final class ItemTfVideoPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMargin;

  @NonNull
  public final RelativeLayout llItemLay;

  @NonNull
  public final TimeBarView time1CardView;

  @NonNull
  public final TextView tvDay;

  private ItemTfVideoPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMargin,
      @NonNull RelativeLayout llItemLay, @NonNull TimeBarView time1CardView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivMargin = ivMargin;
    this.llItemLay = llItemLay;
    this.time1CardView = time1CardView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent, while the root
    // itself is still what goes to bind.
    View root = inflater.inflate(R.layout.item_tf_video_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfVideoPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_margin;
      ImageView ivMargin = rootView.findViewById(id);
      if (ivMargin == null) {
        break missingId;
      }

      // The root needs no lookup and no id change. If this cast fails, it throws before
      // time1_card_view and tv_day are searched.
      RelativeLayout llItemLay = (RelativeLayout) rootView;

      id = R.id.time1_card_view;
      // time1_card_view must be a TimeBarView in the layout, because findViewById casts to the
      // declared type at this assignment.
      TimeBarView time1CardView = rootView.findViewById(id);
      if (time1CardView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemTfVideoPlanBinding((RelativeLayout) rootView, ivMargin, llItemLay,
          time1CardView, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
