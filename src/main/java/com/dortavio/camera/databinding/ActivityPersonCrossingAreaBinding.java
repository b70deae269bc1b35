/*
 * Inflates or binds the activity_person_crossing_area layout and holds its RelativeLayout root. It
 * also holds typed references to a GraphicsView, a PrilaLixPlayControl, an ImageView and several
 * RelativeLayouts. bind looks the views up by id in field order and calls the private constructor
 * only when all of them are found; a null lookup ends bind with a NullPointerException naming that
 * id. rlMainLay is not looked up: it is the root itself, so getRoot and rlMainLay return the same
 * object.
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

public final class ActivityPersonCrossingAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to RelativeLayout to fill this.
   */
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

  /**
   * Same object as rootView; set from the cast root, never from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  private ActivityPersonCrossingAreaBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPersonCrossingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCrossingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself for bind; attaching, when
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_crossing_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCrossingAreaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // This lookup runs first, so if the given view lacks every id of this layout, the message
      // names graphicsView.
      id = R.id.graphicsView;
      GraphicsView graphicsView = rootView.findViewById(id);
      if (graphicsView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mn_play_control;
      // The view with this id must be a PrilaLixPlayControl or a subclass, or the cast fails at
      // runtime.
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
      RelativeLayout rlComplete = rootView.findViewById(id);
      if (rlComplete == null) {
        break missingId;
      }

      id = R.id.rl_del_point;
      RelativeLayout rlDelPoint = rootView.findViewById(id);
      if (rlDelPoint == null) {
        break missingId;
      }

      // The root is cast here between lookups, and id is not changed; a root that is not a
      // RelativeLayout throws ClassCastException at this point, after six lookups have already
      // succeeded.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.rl_set_area_lay;
      RelativeLayout rlSetAreaLay = rootView.findViewById(id);
      if (rlSetAreaLay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as rootView and,
      // through rlMainLay, as a public field.
      return new ActivityPersonCrossingAreaBinding((RelativeLayout) rootView, graphicsView, ivBack,
          mnPlayControl, rlClear, rlComplete, rlDelPoint, rlMainLay, rlSetAreaLay);
    }
    // Resolves the failed id to its resource name, so the exception says which of the seven
    // looked-up views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
