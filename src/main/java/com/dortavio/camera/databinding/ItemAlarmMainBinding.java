/*
 * Binds the views of the item_alarm_main layout to final typed fields, so callers reach each child
 * without repeating lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind finds thirteen children by id, reuses the root itself as rlAlarmMainLay, and passes
 * all of them to the private constructor. The root must be a RelativeLayout, and getRoot returns
 * that same object. Fields are set once and never reassigned, so a binding stays tied to the one
 * tree it was built from.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

public final class ItemAlarmMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circlePointView;

  @NonNull
  public final EncryptedImageView ivAlarmImage;

  @NonNull
  public final ImageView ivAlarmImageDef;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final ImageView ivDelSelect;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final LinearLayout lineLay;

  @NonNull
  public final LinearLayout llMsgLay;

  @NonNull
  public final RelativeLayout rlAlarmImageLay;

  /**
   * Not looked up by id: bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout rlAlarmMainLay;

  @NonNull
  public final LinearLayout rlRightLay;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvDevName;

  private ItemAlarmMainBinding(@NonNull RelativeLayout rootView, @NonNull View circlePointView,
      @NonNull EncryptedImageView ivAlarmImage, @NonNull ImageView ivAlarmImageDef,
      @NonNull ImageView ivAlarmType, @NonNull ImageView ivDelSelect,
      @NonNull ImageView ivVideoType, @NonNull LinearLayout lineLay,
      @NonNull LinearLayout llMsgLay, @NonNull RelativeLayout rlAlarmImageLay,
      @NonNull RelativeLayout rlAlarmMainLay, @NonNull LinearLayout rlRightLay,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmType, @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.circlePointView = circlePointView;
    this.ivAlarmImage = ivAlarmImage;
    this.ivAlarmImageDef = ivAlarmImageDef;
    this.ivAlarmType = ivAlarmType;
    this.ivDelSelect = ivDelSelect;
    this.ivVideoType = ivVideoType;
    this.lineLay = lineLay;
    this.llMsgLay = llMsgLay;
    this.rlAlarmImageLay = rlAlarmImageLay;
    this.rlAlarmMainLay = rlAlarmMainLay;
    this.rlRightLay = rlRightLay;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's type shape the root's layout
    // params. The inflater then still returns the layout's own root rather than the parent, which
    // bind needs for its casts.
    View root = inflater.inflate(R.layout.item_alarm_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps out with id still holding the id that failed. Example: if
    // circle_point_view is found but iv_alarm_image is not, id equals R.id.iv_alarm_image at the
    // break, and the message names that view.
    missingId: {
      id = R.id.circle_point_view;
      // findViewById searches the root and all its descendants, so nested children are found too.
      View circlePointView = rootView.findViewById(id);
      if (circlePointView == null) {
        break missingId;
      }

      id = R.id.iv_alarm_image;
      EncryptedImageView ivAlarmImage = rootView.findViewById(id);
      if (ivAlarmImage == null) {
        break missingId;
      }

      id = R.id.iv_alarm_image_def;
      ImageView ivAlarmImageDef = rootView.findViewById(id);
      if (ivAlarmImageDef == null) {
        break missingId;
      }

      id = R.id.iv_alarm_type;
      ImageView ivAlarmType = rootView.findViewById(id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.iv_del_select;
      ImageView ivDelSelect = rootView.findViewById(id);
      if (ivDelSelect == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = rootView.findViewById(id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.line_lay;
      LinearLayout lineLay = rootView.findViewById(id);
      if (lineLay == null) {
        break missingId;
      }

      id = R.id.ll_msg_lay;
      LinearLayout llMsgLay = rootView.findViewById(id);
      if (llMsgLay == null) {
        break missingId;
      }

      id = R.id.rl_alarm_image_lay;
      RelativeLayout rlAlarmImageLay = rootView.findViewById(id);
      if (rlAlarmImageLay == null) {
        break missingId;
      }

      // No id change here, because this step cannot break out. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rlAlarmMainLay = (RelativeLayout) rootView;

      id = R.id.rl_right_lay;
      LinearLayout rlRightLay = rootView.findViewById(id);
      if (rlRightLay == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = rootView.findViewById(id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = rootView.findViewById(id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded.
      return new ItemAlarmMainBinding((RelativeLayout) rootView, circlePointView, ivAlarmImage,
          ivAlarmImageDef, ivAlarmType, ivDelSelect, ivVideoType, lineLay, llMsgLay,
          rlAlarmImageLay, rlAlarmMainLay, rlRightLay, tvAlarmTime, tvAlarmType, tvDevName);
    }
    // Gives the full "package:type/entry" name of the id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required child fail at bind time, not later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
