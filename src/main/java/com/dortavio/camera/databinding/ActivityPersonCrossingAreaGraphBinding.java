/*
 * Gives typed access to the views of the crossing-area screen layout, so callers use fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated tree to bind. Both routes end in bind, which looks up each
 * required id in a fixed order and then calls the private constructor. The root must be a
 * LinearLayout, and that same root object is stored twice, as rootView and as rlMainLay. Every
 * field is final and set once, so a binding always reflects the single tree it was built from.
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

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsCrossAreaView;
import com.dortavio.camera.R;

public final class ActivityPersonCrossingAreaGraphBinding implements ViewBinding {
  /**
   * Top-level view of the layout; private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final GraphicsCrossAreaView graphicsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final LinearLayout rlComplete;

  @NonNull
  public final RelativeLayout rlDelPoint;

  /**
   * Not found by id: bind stores the root view itself here, so rlMainLay and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tv3Angle;

  @NonNull
  public final TextView tv4Angle;

  @NonNull
  public final TextView tv5Angle;

  @NonNull
  public final TextView tv6Angle;

  @NonNull
  public final TextView tvBilateralView;

  @NonNull
  public final TextView tvIntoView;

  @NonNull
  public final TextView tvOutView;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * arrives here as null.
   */
  private ActivityPersonCrossingAreaGraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDelete, @NonNull GraphicsCrossAreaView graphicsView,
      @NonNull ImageView ivBack, @NonNull PrilaLixPlayControl mnPlayControl,
      @NonNull RelativeLayout rlClear, @NonNull LinearLayout rlComplete,
      @NonNull RelativeLayout rlDelPoint, @NonNull LinearLayout rlMainLay,
      @NonNull RelativeLayout rlSetAreaLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tv3Angle, @NonNull TextView tv4Angle, @NonNull TextView tv5Angle,
      @NonNull TextView tv6Angle, @NonNull TextView tvBilateralView, @NonNull TextView tvIntoView,
      @NonNull TextView tvOutView, @NonNull TextView tvRights, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.graphicsView = graphicsView;
    this.ivBack = ivBack;
    this.mnPlayControl = mnPlayControl;
    this.rlClear = rlClear;
    this.rlComplete = rlComplete;
    this.rlDelPoint = rlDelPoint;
    this.rlMainLay = rlMainLay;
    this.rlSetAreaLay = rlSetAreaLay;
    this.rlTitleLay = rlTitleLay;
    this.tv3Angle = tv3Angle;
    this.tv4Angle = tv4Angle;
    this.tv5Angle = tv5Angle;
    this.tv6Angle = tv6Angle;
    this.tvBilateralView = tvBilateralView;
    this.tvIntoView = tvIntoView;
    this.tvOutView = tvOutView;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
  }

  /**
   * Implements the ViewBinding contract, with the return type narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to resolve against, and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityPersonCrossingAreaGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityPersonCrossingAreaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without attaching. Attaching is done separately below, so bind always receives the new
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_person_crossing_area_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that has these ids, for example one inflated elsewhere. It throws
   * NullPointerException for the first id not found, and ClassCastException if a found view or the
   * root has a different type.
   */
  @NonNull
  public static ActivityPersonCrossingAreaGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if rl_clear is absent, id holds R.id.rl_clear and the steps after it never run.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.graphicsView;
      GraphicsCrossAreaView graphicsView = rootView.findViewById(id);
      if (graphicsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mn_play_control;
      PrilaLixPlayControl mnPlayControl = rootView.findViewById(id);
      if (mnPlayControl == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      LinearLayout rlComplete = rootView.findViewById(id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_del_point;
      RelativeLayout rlDelPoint = rootView.findViewById(id);
      if (rlDelPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is checked here. A root that is not a
      // LinearLayout fails at this cast with ClassCastException instead of taking the missing-id
      // path.
      LinearLayout rlMainLay = (LinearLayout) rootView;

      id = R.id.rl_set_area_lay;
      RelativeLayout rlSetAreaLay = rootView.findViewById(id);
      if (rlSetAreaLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_3_angle;
      TextView tv3Angle = rootView.findViewById(id);
      if (tv3Angle == null) {
        break missingId;
      }

      id = R.id.tv_4_angle;
      TextView tv4Angle = rootView.findViewById(id);
      if (tv4Angle == null) {
        break missingId;
      }

      id = R.id.tv_5_angle;
      TextView tv5Angle = rootView.findViewById(id);
      if (tv5Angle == null) {
        break missingId;
      }

      id = R.id.tv_6_angle;
      TextView tv6Angle = rootView.findViewById(id);
      if (tv6Angle == null) {
        break missingId;
      }

      id = R.id.tv_bilateral_view;
      TextView tvBilateralView = rootView.findViewById(id);
      if (tvBilateralView == null) {
        break missingId;
      }

      id = R.id.tv_into_view;
      TextView tvIntoView = rootView.findViewById(id);
      if (tvIntoView == null) {
        break missingId;
      }

      id = R.id.tv_out_view;
      TextView tvOutView = rootView.findViewById(id);
      if (tvOutView == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; rootView is cast again for the private
      // root field.
      return new ActivityPersonCrossingAreaGraphBinding((LinearLayout) rootView, btnDelete,
          graphicsView, ivBack, mnPlayControl, rlClear, rlComplete, rlDelPoint, rlMainLay,
          rlSetAreaLay, rlTitleLay, tv3Angle, tv4Angle, tv5Angle, tv6Angle, tvBilateralView,
          tvIntoView, tvOutView, tvRights, tvTitle);
    }
    // getResourceName returns the package-qualified name, for example one ending in :id/rl_clear,
    // which gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
