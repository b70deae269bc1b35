/*
 * Inflates the dialog_work_model layout, a RelativeLayout root. bind resolves its nine children
 * into final fields: an exit icon, a title, the ll_d_lay layout, and an image, a text and a
 * LinearLayout for each of the low_power_mode and ordinary_model ids. It checks them in a fixed
 * order and throws naming the first missing id, so every field of a returned binding is non-null.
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

public final class DialogWorkModelBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind's cast fails for any other
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogExit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivLowPowerMode;

  @NonNull
  public final ImageView ivOrdinaryModel;

  @NonNull
  public final LinearLayout llDLay;

  @NonNull
  public final LinearLayout llLowPowerMode;

  @NonNull
  public final LinearLayout llOrdinaryModel;

  @NonNull
  public final TextView tvLowPowerMode;

  @NonNull
  public final TextView tvOrdinaryModel;

  private DialogWorkModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogExit,
      @NonNull TextView dialogTitle, @NonNull ImageView ivLowPowerMode,
      @NonNull ImageView ivOrdinaryModel, @NonNull LinearLayout llDLay,
      @NonNull LinearLayout llLowPowerMode, @NonNull LinearLayout llOrdinaryModel,
      @NonNull TextView tvLowPowerMode, @NonNull TextView tvOrdinaryModel) {
    this.rootView = rootView;
    this.dialogExit = dialogExit;
    this.dialogTitle = dialogTitle;
    this.ivLowPowerMode = ivLowPowerMode;
    this.ivOrdinaryModel = ivOrdinaryModel;
    this.llDLay = llDLay;
    this.llLowPowerMode = llLowPowerMode;
    this.llOrdinaryModel = llOrdinaryModel;
    this.tvLowPowerMode = tvLowPowerMode;
    this.tvOrdinaryModel = tvOrdinaryModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent is; the parent only supplies layout
    // parameters, and addView attaches the root afterwards, which throws if the parent is null.
    View root = inflater.inflate(R.layout.dialog_work_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkModelBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run dialog_exit, dialog_title, iv_low_power_mode, iv_ordinary_model,
    // ll_d_lay, ll_low_power_mode, ll_ordinary_model, tv_low_power_mode, then tv_ordinary_model;
    // each sets id first, so if both ll_d_lay and tv_ordinary_model were missing the error would
    // name ll_d_lay.
    missingId: {
      id = R.id.dialog_exit;
      ImageView dialogExit = rootView.findViewById(id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_low_power_mode;
      ImageView ivLowPowerMode = rootView.findViewById(id);
      if (ivLowPowerMode == null) {
        break missingId;
      }

      id = R.id.iv_ordinary_model;
      ImageView ivOrdinaryModel = rootView.findViewById(id);
      if (ivOrdinaryModel == null) {
        break missingId;
      }

      id = R.id.ll_d_lay;
      LinearLayout llDLay = rootView.findViewById(id);
      if (llDLay == null) {
        break missingId;
      }

      id = R.id.ll_low_power_mode;
      LinearLayout llLowPowerMode = rootView.findViewById(id);
      if (llLowPowerMode == null) {
        break missingId;
      }

      id = R.id.ll_ordinary_model;
      LinearLayout llOrdinaryModel = rootView.findViewById(id);
      if (llOrdinaryModel == null) {
        break missingId;
      }

      id = R.id.tv_low_power_mode;
      TextView tvLowPowerMode = rootView.findViewById(id);
      if (tvLowPowerMode == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_model;
      TextView tvOrdinaryModel = rootView.findViewById(id);
      if (tvOrdinaryModel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the RelativeLayout cast is the one
      // remaining way this step can fail.
      return new DialogWorkModelBinding((RelativeLayout) rootView, dialogExit, dialogTitle,
          ivLowPowerMode, ivOrdinaryModel, llDLay, llLowPowerMode, llOrdinaryModel, tvLowPowerMode,
          tvOrdinaryModel);
    }
    // The break path turns id into its resource name for the message, for example one ending in
    // dialog_exit when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
