/*
 * Binds an alarm list item layout, handing callers its encrypted image view, four image views,
 * four layout containers and six text views as final fields. inflate builds the view tree from the
 * layout and passes it to bind. bind resolves all fifteen children by id in declaration order and
 * builds the object only if none is null. A missing child ends in a NullPointerException naming
 * that id, and a root that is not a LinearLayout fails the final cast.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class AdapterAlarmsByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EncryptedImageView ivAlarmImage;

  @NonNull
  public final ImageView ivAlarmImageDef;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final LinearLayout llAlarmTypeLay;

  @NonNull
  public final RCRelativeLayout llItemLay;

  @NonNull
  public final RCRelativeLayout rcRelativeLay;

  @NonNull
  public final RCRelativeLayout triangleView;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvSetTop;

  /**
   * Only bind calls this private constructor, after checking each argument against null.
   */
  private AdapterAlarmsByTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EncryptedImageView ivAlarmImage, @NonNull ImageView ivAlarmImageDef,
      @NonNull ImageView ivAlarmType, @NonNull ImageView ivMore, @NonNull ImageView ivPlayBtn,
      @NonNull LinearLayout llAlarmTypeLay, @NonNull RCRelativeLayout llItemLay,
      @NonNull RCRelativeLayout rcRelativeLay, @NonNull RCRelativeLayout triangleView,
      @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmType, @NonNull TextView tvAmount,
      @NonNull TextView tvDelete, @NonNull TextView tvDevName, @NonNull TextView tvSetTop) {
    this.rootView = rootView;
    this.ivAlarmImage = ivAlarmImage;
    this.ivAlarmImageDef = ivAlarmImageDef;
    this.ivAlarmType = ivAlarmType;
    this.ivMore = ivMore;
    this.ivPlayBtn = ivPlayBtn;
    this.llAlarmTypeLay = llAlarmTypeLay;
    this.llItemLay = llItemLay;
    this.rcRelativeLay = rcRelativeLay;
    this.triangleView = triangleView;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.tvAmount = tvAmount;
    this.tvDelete = tvDelete;
    this.tvDevName = tvDevName;
    this.tvSetTop = tvSetTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlarmsByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root carries no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlarmsByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root view. A non-null parent is used
    // only to build layout params, and attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.adapter_alarms_by_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlarmsByTypeBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, once the block is left through break, it identifies the
    // view that was not found.
    int id;
    // Lookups run in this order and stop at the first null. If iv_alarm_image through iv_play_btn
    // exist but ll_alarm_type_lay does not, id stays R.id.ll_alarm_type_lay and no later ids are
    // checked.
    missingId: {
      id = R.id.iv_alarm_image;
      // findViewById is generic over the target type, so a view with this id of another class
      // fails with ClassCastException at the assignment instead of giving null; the same holds for
      // ll_item_lay, which must be an RCRelativeLayout.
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

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_alarm_type_lay;
      LinearLayout llAlarmTypeLay = rootView.findViewById(id);
      if (llAlarmTypeLay == null) {
        break missingId;
      }

      id = R.id.ll_item_lay;
      RCRelativeLayout llItemLay = rootView.findViewById(id);
      if (llItemLay == null) {
        break missingId;
      }

      id = R.id.rc_relative_lay;
      RCRelativeLayout rcRelativeLay = rootView.findViewById(id);
      if (rcRelativeLay == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      RCRelativeLayout triangleView = rootView.findViewById(id);
      if (triangleView == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_SetTop;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      return new AdapterAlarmsByTypeBinding((LinearLayout) rootView, ivAlarmImage, ivAlarmImageDef,
          ivAlarmType, ivMore, ivPlayBtn, llAlarmTypeLay, llItemLay, rcRelativeLay, triangleView,
          tvAlarmTime, tvAlarmType, tvAmount, tvDelete, tvDevName, tvSetTop);
    }
    // getResourceName gives the full name such as "com.dortavio.camera:id/tv_SetTop". An id not
    // present in the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
