/*
 * Gives typed access to the eight child views of the activity_record_details layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, which looks up each view by id in declaration
 * order, leaves the labelled block at the first absent one and throws. Otherwise it passes all
 * eight to the private constructor, so a returned binding has no null field.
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

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so civ_person_image must be that widget or a subclass; a plain
   * ImageView with that id would fail in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView civPersonImage;

  @NonNull
  public final ImageView ivClockIn;

  @NonNull
  public final ImageView ivClockOut;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInRet;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvClockOutRet;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Private: only bind creates instances, after every view has been found.
   */
  private ActivityRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civPersonImage, @NonNull ImageView ivClockIn,
      @NonNull ImageView ivClockOut, @NonNull TextView tvClockIn, @NonNull TextView tvClockInRet,
      @NonNull TextView tvClockOut, @NonNull TextView tvClockOutRet,
      @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.civPersonImage = civPersonImage;
    this.ivClockIn = ivClockIn;
    this.ivClockOut = ivClockOut;
    this.tvClockIn = tvClockIn;
    this.tvClockInRet = tvClockInRet;
    this.tvClockOut = tvClockOut;
    this.tvClockOutRet = tvClockOutRet;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, which bind needs.
    // Attaching is done by addView, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order decides the reported id: if iv_clock_out and tv_person_name are both absent, the
      // message names iv_clock_out, since the tv_person_name lookup is never reached.
      id = R.id.civ_person_image;
      CircleImageView civPersonImage = rootView.findViewById(id);
      if (civPersonImage == null) {
        break missingId;
      }

      id = R.id.iv_clock_in;
      ImageView ivClockIn = rootView.findViewById(id);
      if (ivClockIn == null) {
        break missingId;
      }

      id = R.id.iv_clock_out;
      ImageView ivClockOut = rootView.findViewById(id);
      if (ivClockOut == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_ret;
      TextView tvClockInRet = rootView.findViewById(id);
      if (tvClockInRet == null) {
        break missingId;
      }

      id = R.id.tv_clock_out;
      TextView tvClockOut = rootView.findViewById(id);
      if (tvClockOut == null) {
        break missingId;
      }

      id = R.id.tv_clock_out_ret;
      TextView tvClockOutRet = rootView.findViewById(id);
      if (tvClockOutRet == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException, not the
      // missing-view error.
      return new ActivityRecordDetailsBinding((LinearLayout) rootView, civPersonImage, ivClockIn,
          ivClockOut, tvClockIn, tvClockInRet, tvClockOut, tvClockOutRet, tvPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
