/*
 * Binds the views of the activity_dev_set_privacy_area layout to typed fields, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves each required child by id and builds the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * RelativeLayout, and it is exposed both by getRoot and as rlMainLay.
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
import com.prilalix.views.MultiGraphicsView;
import com.dortavio.camera.R;

public final class ActivityDevSetPrivacyAreaBinding implements ViewBinding {
  /**
   * Same object as rlMainLay, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiGraphicsView graphicsView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlComplete;

  @NonNull
  public final RelativeLayout rlDelPoint;

  /**
   * Not found by id: bind assigns the root itself here, so no child lookup can fail for it.
   */
  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlSetAreaLay;

  /**
   * Private, so an instance exists only after bind has checked every child view for null.
   */
  private ActivityDevSetPrivacyAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiGraphicsView graphicsView, @NonNull ImageView ivBack,
      @NonNull PrilaLixPlayControl mnPlayControl, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlClear, @NonNull RelativeLayout rlComplete,
      @NonNull RelativeLayout rlDelPoint, @NonNull RelativeLayout rlMainLay,
      @NonNull RelativeLayout rlSetAreaLay) {
    this.rootView = rootView;
    this.graphicsView = graphicsView;
    this.ivBack = ivBack;
    this.mnPlayControl = mnPlayControl;
    this.rlAdd = rlAdd;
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
  public static ActivityDevSetPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetPrivacyAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, which
    // bind needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_dev_set_privacy_area, parent, false);
    // When true, parent must be non-null; the view is attached before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetPrivacyAreaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups run in a fixed order and the first null stops the search, so only the earliest
    // missing id is named; with rl_clear and rl_del_point both absent, the message reports
    // rl_clear.
    missingId: {
      id = R.id.graphicsView;
      MultiGraphicsView graphicsView = rootView.findViewById(id);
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

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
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

      // A root of any other type fails on this cast with a ClassCastException, not the
      // missing-view error.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.rl_set_area_lay;
      RelativeLayout rlSetAreaLay = rootView.findViewById(id);
      if (rlSetAreaLay == null) {
        break missingId;
      }

      return new ActivityDevSetPrivacyAreaBinding((RelativeLayout) rootView, graphicsView, ivBack,
          mnPlayControl, rlAdd, rlClear, rlComplete, rlDelPoint, rlMainLay, rlSetAreaLay);
    }
    // Reached only by a break, with id holding the lookup that failed; the label and this local
    // share a name, which Java permits because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
