/*
 * Binds the views of the activity_ruler_card layout to typed final fields so callers reach them
 * without their own lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind alone for a tree that is already inflated. bind looks up
 * forty-four views by id in a fixed order, casts each to its field type, and passes them all with
 * the root to the private constructor. The first id that finds nothing ends the lookup with a
 * NullPointerException naming that id. Instances hold no state beyond these view references.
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
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.RulerCardPlayStateView;
import com.dortavio.camera.R;

/**
 * Every public field is final and set once by the constructor, so a binding always points at the
 * views of the one tree it was bound to; binding another tree means calling bind or inflate again
 * for a new instance.
 */
public final class ActivityRulerCardBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; it is the same view object bind
   * received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBackVideo;

  @NonNull
  public final ImageView btnCot;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnVideoTape;

  @NonNull
  public final ImageView btnVoice;

  /**
   * flRulerContent and flRulerContentCloud, like the other fields with a Cloud suffix, are
   * separate views bound from separate ids; nothing in this class links a field to its Cloud
   * counterpart.
   */
  @NonNull
  public final FrameLayout flRulerContent;

  @NonNull
  public final FrameLayout flRulerContentCloud;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCloudType;

  @NonNull
  public final ImageView ivLeftMore;

  @NonNull
  public final ImageView ivLeftMoreCloud;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final ImageView ivRightMoreCloud;

  @NonNull
  public final RelativeLayout linearCard;

  @NonNull
  public final RelativeLayout linearCloud;

  @NonNull
  public final RelativeLayout liveTitleRl;

  @NonNull
  public final LinearLayout llCenterStateLay;

  @NonNull
  public final LinearLayout llTitleLay;

  @NonNull
  public final LinearLayout llToolLay;

  @NonNull
  public final RelativeLayout llTouchLayout;

  /**
   * Typed as PrilaLixPlayControl, so the view with this id in the layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final PrilaLixPlayControl mnPlayControl;

  @NonNull
  public final FrameLayout mnPlayFrame;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTextCloud;

  @NonNull
  public final LinearLayout rlMainLay;

  @NonNull
  public final BackPlayNoCardView rlNoTfcardView;

  @NonNull
  public final RelativeLayout rlStateLayout;

  @NonNull
  public final RulerCardPlayStateView rulerCardStateView;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final RulerView rulerViewCloud;

  @NonNull
  public final RelativeLayout tlNoPermissionLay;

  @NonNull
  public final TextView tvAlarmTip;

  @NonNull
  public final TextView tvBtnGo;

  @NonNull
  public final TextView tvCardPlayback;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCloudPlayback;

  @NonNull
  public final TextView tvLineHms;

  @NonNull
  public final TextView tvLineHmsCloud;

  @NonNull
  public final TextView tvLowpowerTip;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvNvrCardTitle;

  @NonNull
  public final TextView tvQuickView;

  @NonNull
  public final TextView tvQuickViewCloud;

  private ActivityRulerCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBackVideo,
      @NonNull ImageView btnCot, @NonNull ImageView btnDownload, @NonNull ImageView btnVideoTape,
      @NonNull ImageView btnVoice, @NonNull FrameLayout flRulerContent,
      @NonNull FrameLayout flRulerContentCloud, @NonNull ImageView ivCardType,
      @NonNull ImageView ivCloudType, @NonNull ImageView ivLeftMore,
      @NonNull ImageView ivLeftMoreCloud, @NonNull ImageView ivNoPermission,
      @NonNull ImageView ivRightMore, @NonNull ImageView ivRightMoreCloud,
      @NonNull RelativeLayout linearCard, @NonNull RelativeLayout linearCloud,
      @NonNull RelativeLayout liveTitleRl, @NonNull LinearLayout llCenterStateLay,
      @NonNull LinearLayout llTitleLay, @NonNull LinearLayout llToolLay,
      @NonNull RelativeLayout llTouchLayout, @NonNull PrilaLixPlayControl mnPlayControl,
      @NonNull FrameLayout mnPlayFrame, @NonNull TextView resultText,
      @NonNull TextView resultTextCloud, @NonNull LinearLayout rlMainLay,
      @NonNull BackPlayNoCardView rlNoTfcardView, @NonNull RelativeLayout rlStateLayout,
      @NonNull RulerCardPlayStateView rulerCardStateView, @NonNull RulerView rulerView,
      @NonNull RulerView rulerViewCloud, @NonNull RelativeLayout tlNoPermissionLay,
      @NonNull TextView tvAlarmTip, @NonNull TextView tvBtnGo, @NonNull TextView tvCardPlayback,
      @NonNull TextView tvChannelName, @NonNull TextView tvCloudPlayback,
      @NonNull TextView tvLineHms, @NonNull TextView tvLineHmsCloud,
      @NonNull TextView tvLowpowerTip, @NonNull TextView tvNoPermission,
      @NonNull TextView tvNvrCardTitle, @NonNull TextView tvQuickView,
      @NonNull TextView tvQuickViewCloud) {
    // Plain reference assignments with no checks; nulls are kept out by bind, not here.
    this.rootView = rootView;
    this.btnBackVideo = btnBackVideo;
    this.btnCot = btnCot;
    this.btnDownload = btnDownload;
    this.btnVideoTape = btnVideoTape;
    this.btnVoice = btnVoice;
    this.flRulerContent = flRulerContent;
    this.flRulerContentCloud = flRulerContentCloud;
    this.ivCardType = ivCardType;
    this.ivCloudType = ivCloudType;
    this.ivLeftMore = ivLeftMore;
    this.ivLeftMoreCloud = ivLeftMoreCloud;
    this.ivNoPermission = ivNoPermission;
    this.ivRightMore = ivRightMore;
    this.ivRightMoreCloud = ivRightMoreCloud;
    this.linearCard = linearCard;
    this.linearCloud = linearCloud;
    this.liveTitleRl = liveTitleRl;
    this.llCenterStateLay = llCenterStateLay;
    this.llTitleLay = llTitleLay;
    this.llToolLay = llToolLay;
    this.llTouchLayout = llTouchLayout;
    this.mnPlayControl = mnPlayControl;
    this.mnPlayFrame = mnPlayFrame;
    this.resultText = resultText;
    this.resultTextCloud = resultTextCloud;
    this.rlMainLay = rlMainLay;
    this.rlNoTfcardView = rlNoTfcardView;
    this.rlStateLayout = rlStateLayout;
    this.rulerCardStateView = rulerCardStateView;
    this.rulerView = rulerView;
    this.rulerViewCloud = rulerViewCloud;
    this.tlNoPermissionLay = tlNoPermissionLay;
    this.tvAlarmTip = tvAlarmTip;
    this.tvBtnGo = tvBtnGo;
    this.tvCardPlayback = tvCardPlayback;
    this.tvChannelName = tvChannelName;
    this.tvCloudPlayback = tvCloudPlayback;
    this.tvLineHms = tvLineHms;
    this.tvLineHmsCloud = tvLineHmsCloud;
    this.tvLowpowerTip = tvLowpowerTip;
    this.tvNoPermission = tvNoPermission;
    this.tvNvrCardTitle = tvNvrCardTitle;
    this.tvQuickView = tvQuickView;
    this.tvQuickViewCloud = tvQuickViewCloud;
  }

  /**
   * Returns the root with its concrete FrameLayout type, narrower than the View that ViewBinding
   * declares, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must place it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityRulerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityRulerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than parent, and
    // parent only supplies layout parameters; bind therefore gets the tree it expects.
    View root = inflater.inflate(R.layout.activity_ruler_card, parent, false);
    // Attaching is done by hand after inflation so that root, not parent, is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and fails on the first missing one. rootView must be
   * a FrameLayout whose subtree holds all these ids, as the root of activity_ruler_card is.
   */
  @NonNull
  public static ActivityRulerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the last
    // attempted id, which the error path after the block turns into a name.
    missingId: {
      // Lookups run in this fixed order and the first null wins: if both iv_card_type and
      // tv_quick_view were absent, the exception would name iv_card_type.
      id = R.id.btn_back_video;
      // findViewById also matches rootView itself and returns the first match in its subtree, so a
      // duplicated id binds only one view. A view with this id but an incompatible type throws
      // ClassCastException here rather than taking the missing-id path.
      ImageView btnBackVideo = (ImageView) rootView.findViewById(id);
      if (btnBackVideo == null) {
        break missingId;
      }

      // Ids mix naming styles as they stand in the layout, btn_back_video beside btnCot, so new
      // lookups must use the exact id name.
      id = R.id.btnCot;
      ImageView btnCot = (ImageView) rootView.findViewById(id);
      if (btnCot == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView btnDownload = (ImageView) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnVideoTape;
      ImageView btnVideoTape = (ImageView) rootView.findViewById(id);
      if (btnVideoTape == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = (ImageView) rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.fl_ruler_content;
      FrameLayout flRulerContent = (FrameLayout) rootView.findViewById(id);
      if (flRulerContent == null) {
        break missingId;
      }

      id = R.id.fl_ruler_content_cloud;
      FrameLayout flRulerContentCloud = (FrameLayout) rootView.findViewById(id);
      if (flRulerContentCloud == null) {
        break missingId;
      }

      id = R.id.iv_card_type;
      ImageView ivCardType = (ImageView) rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.iv_cloud_type;
      ImageView ivCloudType = (ImageView) rootView.findViewById(id);
      if (ivCloudType == null) {
        break missingId;
      }

      id = R.id.iv_left_more;
      ImageView ivLeftMore = (ImageView) rootView.findViewById(id);
      if (ivLeftMore == null) {
        break missingId;
      }

      id = R.id.iv_left_more_cloud;
      ImageView ivLeftMoreCloud = (ImageView) rootView.findViewById(id);
      if (ivLeftMoreCloud == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = (ImageView) rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = (ImageView) rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.iv_right_more_cloud;
      ImageView ivRightMoreCloud = (ImageView) rootView.findViewById(id);
      if (ivRightMoreCloud == null) {
        break missingId;
      }

      id = R.id.linear_card;
      RelativeLayout linearCard = (RelativeLayout) rootView.findViewById(id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.linear_cloud;
      RelativeLayout linearCloud = (RelativeLayout) rootView.findViewById(id);
      if (linearCloud == null) {
        break missingId;
      }

      id = R.id.live_title_rl;
      RelativeLayout liveTitleRl = (RelativeLayout) rootView.findViewById(id);
      if (liveTitleRl == null) {
        break missingId;
      }

      id = R.id.ll_center_state_lay;
      LinearLayout llCenterStateLay = (LinearLayout) rootView.findViewById(id);
      if (llCenterStateLay == null) {
        break missingId;
      }

      id = R.id.ll_title_lay;
      LinearLayout llTitleLay = (LinearLayout) rootView.findViewById(id);
      if (llTitleLay == null) {
        break missingId;
      }

      id = R.id.ll_tool_lay;
      LinearLayout llToolLay = (LinearLayout) rootView.findViewById(id);
      if (llToolLay == null) {
        break missingId;
      }

      id = R.id.ll_touch_layout;
      RelativeLayout llTouchLayout = (RelativeLayout) rootView.findViewById(id);
      if (llTouchLayout == null) {
        break missingId;
      }

      // This cast, like those to BackPlayNoCardView, RulerCardPlayStateView and RulerView below,
      // works only if the layout declares these custom classes for these ids.
      id = R.id.mn_play_control;
      PrilaLixPlayControl mnPlayControl = (PrilaLixPlayControl) rootView.findViewById(id);
      if (mnPlayControl == null) {
        break missingId;
      }

      id = R.id.mn_play_frame;
      FrameLayout mnPlayFrame = (FrameLayout) rootView.findViewById(id);
      if (mnPlayFrame == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_text_cloud;
      TextView resultTextCloud = (TextView) rootView.findViewById(id);
      if (resultTextCloud == null) {
        break missingId;
      }

      id = R.id.rl_main_lay;
      LinearLayout rlMainLay = (LinearLayout) rootView.findViewById(id);
      if (rlMainLay == null) {
        break missingId;
      }

      id = R.id.rl_no_tfcard_view;
      BackPlayNoCardView rlNoTfcardView = (BackPlayNoCardView) rootView.findViewById(id);
      if (rlNoTfcardView == null) {
        break missingId;
      }

      // The id has a double underscore, rl__state_layout, while the field is rlStateLayout;
      // renaming either side must keep R.id and the layout in step.
      id = R.id.rl__state_layout;
      RelativeLayout rlStateLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlStateLayout == null) {
        break missingId;
      }

      id = R.id.ruler_card_state_view;
      RulerCardPlayStateView rulerCardStateView = (RulerCardPlayStateView) rootView.findViewById(id);
      if (rulerCardStateView == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerView rulerView = (RulerView) rootView.findViewById(id);
      if (rulerView == null) {
        break missingId;
      }

      // Two RulerView lookups in a row: mixing up these ids would go unnoticed by the compiler,
      // since both locals share a type.
      id = R.id.ruler_view_cloud;
      RulerView rulerViewCloud = (RulerView) rootView.findViewById(id);
      if (rulerViewCloud == null) {
        break missingId;
      }

      id = R.id.tl_no_permission_lay;
      RelativeLayout tlNoPermissionLay = (RelativeLayout) rootView.findViewById(id);
      if (tlNoPermissionLay == null) {
        break missingId;
      }

      id = R.id.tv_alarm_tip;
      TextView tvAlarmTip = (TextView) rootView.findViewById(id);
      if (tvAlarmTip == null) {
        break missingId;
      }

      id = R.id.tv_btn_go;
      TextView tvBtnGo = (TextView) rootView.findViewById(id);
      if (tvBtnGo == null) {
        break missingId;
      }

      id = R.id.tv_card_playback;
      TextView tvCardPlayback = (TextView) rootView.findViewById(id);
      if (tvCardPlayback == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = (TextView) rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_cloud_playback;
      TextView tvCloudPlayback = (TextView) rootView.findViewById(id);
      if (tvCloudPlayback == null) {
        break missingId;
      }

      id = R.id.tv_line_hms;
      TextView tvLineHms = (TextView) rootView.findViewById(id);
      if (tvLineHms == null) {
        break missingId;
      }

      id = R.id.tv_line_hms_cloud;
      TextView tvLineHmsCloud = (TextView) rootView.findViewById(id);
      if (tvLineHmsCloud == null) {
        break missingId;
      }

      id = R.id.tv_lowpower_tip;
      TextView tvLowpowerTip = (TextView) rootView.findViewById(id);
      if (tvLowpowerTip == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = (TextView) rootView.findViewById(id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_nvr_card_title;
      TextView tvNvrCardTitle = (TextView) rootView.findViewById(id);
      if (tvNvrCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_view;
      TextView tvQuickView = (TextView) rootView.findViewById(id);
      if (tvQuickView == null) {
        break missingId;
      }

      // The last required id; only when it is found too does control reach the constructor call.
      id = R.id.tv_quick_view_cloud;
      TextView tvQuickViewCloud = (TextView) rootView.findViewById(id);
      if (tvQuickViewCloud == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child lookup has succeeded, so a
      // root of another type throws ClassCastException even when all ids are present.
      return new ActivityRulerCardBinding((FrameLayout) rootView, btnBackVideo, btnCot,
          btnDownload, btnVideoTape, btnVoice, flRulerContent, flRulerContentCloud, ivCardType,
          ivCloudType, ivLeftMore, ivLeftMoreCloud, ivNoPermission, ivRightMore, ivRightMoreCloud,
          linearCard, linearCloud, liveTitleRl, llCenterStateLay, llTitleLay, llToolLay,
          llTouchLayout, mnPlayControl, mnPlayFrame, resultText, resultTextCloud, rlMainLay,
          rlNoTfcardView, rlStateLayout, rulerCardStateView, rulerView, rulerViewCloud,
          tlNoPermissionLay, tvAlarmTip, tvBtnGo, tvCardPlayback, tvChannelName, tvCloudPlayback,
          tvLineHms, tvLineHmsCloud, tvLowpowerTip, tvNoPermission, tvNvrCardTitle, tvQuickView,
          tvQuickViewCloud);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, for the message. The String local reuses the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so inflate and bind never hand
    // back a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
