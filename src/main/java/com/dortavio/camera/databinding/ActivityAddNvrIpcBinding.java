/*
 * Binds the views of the activity_add_nvr_ipc layout, rooted in a LinearLayout, to typed final
 * fields, including a RecyclerView and a custom RadarView. Both inflate overloads end in bind,
 * which resolves fifteen child ids in a fixed order. bind returns a binding only when every child
 * is present. Otherwise it throws an exception naming the first id that was not found. The
 * resulting object keeps the view references and no other state, so showing or hiding the various
 * layouts it exposes is left to the code that holds it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.RadarView;
import com.dortavio.camera.R;

public final class ActivityAddNvrIpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityBaseTitleRl;

  @NonNull
  public final Button btnTryQuery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExplain;

  /**
   * The lookup assigns whatever view carries this id to the RadarView type, so that view must be a
   * RadarView.
   */
  @NonNull
  public final RadarView radarView;

  /**
   * An androidx RecyclerView. bind only finds it and does not configure it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlMatchingMsgLay;

  @NonNull
  public final RelativeLayout rlNetErrLay;

  @NonNull
  public final RelativeLayout rlRaderLay;

  @NonNull
  public final TextView tvChannelFullTip;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMatching;

  @NonNull
  public final TextView tvMatchingTip;

  @NonNull
  public final TextView tvTimeOutTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, with every one of the sixteen references checked as
   * non-null.
   */
  private ActivityAddNvrIpcBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityBaseTitleRl, @NonNull Button btnTryQuery,
      @NonNull ImageView ivBack, @NonNull ImageView ivExplain, @NonNull RadarView radarView,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlMatchingMsgLay,
      @NonNull RelativeLayout rlNetErrLay, @NonNull RelativeLayout rlRaderLay,
      @NonNull TextView tvChannelFullTip, @NonNull TextView tvImage, @NonNull TextView tvMatching,
      @NonNull TextView tvMatchingTip, @NonNull TextView tvTimeOutTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityBaseTitleRl = activityBaseTitleRl;
    this.btnTryQuery = btnTryQuery;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.radarView = radarView;
    this.recycler = recycler;
    this.rlMatchingMsgLay = rlMatchingMsgLay;
    this.rlNetErrLay = rlNetErrLay;
    this.rlRaderLay = rlRaderLay;
    this.tvChannelFullTip = tvChannelFullTip;
    this.tvImage = tvImage;
    this.tvMatching = tvMatching;
    this.tvMatchingTip = tvMatchingTip;
    this.tvTimeOutTip = tvTimeOutTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNvrIpcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNvrIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. With attachToParent true,
    // addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_nvr_ipc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNvrIpcBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Fifteen lookups follow in field order, each recording its id first. The first null breaks to
    // the throw, so only that id is reported. For example, if tv_title is the only missing view,
    // the fourteen earlier lookups all run before id ends at R.id.tv_title.
    missingId: {
      id = R.id.activity_base_title_rl;
      RelativeLayout activityBaseTitleRl = rootView.findViewById(id);
      if (activityBaseTitleRl == null) {
        break missingId;
      }

      id = R.id.btn_try_query;
      Button btnTryQuery = rootView.findViewById(id);
      if (btnTryQuery == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it. The lookup uses it
      // exactly as declared.
      id = R.id.radarView;
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_matching_msg_lay;
      RelativeLayout rlMatchingMsgLay = rootView.findViewById(id);
      if (rlMatchingMsgLay == null) {
        break missingId;
      }

      id = R.id.rl_net_err_lay;
      RelativeLayout rlNetErrLay = rootView.findViewById(id);
      if (rlNetErrLay == null) {
        break missingId;
      }

      id = R.id.rl_rader_lay;
      RelativeLayout rlRaderLay = rootView.findViewById(id);
      if (rlRaderLay == null) {
        break missingId;
      }

      id = R.id.tv_channel_full_tip;
      TextView tvChannelFullTip = rootView.findViewById(id);
      if (tvChannelFullTip == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_matching;
      TextView tvMatching = rootView.findViewById(id);
      if (tvMatching == null) {
        break missingId;
      }

      id = R.id.tv_matching_tip;
      TextView tvMatchingTip = rootView.findViewById(id);
      if (tvMatchingTip == null) {
        break missingId;
      }

      id = R.id.tv_time_out_tip;
      TextView tvTimeOutTip = rootView.findViewById(id);
      if (tvTimeOutTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here rather than a missing-view error.
      return new ActivityAddNvrIpcBinding((LinearLayout) rootView, activityBaseTitleRl, btnTryQuery,
          ivBack, ivExplain, radarView, recycler, rlMatchingMsgLay, rlNetErrLay, rlRaderLay,
          tvChannelFullTip, tvImage, tvMatching, tvMatchingTip, tvTimeOutTip, tvTitle);
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
