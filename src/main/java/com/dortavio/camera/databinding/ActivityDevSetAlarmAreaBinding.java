/*
 * Holds references to the views of activity_dev_set_alarm_area, including a GraphicsView and a
 * PrilaLixPlayControl from the com.prilalix packages, under a RelativeLayout root. inflate creates
 * the layout and hands its root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. rlMainLay is never searched for: it is
 * the root view itself, so rlMainLay and getRoot() return the same object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsView;
import com.dortavio.camera.R;

public final class ActivityDevSetAlarmAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphicsView graphicsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlDelPoint;

  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  /**
   * Private, and only bind calls it, once every view is known to be non-null.
   */
  private ActivityDevSetAlarmAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicsView graphicsView, @NonNull ImageView ivBack,
      @NonNull PrilaLixPlayControl mnPlayControl, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlComplete, @NonNull RelativeLayout rlDelPoint,
      @NonNull RelativeLayout rlMainLay, @NonNull RelativeLayout rlSetAreaLay) {
    this.rootView = rootView;
    this.graphicsView = graphicsView;
    this.ivBack = ivBack;
    this.mnPlayControl = mnPlayControl;
    this.rlClear = rlClear;
    this.rlComplete = rlComplete;
    this.rlDelPoint = rlDelPoint;
    this.rlMainLay = rlMainLay;
    this.rlSetAreaLay = rlSetAreaLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSetAlarmAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetAlarmAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view stays the layout root that bind expects,
    // and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_dev_set_alarm_area, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetAlarmAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the missing view's id for the message
      // after the block.
      id = R.id.graphicsView;
      GraphicsView graphicsView = (GraphicsView) rootView.findViewById(id);
      if (graphicsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast expects the view at mn_play_control to be a PrilaLixPlayControl. A different view
      // class there raises a ClassCastException rather than the missing-view error.
      id = R.id.mn_play_control;
      PrilaLixPlayControl mnPlayControl = (PrilaLixPlayControl) rootView.findViewById(id);
      if (mnPlayControl == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = (RelativeLayout) rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_complete;
      RelativeLayout rlComplete = (RelativeLayout) rootView.findViewById(id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_del_point;
      RelativeLayout rlDelPoint = (RelativeLayout) rootView.findViewById(id);
      if (rlDelPoint == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root is cast and used as rlMainLay, so the root
      // must be a RelativeLayout.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.rl_set_area_lay;
      RelativeLayout rlSetAreaLay = (RelativeLayout) rootView.findViewById(id);
      if (rlSetAreaLay == null) {
        break missingId;
      }

      return new ActivityDevSetAlarmAreaBinding((RelativeLayout) rootView, graphicsView, ivBack,
          mnPlayControl, rlClear, rlComplete, rlDelPoint, rlMainLay, rlSetAreaLay);
    }
    // getResourceName gives the full resource name of the id that failed, such as the entry for
    // rl_clear if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
