/*
 * Turns the activity_tf_card_info layout into one object holding a typed, non-null reference to
 * each of its thirty named views plus the root. A caller either inflates the layout through an
 * inflate overload, which hands the new tree to bind, or passes an already inflated tree straight
 * to bind. bind looks up every view by id in a fixed order and builds the object only after all
 * lookups succeed; otherwise it throws, naming the first absent id. getRoot then gives back the
 * top LinearLayout so the caller can place the whole tree.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.NoMemoryCardView;
import com.dortavio.camera.R;

/**
 * Holds only final references set once by the private constructor, so a binding never changes
 * after bind returns; implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityTfCardInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts its argument to LinearLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null because bind constructs the object only after finding all of
   * them, and each declared type must match the class used in the layout, since the typed
   * findViewById result is cast on assignment and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final Button btnFormat;

  @NonNull
  public final Button btnTryQuery;

  @NonNull
  public final RelativeLayout formatLay;

  @NonNull
  public final SeekBar hvSdSize;

  @NonNull
  public final SeekBar hvSdSize2;

  @NonNull
  public final ImageView ivContinuous;

  @NonNull
  public final ImageView ivEventAlarm;

  @NonNull
  public final ImageView ivMsgView;

  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final ProgressBar progressFormat;

  @NonNull
  public final RelativeLayout rlContinuousAlarmLay;

  @NonNull
  public final RelativeLayout rlEventAlarmLay;

  @NonNull
  public final RelativeLayout rlLowpowerLay;

  @NonNull
  public final RelativeLayout rlNetErrLay;

  /**
   * Declared as the library's NoMemoryCardView, so the view at rl_no_memory_card_lay must be that
   * class or a subclass of it, not a plain RelativeLayout.
   */
  @NonNull
  public final NoMemoryCardView rlNoMemoryCardLay;

  @NonNull
  public final RelativeLayout rlTotalTitleLay1;

  @NonNull
  public final RelativeLayout rlTotalTitleLay2;

  @NonNull
  public final LinearLayout tfSizeLay;

  @NonNull
  public final RelativeLayout tfStorgeConfig;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv24hourRecord;

  @NonNull
  public final TextView tvEventRecord;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvSdSize2;

  @NonNull
  public final TextView tvShouldFormat;

  @NonNull
  public final TextView tvTfcardFormat;

  @NonNull
  public final TextView tvTotalTitle1;

  @NonNull
  public final TextView tvTotalTitle2;

  @NonNull
  public final TextView tvViright;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees no field
   * is ever null; the parameter order must match the argument order of the call in bind.
   */
  private ActivityTfCardInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnFormat,
      @NonNull Button btnTryQuery, @NonNull RelativeLayout formatLay, @NonNull SeekBar hvSdSize,
      @NonNull SeekBar hvSdSize2, @NonNull ImageView ivContinuous, @NonNull ImageView ivEventAlarm,
      @NonNull ImageView ivMsgView, @NonNull LinearLayout llMainLay,
      @NonNull ProgressBar progressFormat, @NonNull RelativeLayout rlContinuousAlarmLay,
      @NonNull RelativeLayout rlEventAlarmLay, @NonNull RelativeLayout rlLowpowerLay,
      @NonNull RelativeLayout rlNetErrLay, @NonNull NoMemoryCardView rlNoMemoryCardLay,
      @NonNull RelativeLayout rlTotalTitleLay1, @NonNull RelativeLayout rlTotalTitleLay2,
      @NonNull LinearLayout tfSizeLay, @NonNull RelativeLayout tfStorgeConfig, @NonNull TextView tv24,
      @NonNull TextView tv24hourRecord, @NonNull TextView tvEventRecord, @NonNull TextView tvMsgTip,
      @NonNull TextView tvSdSize, @NonNull TextView tvSdSize2, @NonNull TextView tvShouldFormat,
      @NonNull TextView tvTfcardFormat, @NonNull TextView tvTotalTitle1,
      @NonNull TextView tvTotalTitle2, @NonNull TextView tvViright) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.btnTryQuery = btnTryQuery;
    this.formatLay = formatLay;
    this.hvSdSize = hvSdSize;
    this.hvSdSize2 = hvSdSize2;
    this.ivContinuous = ivContinuous;
    this.ivEventAlarm = ivEventAlarm;
    this.ivMsgView = ivMsgView;
    this.llMainLay = llMainLay;
    this.progressFormat = progressFormat;
    this.rlContinuousAlarmLay = rlContinuousAlarmLay;
    this.rlEventAlarmLay = rlEventAlarmLay;
    this.rlLowpowerLay = rlLowpowerLay;
    this.rlNetErrLay = rlNetErrLay;
    this.rlNoMemoryCardLay = rlNoMemoryCardLay;
    this.rlTotalTitleLay1 = rlTotalTitleLay1;
    this.rlTotalTitleLay2 = rlTotalTitleLay2;
    this.tfSizeLay = tfSizeLay;
    this.tfStorgeConfig = tfStorgeConfig;
    this.tv24 = tv24;
    this.tv24hourRecord = tv24hourRecord;
    this.tvEventRecord = tvEventRecord;
    this.tvMsgTip = tvMsgTip;
    this.tvSdSize = tvSdSize;
    this.tvSdSize2 = tvSdSize2;
    this.tvShouldFormat = tvShouldFormat;
    this.tvTfcardFormat = tvTfcardFormat;
    this.tvTotalTitle1 = tvTotalTitle1;
    this.tvTotalTitle2 = tvTotalTitle2;
    this.tvViright = tvViright;
  }

  /**
   * Returns the same view that was passed to bind, which is the outer LinearLayout, not the
   * llMainLay child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root carries no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityTfCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is called
   * on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityTfCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tf_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was just attached stays inside parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, not only one from inflate; findViewById searches
   * rootView itself and all its descendants.
   */
  @NonNull
  public static ActivityTfCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of the labeled block id
    // still holds the id that failed; lookups run in field order, so with several views absent
    // only the first is reported. For example, if btn_format is found but btn_try_query is not,
    // the second check breaks with id equal to R.id.btn_try_query.
    missingId: {
      id = R.id.btn_format;
      Button btnFormat = rootView.findViewById(id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.btn_try_query;
      Button btnTryQuery = rootView.findViewById(id);
      if (btnTryQuery == null) {
        break missingId;
      }

      id = R.id.format_lay;
      RelativeLayout formatLay = rootView.findViewById(id);
      if (formatLay == null) {
        break missingId;
      }

      id = R.id.hv_sd_size;
      SeekBar hvSdSize = rootView.findViewById(id);
      if (hvSdSize == null) {
        break missingId;
      }

      id = R.id.hv_sd_size_2;
      SeekBar hvSdSize2 = rootView.findViewById(id);
      if (hvSdSize2 == null) {
        break missingId;
      }

      id = R.id.iv_continuous;
      ImageView ivContinuous = rootView.findViewById(id);
      if (ivContinuous == null) {
        break missingId;
      }

      id = R.id.iv_event_alarm;
      ImageView ivEventAlarm = rootView.findViewById(id);
      if (ivEventAlarm == null) {
        break missingId;
      }

      id = R.id.iv_msg_view;
      ImageView ivMsgView = rootView.findViewById(id);
      if (ivMsgView == null) {
        break missingId;
      }

      id = R.id.ll_main_lay;
      LinearLayout llMainLay = rootView.findViewById(id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.progress_format;
      ProgressBar progressFormat = rootView.findViewById(id);
      if (progressFormat == null) {
        break missingId;
      }

      id = R.id.rl_continuous_alarm_lay;
      RelativeLayout rlContinuousAlarmLay = rootView.findViewById(id);
      if (rlContinuousAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_event_alarm_lay;
      RelativeLayout rlEventAlarmLay = rootView.findViewById(id);
      if (rlEventAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_lowpower_lay;
      RelativeLayout rlLowpowerLay = rootView.findViewById(id);
      if (rlLowpowerLay == null) {
        break missingId;
      }

      id = R.id.rl_net_err_lay;
      RelativeLayout rlNetErrLay = rootView.findViewById(id);
      if (rlNetErrLay == null) {
        break missingId;
      }

      id = R.id.rl_no_memory_card_lay;
      NoMemoryCardView rlNoMemoryCardLay = rootView.findViewById(id);
      if (rlNoMemoryCardLay == null) {
        break missingId;
      }

      id = R.id.rl_total_title_lay_1;
      RelativeLayout rlTotalTitleLay1 = rootView.findViewById(id);
      if (rlTotalTitleLay1 == null) {
        break missingId;
      }

      id = R.id.rl_total_title_lay_2;
      RelativeLayout rlTotalTitleLay2 = rootView.findViewById(id);
      if (rlTotalTitleLay2 == null) {
        break missingId;
      }

      id = R.id.tf_size_lay;
      LinearLayout tfSizeLay = rootView.findViewById(id);
      if (tfSizeLay == null) {
        break missingId;
      }

      id = R.id.tf_storge_config;
      RelativeLayout tfStorgeConfig = rootView.findViewById(id);
      if (tfStorgeConfig == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_24hour_record;
      TextView tv24hourRecord = rootView.findViewById(id);
      if (tv24hourRecord == null) {
        break missingId;
      }

      id = R.id.tv_event_record;
      TextView tvEventRecord = rootView.findViewById(id);
      if (tvEventRecord == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = rootView.findViewById(id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_sd_size_2;
      TextView tvSdSize2 = rootView.findViewById(id);
      if (tvSdSize2 == null) {
        break missingId;
      }

      id = R.id.tv_should_format;
      TextView tvShouldFormat = rootView.findViewById(id);
      if (tvShouldFormat == null) {
        break missingId;
      }

      id = R.id.tv_tfcard_format;
      TextView tvTfcardFormat = rootView.findViewById(id);
      if (tvTfcardFormat == null) {
        break missingId;
      }

      id = R.id.tv_total_title_1;
      TextView tvTotalTitle1 = rootView.findViewById(id);
      if (tvTotalTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_title_2;
      TextView tvTotalTitle2 = rootView.findViewById(id);
      if (tvTotalTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_Viright;
      TextView tvViright = rootView.findViewById(id);
      if (tvViright == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null, so every constructor argument is a
      // real view.
      return new ActivityTfCardInfoBinding((LinearLayout) rootView, btnFormat, btnTryQuery,
          formatLay, hvSdSize, hvSdSize2, ivContinuous, ivEventAlarm, ivMsgView, llMainLay,
          progressFormat, rlContinuousAlarmLay, rlEventAlarmLay, rlLowpowerLay, rlNetErrLay,
          rlNoMemoryCardLay, rlTotalTitleLay1, rlTotalTitleLay2, tfSizeLay, tfStorgeConfig, tv24,
          tv24hourRecord, tvEventRecord, tvMsgTip, tvSdSize, tvSdSize2, tvShouldFormat,
          tvTfcardFormat, tvTotalTitle1, tvTotalTitle2, tvViright);
    }
    // getResourceName turns the int id into its package:type/entry name, ending in
    // id/btn_try_query in the example above, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
