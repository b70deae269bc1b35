/*
 * Keeps direct references to the fourteen child views of the view_ptz_control layout, whose root
 * is a RelativeLayout. Two of them use custom types, RockerView and ZoomView, from imported
 * packages, and bind checks them the same way as the platform widgets. inflate builds the layout
 * and passes the root to bind; bind looks up each child by id in field name order and throws a
 * NullPointerException naming the first absent id, so a returned instance always has every field
 * set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kongqw.rockerlibrary.view.RockerView;
import com.prilalix.views.ZoomView;
import com.dortavio.camera.R;

/**
 * All fields are final and assigned only in the private constructor.
 */
public final class ViewPtzControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final FrameLayout flRockerviewBg;

  @NonNull
  public final TextView goLocation;

  @NonNull
  public final TextView goLocation1;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final RelativeLayout ptzLay;

  @NonNull
  public final LinearLayout rlT;

  /**
   * Typed as RockerView, so the layout must declare this id with that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final RockerView rvRockerView;

  @NonNull
  public final RelativeLayout tlNoPermissionLay;

  @NonNull
  public final TextView tvLiveTabBtnCruise;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvResetAngle;

  @NonNull
  public final ZoomView zoomView;

  @NonNull
  public final LinearLayout zoomparent;

  /**
   * Private so that only bind, after every check has passed, can build an instance.
   */
  private ViewPtzControlBinding(@NonNull RelativeLayout rootView, @NonNull TextView collection,
      @NonNull FrameLayout flRockerviewBg, @NonNull TextView goLocation,
      @NonNull TextView goLocation1, @NonNull ImageView ivNoPermission,
      @NonNull RelativeLayout ptzLay, @NonNull LinearLayout rlT, @NonNull RockerView rvRockerView,
      @NonNull RelativeLayout tlNoPermissionLay, @NonNull TextView tvLiveTabBtnCruise,
      @NonNull TextView tvNoPermission, @NonNull TextView tvResetAngle, @NonNull ZoomView zoomView,
      @NonNull LinearLayout zoomparent) {
    this.rootView = rootView;
    this.collection = collection;
    this.flRockerviewBg = flRockerviewBg;
    this.goLocation = goLocation;
    this.goLocation1 = goLocation1;
    this.ivNoPermission = ivNoPermission;
    this.ptzLay = ptzLay;
    this.rlT = rlT;
    this.rvRockerView = rvRockerView;
    this.tlNoPermissionLay = tlNoPermissionLay;
    this.tvLiveTabBtnCruise = tvLiveTabBtnCruise;
    this.tvNoPermission = tvNoPermission;
    this.tvResetAngle = tvResetAngle;
    this.zoomView = zoomView;
    this.zoomparent = zoomparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind gets the new root
    // instead of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ptz_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPtzControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // id is assigned before each lookup; if goLocation1 were missing, the first three checks
      // pass and the break leaves id at R.id.goLocation1 for the message.
      id = R.id.collection;
      TextView collection = rootView.findViewById(id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.fl_rockerview_bg;
      FrameLayout flRockerviewBg = rootView.findViewById(id);
      if (flRockerviewBg == null) {
        break missingId;
      }

      id = R.id.goLocation;
      TextView goLocation = rootView.findViewById(id);
      if (goLocation == null) {
        break missingId;
      }

      id = R.id.goLocation1;
      TextView goLocation1 = rootView.findViewById(id);
      if (goLocation1 == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.ptz_lay;
      RelativeLayout ptzLay = rootView.findViewById(id);
      if (ptzLay == null) {
        break missingId;
      }

      id = R.id.rl_t;
      LinearLayout rlT = rootView.findViewById(id);
      if (rlT == null) {
        break missingId;
      }

      // The assignment casts to RockerView, so a view of another class here throws
      // ClassCastException instead of taking the break.
      id = R.id.rv_rockerView;
      RockerView rvRockerView = rootView.findViewById(id);
      if (rvRockerView == null) {
        break missingId;
      }

      id = R.id.tl_no_permission_lay;
      RelativeLayout tlNoPermissionLay = rootView.findViewById(id);
      if (tlNoPermissionLay == null) {
        break missingId;
      }

      id = R.id.tv_live_tab_btn_cruise;
      TextView tvLiveTabBtnCruise = rootView.findViewById(id);
      if (tvLiveTabBtnCruise == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = rootView.findViewById(id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_reset_angle;
      TextView tvResetAngle = rootView.findViewById(id);
      if (tvResetAngle == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = rootView.findViewById(id);
      if (zoomView == null) {
        break missingId;
      }

      id = R.id.zoomparent;
      LinearLayout zoomparent = rootView.findViewById(id);
      if (zoomparent == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found a view; the root cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ViewPtzControlBinding((RelativeLayout) rootView, collection, flRockerviewBg,
          goLocation, goLocation1, ivNoPermission, ptzLay, rlT, rvRockerView, tlNoPermissionLay,
          tvLiveTabBtnCruise, tvNoPermission, tvResetAngle, zoomView, zoomparent);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to rootView's
    // resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
