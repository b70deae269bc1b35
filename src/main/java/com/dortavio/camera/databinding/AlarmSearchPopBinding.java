/*
 * Binds the alarm_search_pop layout, rooted at a LinearLayout, to thirteen child views: four
 * layouts, two ImageViews, two Buttons, three RecyclerViews, a ProgressBar and a TextView. Both
 * inflate overloads build the tree and then call bind. bind looks up each id in a fixed order and
 * creates an instance only when all of them are found. The views are kept as public final fields,
 * so code holding the binding reaches each one directly, and the binding keeps no other state.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AlarmSearchPopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dyRl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivFamilyMore;

  /**
   * Typed RelativeLayout, not ImageView. It is found by the separate id iv_family_more_lay and is
   * distinct from ivFamilyMore.
   */
  @NonNull
  public final RelativeLayout ivFamilyMoreLay;

  @NonNull
  public final LinearLayout llFamilayLay;

  @NonNull
  public final Button popCancel;

  @NonNull
  public final Button popConfirm;

  @NonNull
  public final RecyclerView popRv;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final LinearLayout progressLay;

  @NonNull
  public final RecyclerView recyclerAlarmType;

  @NonNull
  public final RecyclerView recyclerFamilay;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Private, so instances come only from bind, where every argument has been checked for null
   * first.
   */
  private AlarmSearchPopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dyRl,
      @NonNull ImageView iv, @NonNull ImageView ivFamilyMore,
      @NonNull RelativeLayout ivFamilyMoreLay, @NonNull LinearLayout llFamilayLay,
      @NonNull Button popCancel, @NonNull Button popConfirm, @NonNull RecyclerView popRv,
      @NonNull ProgressBar progressImage, @NonNull LinearLayout progressLay,
      @NonNull RecyclerView recyclerAlarmType, @NonNull RecyclerView recyclerFamilay,
      @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.dyRl = dyRl;
    this.iv = iv;
    this.ivFamilyMore = ivFamilyMore;
    this.ivFamilyMoreLay = ivFamilyMoreLay;
    this.llFamilayLay = llFamilayLay;
    this.popCancel = popCancel;
    this.popConfirm = popConfirm;
    this.popRv = popRv;
    this.progressImage = progressImage;
    this.progressLay = progressLay;
    this.recyclerAlarmType = recyclerAlarmType;
    this.recyclerFamilay = recyclerFamilay;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root is returned unattached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new root instead of the parent.
    // That keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.alarm_search_pop, parent, false);
    if (attachToParent) {
      // addView is called on parent without a null check, so a null parent with attachToParent
      // true fails at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSearchPopBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.dy_rl;
      // The lookups run in this order, so if several ids are absent, the exception names only the
      // first one reached.
      RelativeLayout dyRl = rootView.findViewById(id);
      if (dyRl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_family_more;
      ImageView ivFamilyMore = rootView.findViewById(id);
      if (ivFamilyMore == null) {
        break missingId;
      }

      id = R.id.iv_family_more_lay;
      RelativeLayout ivFamilyMoreLay = rootView.findViewById(id);
      if (ivFamilyMoreLay == null) {
        break missingId;
      }

      id = R.id.ll_familay_lay;
      LinearLayout llFamilayLay = rootView.findViewById(id);
      if (llFamilayLay == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      Button popCancel = rootView.findViewById(id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      Button popConfirm = rootView.findViewById(id);
      if (popConfirm == null) {
        break missingId;
      }

      id = R.id.pop_rv;
      RecyclerView popRv = rootView.findViewById(id);
      if (popRv == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_lay;
      LinearLayout progressLay = rootView.findViewById(id);
      if (progressLay == null) {
        break missingId;
      }

      // Resource id names are case-sensitive, so the mixed-case recycler_alarmType must match the
      // layout exactly.
      id = R.id.recycler_alarmType;
      RecyclerView recyclerAlarmType = rootView.findViewById(id);
      if (recyclerAlarmType == null) {
        break missingId;
      }

      id = R.id.recycler_familay;
      RecyclerView recyclerFamilay = rootView.findViewById(id);
      if (recyclerFamilay == null) {
        break missingId;
      }

      id = R.id.tv_taskState;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if alarm_search_pop, or a tree passed in directly, has
      // a root of another class.
      return new AlarmSearchPopBinding((LinearLayout) rootView, dyRl, iv, ivFamilyMore,
          ivFamilyMoreLay, llFamilayLay, popCancel, popConfirm, popRv, progressImage, progressLay,
          recyclerAlarmType, recyclerFamilay, tvTaskState);
    }
    // Resolving the name needs the id to exist in the resources; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
