/*
 * Binds the item_time_machine_main layout, a RelativeLayout root whose sixteen descendants are
 * exposed as public final fields: a plain View, an EncryptedImageView, three ImageViews, four
 * LinearLayouts, two RelativeLayouts and five TextViews. The root itself is also exposed as
 * rlAlarmMainLay. Both inflate overloads end in bind, which looks up the sixteen ids in field
 * order and stops at the first absent one. The result is either a binding whose fields are all
 * non-null or a NullPointerException naming the missing id.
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

public final class ItemTimeMachineMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View circlePointView;

  @NonNull
  public final EncryptedImageView ivAlarmImage;

  @NonNull
  public final ImageView ivDelSelect;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final LinearLayout lineLay;

  @NonNull
  public final LinearLayout llDownLoadLay;

  @NonNull
  public final LinearLayout llMsgLay;

  @NonNull
  public final RelativeLayout rlAlarmImageLay;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout rlAlarmMainLay;

  @NonNull
  public final RelativeLayout rlBgLay;

  /**
   * Typed LinearLayout, so the view with id rl_right_lay must be a LinearLayout, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlRightLay;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvPreview;

  private ItemTimeMachineMainBinding(@NonNull RelativeLayout rootView,
      @NonNull View circlePointView, @NonNull EncryptedImageView ivAlarmImage,
      @NonNull ImageView ivDelSelect, @NonNull ImageView ivDownloadStatus,
      @NonNull ImageView ivVideoType, @NonNull LinearLayout lineLay,
      @NonNull LinearLayout llDownLoadLay, @NonNull LinearLayout llMsgLay,
      @NonNull RelativeLayout rlAlarmImageLay, @NonNull RelativeLayout rlAlarmMainLay,
      @NonNull RelativeLayout rlBgLay, @NonNull LinearLayout rlRightLay,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmType, @NonNull TextView tvDevName,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.circlePointView = circlePointView;
    this.ivAlarmImage = ivAlarmImage;
    this.ivDelSelect = ivDelSelect;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivVideoType = ivVideoType;
    this.lineLay = lineLay;
    this.llDownLoadLay = llDownLoadLay;
    this.llMsgLay = llMsgLay;
    this.rlAlarmImageLay = rlAlarmImageLay;
    this.rlAlarmMainLay = rlAlarmMainLay;
    this.rlBgLay = rlBgLay;
    this.rlRightLay = rlRightLay;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.tvDevName = tvDevName;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeMachineMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeMachineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the RelativeLayout root, which bind needs. The
    // addView below attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_time_machine_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeMachineMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.circle_point_view;
      View circlePointView = rootView.findViewById(id);
      if (circlePointView == null) {
        break missingId;
      }

      id = R.id.iv_alarm_image;
      // iv_alarm_image must be an EncryptedImageView in the layout, because findViewById casts to
      // the declared type on assignment.
      EncryptedImageView ivAlarmImage = rootView.findViewById(id);
      if (ivAlarmImage == null) {
        break missingId;
      }

      id = R.id.iv_del_select;
      ImageView ivDelSelect = rootView.findViewById(id);
      if (ivDelSelect == null) {
        break missingId;
      }

      id = R.id.iv_download_status;
      ImageView ivDownloadStatus = rootView.findViewById(id);
      if (ivDownloadStatus == null) {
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

      // The id keeps the layout's mixed case, ll_downLoad_lay, and has to match it exactly.
      id = R.id.ll_downLoad_lay;
      LinearLayout llDownLoadLay = rootView.findViewById(id);
      if (llDownLoadLay == null) {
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

      // The root is cast here, in the middle of the lookups. A root of another type therefore
      // throws a ClassCastException only after the first nine ids were found, and the constructor
      // call below casts it again.
      RelativeLayout rlAlarmMainLay = (RelativeLayout) rootView;

      id = R.id.rl_bg_lay;
      RelativeLayout rlBgLay = rootView.findViewById(id);
      if (rlBgLay == null) {
        break missingId;
      }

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

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = rootView.findViewById(id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      // All seventeen views are passed in field order, and rootView and rlAlarmMainLay are the
      // same RelativeLayout.
      return new ItemTimeMachineMainBinding((RelativeLayout) rootView, circlePointView,
          ivAlarmImage, ivDelSelect, ivDownloadStatus, ivVideoType, lineLay, llDownLoadLay,
          llMsgLay, rlAlarmImageLay, rlAlarmMainLay, rlBgLay, rlRightLay, tvAlarmTime, tvAlarmType,
          tvDevName, tvDownloadStatus, tvPreview);
    }
    // Reached only by a break. For example, if rl_bg_lay is absent, id still equals
    // R.id.rl_bg_lay, so the message names it and the six lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
