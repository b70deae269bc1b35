/*
 * Holds direct references to the views of the view_time_record_control layout, so callers can
 * reach them without their own findViewById calls. Each inflate overload inflates the layout and
 * passes the result to bind, while bind used alone wraps a view tree that already exists. bind
 * looks up every required id under the given root and builds an instance only when all of them are
 * found; otherwise it throws, so a constructed binding never holds a null field. The root must be
 * a FrameLayout, and getRoot returns that same object.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Unchanged after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ViewTimeRecordControlBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the FrameLayout it was cast to; getRoot returns it, and it is
   * never looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoadView;

  @NonNull
  public final EncryptedImageView ivCurrentVideo;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivRightMore2;

  @NonNull
  public final ImageView ivRightMore3;

  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final LinearLayout llOpenedLay;

  @NonNull
  public final LinearLayout llUnopenedLay;

  @NonNull
  public final RelativeLayout llWaitingLay;

  @NonNull
  public final RelativeLayout rlCloudValityLay;

  @NonNull
  public final RelativeLayout rlRecordingStartTimeLay;

  @NonNull
  public final RelativeLayout rlReqLayout;

  @NonNull
  public final RelativeLayout rlSelcetOutputTime;

  @NonNull
  public final RelativeLayout rlSelectRecordTimeLay;

  @NonNull
  public final RelativeLayout rlShareLayout;

  @NonNull
  public final TextView tvBuyCloud;

  @NonNull
  public final TextView tvClickLook;

  @NonNull
  public final TextView tvGotoTimeVideo;

  @NonNull
  public final TextView tvKnowTimeMachine;

  @NonNull
  public final TextView tvKnowTimeMachine2;

  @NonNull
  public final TextView tvNetErr;

  @NonNull
  public final TextView tvOutputTime;

  @NonNull
  public final TextView tvOutputTimeName;

  @NonNull
  public final TextView tvRecordBtn;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeName;

  @NonNull
  public final TextView tvRecordingStartTime;

  @NonNull
  public final TextView tvRecordingStartTimeHint;

  @NonNull
  public final TextView tvRecordingTime;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final View viewPoint;

  /**
   * Stores each argument unchanged with no checks, because bind has already rejected any null
   * before calling it. The parameter order must match the argument order in bind's return
   * statement: many parameters share the TextView or RelativeLayout type, so a swapped pair would
   * still compile and bind the wrong views.
   */
  private ViewTimeRecordControlBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadView, @NonNull EncryptedImageView ivCurrentVideo,
      @NonNull ImageView ivRightMore, @NonNull ImageView ivRightMore2,
      @NonNull ImageView ivRightMore3, @NonNull LinearLayout llMainLay,
      @NonNull LinearLayout llOpenedLay, @NonNull LinearLayout llUnopenedLay,
      @NonNull RelativeLayout llWaitingLay, @NonNull RelativeLayout rlCloudValityLay,
      @NonNull RelativeLayout rlRecordingStartTimeLay, @NonNull RelativeLayout rlReqLayout,
      @NonNull RelativeLayout rlSelcetOutputTime, @NonNull RelativeLayout rlSelectRecordTimeLay,
      @NonNull RelativeLayout rlShareLayout, @NonNull TextView tvBuyCloud,
      @NonNull TextView tvClickLook, @NonNull TextView tvGotoTimeVideo,
      @NonNull TextView tvKnowTimeMachine, @NonNull TextView tvKnowTimeMachine2,
      @NonNull TextView tvNetErr, @NonNull TextView tvOutputTime,
      @NonNull TextView tvOutputTimeName, @NonNull TextView tvRecordBtn,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTimeName,
      @NonNull TextView tvRecordingStartTime, @NonNull TextView tvRecordingStartTimeHint,
      @NonNull TextView tvRecordingTime, @NonNull TextView tvTimeLeft, @NonNull TextView tvVideoDuration,
      @NonNull View viewPoint) {
    this.rootView = rootView;
    this.avLoadView = avLoadView;
    this.ivCurrentVideo = ivCurrentVideo;
    this.ivRightMore = ivRightMore;
    this.ivRightMore2 = ivRightMore2;
    this.ivRightMore3 = ivRightMore3;
    this.llMainLay = llMainLay;
    this.llOpenedLay = llOpenedLay;
    this.llUnopenedLay = llUnopenedLay;
    this.llWaitingLay = llWaitingLay;
    this.rlCloudValityLay = rlCloudValityLay;
    this.rlRecordingStartTimeLay = rlRecordingStartTimeLay;
    this.rlReqLayout = rlReqLayout;
    this.rlSelcetOutputTime = rlSelcetOutputTime;
    this.rlSelectRecordTimeLay = rlSelectRecordTimeLay;
    this.rlShareLayout = rlShareLayout;
    this.tvBuyCloud = tvBuyCloud;
    this.tvClickLook = tvClickLook;
    this.tvGotoTimeVideo = tvGotoTimeVideo;
    this.tvKnowTimeMachine = tvKnowTimeMachine;
    this.tvKnowTimeMachine2 = tvKnowTimeMachine2;
    this.tvNetErr = tvNetErr;
    this.tvOutputTime = tvOutputTime;
    this.tvOutputTimeName = tvOutputTimeName;
    this.tvRecordBtn = tvRecordBtn;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeName = tvRecordTimeName;
    this.tvRecordingStartTime = tvRecordingStartTime;
    this.tvRecordingStartTimeHint = tvRecordingStartTimeHint;
    this.tvRecordingTime = tvRecordingTime;
    this.tvTimeLeft = tvTimeLeft;
    this.tvVideoDuration = tvVideoDuration;
    this.viewPoint = viewPoint;
  }

  /**
   * For inflate calls this is the newly inflated layout root, not the parent it may have been
   * added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewTimeRecordControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeRecordControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // parent. When parent is non-null, the inflater still uses it to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_time_record_control, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind gives inflate the same missing-view check that bind applies on its own.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order with findViewById, which searches rootView and its
   * descendants, and stops at the first id not found. Example: if tv_net_err is absent, every
   * earlier lookup succeeds, id holds R.id.tv_net_err at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static ViewTimeRecordControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below; the only normal exit from the block is the return.
    missingId: {
      id = R.id.av_load_view;
      // Each typed local is an implicit cast of the lookup result. A view with the right id but
      // the wrong class throws ClassCastException instead of reaching the null check.
      AVLoadingIndicatorView avLoadView = rootView.findViewById(id);
      if (avLoadView == null) {
        break missingId;
      }

      id = R.id.iv_current_video;
      EncryptedImageView ivCurrentVideo = rootView.findViewById(id);
      if (ivCurrentVideo == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_right_more_2;
      ImageView ivRightMore2 = rootView.findViewById(id);
      if (ivRightMore2 == null) {
        break missingId;
      }

      id = R.id.iv_right_more_3;
      ImageView ivRightMore3 = rootView.findViewById(id);
      if (ivRightMore3 == null) {
        break missingId;
      }

      id = R.id.ll_main_lay;
      LinearLayout llMainLay = rootView.findViewById(id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.ll_opened_lay;
      LinearLayout llOpenedLay = rootView.findViewById(id);
      if (llOpenedLay == null) {
        break missingId;
      }

      id = R.id.ll_unopened_lay;
      LinearLayout llUnopenedLay = rootView.findViewById(id);
      if (llUnopenedLay == null) {
        break missingId;
      }

      id = R.id.ll_waiting_lay;
      // This local is declared as RelativeLayout, so the view with id ll_waiting_lay must be a
      // RelativeLayout for the assignment to succeed.
      RelativeLayout llWaitingLay = rootView.findViewById(id);
      if (llWaitingLay == null) {
        break missingId;
      }

      id = R.id.rl_cloud_vality_lay;
      RelativeLayout rlCloudValityLay = rootView.findViewById(id);
      if (rlCloudValityLay == null) {
        break missingId;
      }

      id = R.id.rl_recording_start_time_lay;
      RelativeLayout rlRecordingStartTimeLay = rootView.findViewById(id);
      if (rlRecordingStartTimeLay == null) {
        break missingId;
      }

      id = R.id.rl_req_layout;
      RelativeLayout rlReqLayout = rootView.findViewById(id);
      if (rlReqLayout == null) {
        break missingId;
      }

      id = R.id.rl_selcet_output_time;
      RelativeLayout rlSelcetOutputTime = rootView.findViewById(id);
      if (rlSelcetOutputTime == null) {
        break missingId;
      }

      id = R.id.rl_select_record_time_lay;
      RelativeLayout rlSelectRecordTimeLay = rootView.findViewById(id);
      if (rlSelectRecordTimeLay == null) {
        break missingId;
      }

      id = R.id.rl_share_layout;
      RelativeLayout rlShareLayout = rootView.findViewById(id);
      if (rlShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud;
      TextView tvBuyCloud = rootView.findViewById(id);
      if (tvBuyCloud == null) {
        break missingId;
      }

      id = R.id.tv_click_look;
      TextView tvClickLook = rootView.findViewById(id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tv_goto_time_video;
      TextView tvGotoTimeVideo = rootView.findViewById(id);
      if (tvGotoTimeVideo == null) {
        break missingId;
      }

      id = R.id.tv_know_time_machine;
      TextView tvKnowTimeMachine = rootView.findViewById(id);
      if (tvKnowTimeMachine == null) {
        break missingId;
      }

      id = R.id.tv_know_time_machine_2;
      TextView tvKnowTimeMachine2 = rootView.findViewById(id);
      if (tvKnowTimeMachine2 == null) {
        break missingId;
      }

      id = R.id.tv_net_err;
      TextView tvNetErr = rootView.findViewById(id);
      if (tvNetErr == null) {
        break missingId;
      }

      id = R.id.tv_output_time;
      TextView tvOutputTime = rootView.findViewById(id);
      if (tvOutputTime == null) {
        break missingId;
      }

      id = R.id.tv_output_time_name;
      TextView tvOutputTimeName = rootView.findViewById(id);
      if (tvOutputTimeName == null) {
        break missingId;
      }

      id = R.id.tv_record_btn;
      TextView tvRecordBtn = rootView.findViewById(id);
      if (tvRecordBtn == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_time_name;
      TextView tvRecordTimeName = rootView.findViewById(id);
      if (tvRecordTimeName == null) {
        break missingId;
      }

      id = R.id.tv_recording_start_time;
      TextView tvRecordingStartTime = rootView.findViewById(id);
      if (tvRecordingStartTime == null) {
        break missingId;
      }

      id = R.id.tv_recording_start_time_hint;
      TextView tvRecordingStartTimeHint = rootView.findViewById(id);
      if (tvRecordingStartTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = rootView.findViewById(id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = rootView.findViewById(id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = rootView.findViewById(id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_point;
      // Typed as plain View, so any view class with id view_point is accepted here.
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // The root cast needs rootView to be a FrameLayout. It runs only after every lookup
      // succeeds, so a missing id is reported before a wrong root type.
      return new ViewTimeRecordControlBinding((FrameLayout) rootView, avLoadView, ivCurrentVideo,
          ivRightMore, ivRightMore2, ivRightMore3, llMainLay, llOpenedLay, llUnopenedLay,
          llWaitingLay, rlCloudValityLay, rlRecordingStartTimeLay, rlReqLayout, rlSelcetOutputTime,
          rlSelectRecordTimeLay, rlShareLayout, tvBuyCloud, tvClickLook, tvGotoTimeVideo,
          tvKnowTimeMachine, tvKnowTimeMachine2, tvNetErr, tvOutputTime, tvOutputTimeName,
          tvRecordBtn, tvRecordTime, tvRecordTimeName, tvRecordingStartTime,
          tvRecordingStartTimeHint, tvRecordingTime, tvTimeLeft, tvVideoDuration, viewPoint);
    }
    // id still holds the value from the failing lookup, because each break comes right after its
    // assignment. getResourceName turns that id into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // This path always ends in an exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
