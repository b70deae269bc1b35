/*
 * Binds the activity_duration_play layout, whose root is a LinearLayout, to typed references for
 * its buttons, player control, ruler, and state and error views. inflate produces the tree and
 * passes it to bind. bind looks up nineteen children by ID in a fixed order and either throws
 * naming the first absent ID or calls the private constructor with all of them. The result holds
 * only final references, captured at bind time.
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

import com.vallavel.ruler.RulerView;
import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

public final class ActivityDurationPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; unlike the other fields it is not found by ID
   * but is the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCot;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnVideoTape;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView ivCloudType;

  @NonNull
  public final ImageView ivErrImage;

  @NonNull
  public final LinearLayout llCenterStateLay;

  @NonNull
  public final LinearLayout llMainBottomLay;

  @NonNull
  public final LinearLayout llToolLay;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final FrameLayout mnPlayFrame;

  @NonNull
  public final TextView resultTextCloud;

  @NonNull
  public final RelativeLayout rlStateLayout;

  @NonNull
  public final RulerView rulerViewCloud;

  @NonNull
  public final RelativeLayout tlErrTipLay;

  @NonNull
  public final TextView tvAlarmTip;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvLineHmsCloud;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Called only from bind once all nineteen lookups have succeeded, so every argument is non-null;
   * it just stores them.
   */
  private ActivityDurationPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCot,
      @NonNull ImageView btnDownload, @NonNull ImageView btnVideoTape, @NonNull ImageView btnVoice,
      @NonNull ImageView ivCloudType, @NonNull ImageView ivErrImage,
      @NonNull LinearLayout llCenterStateLay, @NonNull LinearLayout llMainBottomLay,
      @NonNull LinearLayout llToolLay, @NonNull PrilaLixPlayControl mnPlayControl,
      @NonNull FrameLayout mnPlayFrame, @NonNull TextView resultTextCloud,
      @NonNull RelativeLayout rlStateLayout, @NonNull RulerView rulerViewCloud,
      @NonNull RelativeLayout tlErrTipLay, @NonNull TextView tvAlarmTip,
      @NonNull TextView tvErrMsg, @NonNull TextView tvLineHmsCloud,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnCot = btnCot;
    this.btnDownload = btnDownload;
    this.btnVideoTape = btnVideoTape;
    this.btnVoice = btnVoice;
    this.ivCloudType = ivCloudType;
    this.ivErrImage = ivErrImage;
    this.llCenterStateLay = llCenterStateLay;
    this.llMainBottomLay = llMainBottomLay;
    this.llToolLay = llToolLay;
    this.mnPlayControl = mnPlayControl;
    this.mnPlayFrame = mnPlayFrame;
    this.resultTextCloud = resultTextCloud;
    this.rlStateLayout = rlStateLayout;
    this.rulerViewCloud = rulerViewCloud;
    this.tlErrTipLay = tlErrTipLay;
    this.tvAlarmTip = tvAlarmTip;
    this.tvErrMsg = tvErrMsg;
    this.tvLineHmsCloud = tvLineHmsCloud;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDurationPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDurationPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate layout params for the root; attachment is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_duration_play, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDurationPlayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out and is reported by ID
    int id;
    // id keeps the value of the lookup that failed, so the throw below reports only the first
    // missing ID in this order.
    missingId: {
      // The four button lookups come first, so if a button and a later view are both absent, the
      // button's ID is the one reported.
      id = R.id.btnCot;
      ImageView btnCot = rootView.findViewById(id);
      if (btnCot == null) {
          break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
          break missingId;
      }

      id = R.id.btnVideoTape;
      ImageView btnVideoTape = rootView.findViewById(id);
      if (btnVideoTape == null) {
          break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
          break missingId;
      }

      id = R.id.iv_cloud_type;
      ImageView ivCloudType = rootView.findViewById(id);
      if (ivCloudType == null) {
          break missingId;
      }

      id = R.id.iv_err_image;
      ImageView ivErrImage = rootView.findViewById(id);
      if (ivErrImage == null) {
          break missingId;
      }

      id = R.id.ll_center_state_lay;
      LinearLayout llCenterStateLay = rootView.findViewById(id);
      if (llCenterStateLay == null) {
          break missingId;
      }

      id = R.id.ll_main_bottom_lay;
      LinearLayout llMainBottomLay = rootView.findViewById(id);
      if (llMainBottomLay == null) {
          break missingId;
      }

      id = R.id.ll_tool_lay;
      LinearLayout llToolLay = rootView.findViewById(id);
      if (llToolLay == null) {
          break missingId;
      }

      id = R.id.mn_play_control;
      // findViewById is generic, so if the view with this ID has another class, the assignment
      // throws ClassCastException rather than taking the missing-ID path.
      PrilaLixPlayControl mnPlayControl = rootView.findViewById(id);
      if (mnPlayControl == null) {
          break missingId;
      }

      id = R.id.mn_play_frame;
      FrameLayout mnPlayFrame = rootView.findViewById(id);
      if (mnPlayFrame == null) {
          break missingId;
      }

      id = R.id.result_text_cloud;
      TextView resultTextCloud = rootView.findViewById(id);
      if (resultTextCloud == null) {
          break missingId;
      }

      id = R.id.rl_state_layout;
      RelativeLayout rlStateLayout = rootView.findViewById(id);
      if (rlStateLayout == null) {
          break missingId;
      }

      id = R.id.ruler_view_cloud;
      RulerView rulerViewCloud = rootView.findViewById(id);
      if (rulerViewCloud == null) {
          break missingId;
      }

      id = R.id.tl_err_tip_lay;
      RelativeLayout tlErrTipLay = rootView.findViewById(id);
      if (tlErrTipLay == null) {
          break missingId;
      }

      id = R.id.tv_alarm_tip;
      TextView tvAlarmTip = rootView.findViewById(id);
      if (tvAlarmTip == null) {
          break missingId;
      }

      id = R.id.tv_err_msg;
      TextView tvErrMsg = rootView.findViewById(id);
      if (tvErrMsg == null) {
          break missingId;
      }

      id = R.id.tv_line_hms_cloud;
      TextView tvLineHmsCloud = rootView.findViewById(id);
      if (tvLineHmsCloud == null) {
          break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
          break missingId;
      }

      // The root is cast only here, after all nineteen lookups; a root that is not a LinearLayout
      // passes every lookup and then throws ClassCastException.
      return new ActivityDurationPlayBinding(
              (LinearLayout) rootView, btnCot,
              btnDownload, btnVideoTape,
              btnVoice, ivCloudType,
              ivErrImage, llCenterStateLay,
              llMainBottomLay, llToolLay,
              mnPlayControl, mnPlayFrame,
              resultTextCloud, rlStateLayout,
              rulerViewCloud, tlErrTipLay,
              tvAlarmTip, tvErrMsg,
              tvLineHmsCloud, tvRefresh);
    }
      // getResourceName gives the ID's full package:type/entry name; an ID with no resource throws
      // Resources.NotFoundException here instead.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown in place of a binding, so callers never receive an instance with a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
