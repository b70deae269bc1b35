/*
 * Binds the activity_devwhite layout to 38 typed child-view fields plus its LinearLayout root.
 * Both inflate overloads create the tree and hand it to bind, which looks up the ids one after
 * another, casts each found view to its field's type, and passes them all to the private
 * constructor in one call. The first id that findViewById cannot resolve stops the lookups and is
 * named in a NullPointerException, so a layout lacking any one of these views yields no binding at
 * all. After construction the object holds only final references and never reassigns them.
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

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityDevwhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four arert fields mix two classes from the external views library: SettingItemSwitch for
   * arert_one, arert_two and arert_three, and SettingItemView for arert_times. bind casts each
   * found view to the declared class, so a layout that puts another class under these ids throws
   * ClassCastException.
   */
  @NonNull
  public final SettingItemSwitch arertOne;

  @NonNull
  public final SettingItemSwitch arertThree;

  @NonNull
  public final SettingItemView arertTimes;

  @NonNull
  public final SettingItemSwitch arertTwo;

  @NonNull
  public final LinearLayout devSupportAction;

  @NonNull
  public final ImageView ivGomore;

  /**
   * The left-icon ids run iv_left_icon, iv_left_icon2 and so on to iv_left_icon6, with no suffix
   * on the first. The select ids put an underscore before the digit, iv_select_1 to iv_select_6.
   * Renaming any of them in the layout breaks the matching R.id reference in bind at compile time.
   */
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftIcon2;

  @NonNull
  public final ImageView ivLeftIcon3;

  @NonNull
  public final ImageView ivLeftIcon4;

  @NonNull
  public final ImageView ivLeftIcon5;

  @NonNull
  public final ImageView ivLeftIcon6;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  @NonNull
  public final RelativeLayout rlLay1;

  @NonNull
  public final RelativeLayout rlLay2;

  @NonNull
  public final RelativeLayout rlLay3;

  @NonNull
  public final RelativeLayout rlLay4;

  @NonNull
  public final RelativeLayout rlLay5;

  @NonNull
  public final RelativeLayout rlLay6;

  /**
   * rlTimeGo is looked up under the snake-case id rl_time_go, unlike the numbered rlLay fields.
   */
  @NonNull
  public final RelativeLayout rlTimeGo;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  /**
   * tT1 to tT6 are looked up under t_t1 to t_t6, so each field name differs from its id by the
   * underscore and the case of the second letter.
   */
  @NonNull
  public final TextView tT1;

  @NonNull
  public final TextView tT2;

  @NonNull
  public final TextView tT3;

  @NonNull
  public final TextView tT4;

  @NonNull
  public final TextView tT5;

  @NonNull
  public final TextView tT6;

  @NonNull
  public final TextView tvTimeModel;

  /**
   * Every view is a separate positional argument, and many share a type. Swapping two same-typed
   * arguments, such as ivSelect1 and ivSelect2, still compiles and silently binds the wrong views.
   * The constructor is private so that instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityDevwhiteBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemSwitch arertOne, @NonNull SettingItemSwitch arertThree,
      @NonNull SettingItemView arertTimes, @NonNull SettingItemSwitch arertTwo,
      @NonNull LinearLayout devSupportAction, @NonNull ImageView ivGomore,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivLeftIcon2,
      @NonNull ImageView ivLeftIcon3, @NonNull ImageView ivLeftIcon4,
      @NonNull ImageView ivLeftIcon5, @NonNull ImageView ivLeftIcon6,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6,
      @NonNull RelativeLayout rlLay1, @NonNull RelativeLayout rlLay2,
      @NonNull RelativeLayout rlLay3, @NonNull RelativeLayout rlLay4,
      @NonNull RelativeLayout rlLay5, @NonNull RelativeLayout rlLay6,
      @NonNull RelativeLayout rlTimeGo, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView t6,
      @NonNull TextView tT1, @NonNull TextView tT2, @NonNull TextView tT3, @NonNull TextView tT4,
      @NonNull TextView tT5, @NonNull TextView tT6, @NonNull TextView tvTimeModel) {
    this.rootView = rootView;
    this.arertOne = arertOne;
    this.arertThree = arertThree;
    this.arertTimes = arertTimes;
    this.arertTwo = arertTwo;
    this.devSupportAction = devSupportAction;
    this.ivGomore = ivGomore;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftIcon2 = ivLeftIcon2;
    this.ivLeftIcon3 = ivLeftIcon3;
    this.ivLeftIcon4 = ivLeftIcon4;
    this.ivLeftIcon5 = ivLeftIcon5;
    this.ivLeftIcon6 = ivLeftIcon6;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.rlLay1 = rlLay1;
    this.rlLay2 = rlLay2;
    this.rlLay3 = rlLay3;
    this.rlLay4 = rlLay4;
    this.rlLay5 = rlLay5;
    this.rlLay6 = rlLay6;
    this.rlTimeGo = rlTimeGo;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.tT1 = tT1;
    this.tT2 = tT2;
    this.tT3 = tT3;
    this.tT4 = tT4;
    this.tT5 = tT5;
    this.tT6 = tT6;
    this.tvTimeModel = tvTimeModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevwhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach are passed, leaving the new root detached with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevwhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the parent only supplies layout params, and
    // the root is added by hand. With attachToParent true, a null parent therefore throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_devwhite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDevwhiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order: arert_one, arert_three, arert_times, arert_two and on down to
    // tv_timeModel. When several views are missing, the message names only the earliest; for
    // example, a layout lacking both iv_select_2 and t_t3 reports iv_select_2.
    missingId: {
      id = R.id.arert_one;
      // findViewById also matches the root itself. A view of the wrong class under this id fails
      // here with ClassCastException rather than reaching the NullPointerException below.
      SettingItemSwitch arertOne = (SettingItemSwitch) rootView.findViewById(id);
      if (arertOne == null) {
        break missingId;
      }

      id = R.id.arert_three;
      SettingItemSwitch arertThree = (SettingItemSwitch) rootView.findViewById(id);
      if (arertThree == null) {
        break missingId;
      }

      id = R.id.arert_times;
      SettingItemView arertTimes = (SettingItemView) rootView.findViewById(id);
      if (arertTimes == null) {
        break missingId;
      }

      id = R.id.arert_two;
      SettingItemSwitch arertTwo = (SettingItemSwitch) rootView.findViewById(id);
      if (arertTwo == null) {
        break missingId;
      }

      id = R.id.dev_support_action;
      LinearLayout devSupportAction = (LinearLayout) rootView.findViewById(id);
      if (devSupportAction == null) {
        break missingId;
      }

      id = R.id.iv_gomore;
      ImageView ivGomore = (ImageView) rootView.findViewById(id);
      if (ivGomore == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon2;
      ImageView ivLeftIcon2 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon3;
      ImageView ivLeftIcon3 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon4;
      ImageView ivLeftIcon4 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon5;
      ImageView ivLeftIcon5 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon6;
      ImageView ivLeftIcon6 = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = (ImageView) rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = (ImageView) rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = (ImageView) rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = (ImageView) rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select_5;
      ImageView ivSelect5 = (ImageView) rootView.findViewById(id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_select_6;
      ImageView ivSelect6 = (ImageView) rootView.findViewById(id);
      if (ivSelect6 == null) {
        break missingId;
      }

      // These six ids are camel case in R (rlLay1 to rlLay6), unlike most ids around them, so
      // changing them to snake case in the layout would stop these references compiling.
      id = R.id.rlLay1;
      RelativeLayout rlLay1 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay1 == null) {
        break missingId;
      }

      id = R.id.rlLay2;
      RelativeLayout rlLay2 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay2 == null) {
        break missingId;
      }

      id = R.id.rlLay3;
      RelativeLayout rlLay3 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay3 == null) {
        break missingId;
      }

      id = R.id.rlLay4;
      RelativeLayout rlLay4 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay4 == null) {
        break missingId;
      }

      id = R.id.rlLay5;
      RelativeLayout rlLay5 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay5 == null) {
        break missingId;
      }

      id = R.id.rlLay6;
      RelativeLayout rlLay6 = (RelativeLayout) rootView.findViewById(id);
      if (rlLay6 == null) {
        break missingId;
      }

      id = R.id.rl_time_go;
      RelativeLayout rlTimeGo = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeGo == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = (TextView) rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = (TextView) rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = (TextView) rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = (TextView) rootView.findViewById(id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = (TextView) rootView.findViewById(id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = (TextView) rootView.findViewById(id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t_t1;
      TextView tT1 = (TextView) rootView.findViewById(id);
      if (tT1 == null) {
        break missingId;
      }

      id = R.id.t_t2;
      TextView tT2 = (TextView) rootView.findViewById(id);
      if (tT2 == null) {
        break missingId;
      }

      id = R.id.t_t3;
      TextView tT3 = (TextView) rootView.findViewById(id);
      if (tT3 == null) {
        break missingId;
      }

      id = R.id.t_t4;
      TextView tT4 = (TextView) rootView.findViewById(id);
      if (tT4 == null) {
        break missingId;
      }

      id = R.id.t_t5;
      TextView tT5 = (TextView) rootView.findViewById(id);
      if (tT5 == null) {
        break missingId;
      }

      id = R.id.t_t6;
      TextView tT6 = (TextView) rootView.findViewById(id);
      if (tT6 == null) {
        break missingId;
      }

      // This is the last lookup; only once it succeeds do all 38 locals hold non-null views, which
      // is what keeps the constructor's @NonNull annotations true.
      id = R.id.tv_timeModel;
      TextView tvTimeModel = (TextView) rootView.findViewById(id);
      if (tvTimeModel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another class passes every
      // lookup and then fails here with ClassCastException. Argument order must mirror the
      // constructor's alphabetical parameter list, so arertThree sits before arertTimes and
      // arertTwo rather than in numeric order.
      return new ActivityDevwhiteBinding((LinearLayout) rootView, arertOne, arertThree, arertTimes,
          arertTwo, devSupportAction, ivGomore, ivLeftIcon, ivLeftIcon2, ivLeftIcon3, ivLeftIcon4,
          ivLeftIcon5, ivLeftIcon6, ivSelect1, ivSelect2, ivSelect3, ivSelect4, ivSelect5,
          ivSelect6, rlLay1, rlLay2, rlLay3, rlLay4, rlLay5, rlLay6, rlTimeGo, t1, t2, t3, t4, t5,
          t6, tT1, tT2, tT3, tT4, tT5, tT6, tvTimeModel);
    }
    // This is reached only by a break, with id holding the id that failed. getResourceName turns
    // it into a package:type/entry string, for example one ending in id/t_t4, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
