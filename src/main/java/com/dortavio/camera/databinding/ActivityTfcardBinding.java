/*
 * Holds direct references to the views of the activity_tfcard layout, so callers can reach them
 * without searching the tree again. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called on a tree that already exists. bind looks up each required
 * child by ID and passes all of them to the private constructor. Every field is final and set
 * once, so the holder never changes afterwards. A missing ID throws an exception instead of
 * producing a holder with null fields.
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

public final class ActivityTfcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommon;

  @NonNull
  public final ImageView ivEventAlarm;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivMotionAlarm;

  @NonNull
  public final LinearLayout llChildEventAlarmLay;

  @NonNull
  public final RelativeLayout rlTfcardAlarm;

  @NonNull
  public final RelativeLayout rlTfcardFace;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvSdFaceRecognition;

  private ActivityTfcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommon,
      @NonNull ImageView ivEventAlarm, @NonNull ImageView ivFace, @NonNull ImageView ivMotionAlarm,
      @NonNull LinearLayout llChildEventAlarmLay, @NonNull RelativeLayout rlTfcardAlarm,
      @NonNull RelativeLayout rlTfcardFace, @NonNull TextView tv24,
      @NonNull TextView tvSdFaceRecognition) {
    this.rootView = rootView;
    this.ivCommon = ivCommon;
    this.ivEventAlarm = ivEventAlarm;
    this.ivFace = ivFace;
    this.ivMotionAlarm = ivMotionAlarm;
    this.llChildEventAlarmLay = llChildEventAlarmLay;
    this.rlTfcardAlarm = rlTfcardAlarm;
    this.rlTfcardFace = rlTfcardFace;
    this.tv24 = tv24;
    this.tvSdFaceRecognition = tvSdFaceRecognition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no parent type to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without adding the view; the addView below does the attaching. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_tfcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found, in check
    // order; a tree lacking both iv_common and iv_face reports iv_common.
    missingId: {
      id = R.id.iv_common;
      ImageView ivCommon = rootView.findViewById(id);
      if (ivCommon == null) {
        break missingId;
      }

      id = R.id.iv_event_alarm;
      ImageView ivEventAlarm = rootView.findViewById(id);
      if (ivEventAlarm == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_motion_alarm;
      ImageView ivMotionAlarm = rootView.findViewById(id);
      if (ivMotionAlarm == null) {
        break missingId;
      }

      id = R.id.ll_child_event_alarm_lay;
      LinearLayout llChildEventAlarmLay = rootView.findViewById(id);
      if (llChildEventAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_tfcard_alarm;
      RelativeLayout rlTfcardAlarm = rootView.findViewById(id);
      if (rlTfcardAlarm == null) {
        break missingId;
      }

      id = R.id.rl_tfcard_face;
      RelativeLayout rlTfcardFace = rootView.findViewById(id);
      if (rlTfcardFace == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_sd_face_recognition;
      TextView tvSdFaceRecognition = rootView.findViewById(id);
      if (tvSdFaceRecognition == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityTfcardBinding((LinearLayout) rootView, ivCommon, ivEventAlarm, ivFace,
          ivMotionAlarm, llChildEventAlarmLay, rlTfcardAlarm, rlTfcardFace, tv24,
          tvSdFaceRecognition);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the ID's name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
