/*
 * Binds the fourteen views of the fragment_nvr_notifications_set layout to public fields under a
 * LinearLayout root. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the root to bind; bind may also be used on an existing root. bind looks up each id in
 * order, stops at the first one that is absent, and throws a NullPointerException naming it. No
 * state is kept apart from the view references.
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

/**
 * Built only by bind, which fills every public field or throws, so none of them is ever null on a
 * live instance.
 */
public final class FragmentNvrNotificationsSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckFaceSwitch;

  @NonNull
  public final ImageView ivCheckMoveSwitch;

  @NonNull
  public final ImageView ivDeMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDetetionLay;

  @NonNull
  public final RelativeLayout llDetetionSensitivityLay;

  @NonNull
  public final LinearLayout notificationLay;

  @NonNull
  public final RelativeLayout rlCheckFaceLay;

  @NonNull
  public final RelativeLayout rlCheckMoveLay;

  @NonNull
  public final RelativeLayout rlDevNotExist;

  @NonNull
  public final RelativeLayout rlSetpushtimeLay;

  @NonNull
  public final TextView tvDetectionTip;

  @NonNull
  public final TextView tvPushtime;

  @NonNull
  public final TextView tvRefreshDevExist;

  /**
   * Performs no checks of its own; the arguments arrive from bind already resolved and in this
   * order.
   */
  private FragmentNvrNotificationsSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckFaceSwitch, @NonNull ImageView ivCheckMoveSwitch,
      @NonNull ImageView ivDeMore, @NonNull ImageView ivMore, @NonNull LinearLayout llDetetionLay,
      @NonNull RelativeLayout llDetetionSensitivityLay, @NonNull LinearLayout notificationLay,
      @NonNull RelativeLayout rlCheckFaceLay, @NonNull RelativeLayout rlCheckMoveLay,
      @NonNull RelativeLayout rlDevNotExist, @NonNull RelativeLayout rlSetpushtimeLay,
      @NonNull TextView tvDetectionTip, @NonNull TextView tvPushtime,
      @NonNull TextView tvRefreshDevExist) {
    this.rootView = rootView;
    this.ivCheckFaceSwitch = ivCheckFaceSwitch;
    this.ivCheckMoveSwitch = ivCheckMoveSwitch;
    this.ivDeMore = ivDeMore;
    this.ivMore = ivMore;
    this.llDetetionLay = llDetetionLay;
    this.llDetetionSensitivityLay = llDetetionSensitivityLay;
    this.notificationLay = notificationLay;
    this.rlCheckFaceLay = rlCheckFaceLay;
    this.rlCheckMoveLay = rlCheckMoveLay;
    this.rlDevNotExist = rlDevNotExist;
    this.rlSetpushtimeLay = rlSetpushtimeLay;
    this.tvDetectionTip = tvDetectionTip;
    this.tvPushtime = tvPushtime;
    this.tvRefreshDevExist = tvRefreshDevExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNvrNotificationsSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNvrNotificationsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching, when asked
    // for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nvr_notifications_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNvrNotificationsSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that a break leaves it naming the failing view. For
    // example, if the four ImageView lookups succeed but ll_detetion_lay is missing, id ends as
    // R.id.ll_detetion_lay and the later nine views are never searched.
    missingId: {
      id = R.id.iv_check_face_switch;
      // findViewById searches rootView and its descendants and casts to ImageView; a view with
      // this id of another class throws ClassCastException rather than being treated as missing.
      ImageView ivCheckFaceSwitch = rootView.findViewById(id);
      if (ivCheckFaceSwitch == null) {
        break missingId;
      }

      id = R.id.iv_check_move_switch;
      ImageView ivCheckMoveSwitch = rootView.findViewById(id);
      if (ivCheckMoveSwitch == null) {
        break missingId;
      }

      id = R.id.iv_de_more;
      ImageView ivDeMore = rootView.findViewById(id);
      if (ivDeMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_detetion_lay;
      LinearLayout llDetetionLay = rootView.findViewById(id);
      if (llDetetionLay == null) {
        break missingId;
      }

      id = R.id.ll_detetion_sensitivity_lay;
      RelativeLayout llDetetionSensitivityLay = rootView.findViewById(id);
      if (llDetetionSensitivityLay == null) {
        break missingId;
      }

      id = R.id.notification_lay;
      LinearLayout notificationLay = rootView.findViewById(id);
      if (notificationLay == null) {
        break missingId;
      }

      id = R.id.rl_check_face_lay;
      RelativeLayout rlCheckFaceLay = rootView.findViewById(id);
      if (rlCheckFaceLay == null) {
        break missingId;
      }

      id = R.id.rl_check_move_lay;
      RelativeLayout rlCheckMoveLay = rootView.findViewById(id);
      if (rlCheckMoveLay == null) {
        break missingId;
      }

      // R.id constants are shared across the app's layouts, so this is the same id the
      // camera-settings binding uses; each binding searches only under its own root, so there is
      // no clash.
      id = R.id.rl_DevNotExist;
      RelativeLayout rlDevNotExist = rootView.findViewById(id);
      if (rlDevNotExist == null) {
        break missingId;
      }

      id = R.id.rl_setpushtimeLay;
      RelativeLayout rlSetpushtimeLay = rootView.findViewById(id);
      if (rlSetpushtimeLay == null) {
        break missingId;
      }

      id = R.id.tv_detection_tip;
      TextView tvDetectionTip = rootView.findViewById(id);
      if (tvDetectionTip == null) {
        break missingId;
      }

      id = R.id.tv_pushtime;
      TextView tvPushtime = rootView.findViewById(id);
      if (tvPushtime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_devExist;
      TextView tvRefreshDevExist = rootView.findViewById(id);
      if (tvRefreshDevExist == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast requires a LinearLayout root and
      // throws ClassCastException for any other.
      return new FragmentNvrNotificationsSetBinding((LinearLayout) rootView, ivCheckFaceSwitch,
          ivCheckMoveSwitch, ivDeMore, ivMore, llDetetionLay, llDetetionSensitivityLay,
          notificationLay, rlCheckFaceLay, rlCheckMoveLay, rlDevNotExist, rlSetpushtimeLay,
          tvDetectionTip, tvPushtime, tvRefreshDevExist);
    }
    // Only a break reaches here; getResourceName expands the numeric id into its
    // package:type/entry name, so the message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
