/*
 * Binds face_swip_item, a LinearLayout root containing three text views, a group_detail
 * RelativeLayout and a more-icon, into final fields. The inflate overloads build the tree and call
 * bind. bind resolves the five children in a fixed order and returns the holder only when all are
 * present. Otherwise it throws with the name of the first missing one.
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

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_swip_item} layout.
 */
public final class FaceSwipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faceBank;

  @NonNull
  public final TextView faceBankCreateTime;

  @NonNull
  public final TextView faceBankSize;

  @NonNull
  public final RelativeLayout groupDetail;

  @NonNull
  public final ImageView rightMore;

  private FaceSwipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView faceBank,
      @NonNull TextView faceBankCreateTime, @NonNull TextView faceBankSize,
      @NonNull RelativeLayout groupDetail, @NonNull ImageView rightMore) {
    this.rootView = rootView;
    this.faceBank = faceBank;
    this.faceBankCreateTime = faceBankCreateTime;
    this.faceBankSize = faceBankSize;
    this.groupDetail = groupDetail;
    this.rightMore = rightMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceSwipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSwipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters, because attaching is done by addView when asked.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.face_swip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSwipItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable. When the block is left early, the ID of the failed
    // lookup is the one reported. For example, with face_bank and face_bank_create_time present
    // but face_bank_size missing, the message names face_bank_size, and group_detail and
    // right_more are skipped.
    missingId: {
      id = R.id.face_bank;
      TextView faceBank = rootView.findViewById(id);
      if (faceBank == null) {
        break missingId;
      }

      id = R.id.face_bank_create_time;
      TextView faceBankCreateTime = rootView.findViewById(id);
      if (faceBankCreateTime == null) {
        break missingId;
      }

      id = R.id.face_bank_size;
      TextView faceBankSize = rootView.findViewById(id);
      if (faceBankSize == null) {
        break missingId;
      }

      id = R.id.group_detail;
      // Unlike the root, group_detail is found by ID, and the view carrying that ID must be a
      // RelativeLayout.
      RelativeLayout groupDetail = rootView.findViewById(id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.right_more;
      ImageView rightMore = rootView.findViewById(id);
      if (rightMore == null) {
        break missingId;
      }

      // Reached only with all five children non-null. The root must be a LinearLayout for the
      // cast.
      return new FaceSwipItemBinding((LinearLayout) rootView, faceBank, faceBankCreateTime,
          faceBankSize, groupDetail, rightMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
