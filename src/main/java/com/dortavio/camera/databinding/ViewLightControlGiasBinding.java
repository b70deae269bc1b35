/*
 * Binds the children of the view_light_control_gias layout to typed fields for direct access. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up twenty-eight
 * required children by ID in a fixed order and throws on the first one it cannot find; otherwise
 * it hands all of them to the private constructor. The root must be a LinearLayout, which getRoot
 * returns. Compared with ViewLightControlBinding, this layout adds lookups such as
 * iv_infrared_model, iv_redblue_light, line_pir and ll_smart_alart_lay, and it has no view_3.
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

import com.prilalix.views.RippleView;
import com.dortavio.camera.R;

public final class ViewLightControlGiasBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, narrowing ViewBinding's View so
   * callers can use LinearLayout methods on the root without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivInfraredModel;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLightSwitch;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMode1;

  @NonNull
  public final ImageView ivModeGo;

  @NonNull
  public final ImageView ivModeGo1;

  @NonNull
  public final ImageView ivRedblueLight;

  @NonNull
  public final ImageView ivRedblueLightSwitch;

  @NonNull
  public final View lightLine;

  @NonNull
  public final View line;

  @NonNull
  public final View linePir;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llImageModeLay;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRedblueLight;

  @NonNull
  public final LinearLayout llSmartAlartLay;

  @NonNull
  public final RippleView pippleView;

  @NonNull
  public final View redblueLightLine;

  @NonNull
  public final TextView tvInfraredModel;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View view1;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null. Arguments
   * are matched by position, and many share a type, such as ten ImageViews. Swapping two
   * same-typed arguments would still compile but would silently bind the wrong views, so this
   * order must stay in step with the call in bind.
   */
  private ViewLightControlGiasBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivInfraredModel, @NonNull ImageView ivLight,
      @NonNull ImageView ivLightSwitch, @NonNull ImageView ivMode, @NonNull ImageView ivMode1,
      @NonNull ImageView ivModeGo, @NonNull ImageView ivModeGo1, @NonNull ImageView ivRedblueLight,
      @NonNull ImageView ivRedblueLightSwitch, @NonNull View lightLine, @NonNull View line,
      @NonNull View linePir, @NonNull RelativeLayout ll, @NonNull LinearLayout llImageModeLay,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llMode, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llRedblueLight, @NonNull LinearLayout llSmartAlartLay,
      @NonNull RippleView pippleView, @NonNull View redblueLightLine,
      @NonNull TextView tvInfraredModel, @NonNull TextView tvLight, @NonNull TextView tvMode,
      @NonNull TextView tvMode1, @NonNull TextView tvTip, @NonNull View view1) {
    this.rootView = rootView;
    this.image = image;
    this.ivInfraredModel = ivInfraredModel;
    this.ivLight = ivLight;
    this.ivLightSwitch = ivLightSwitch;
    this.ivMode = ivMode;
    this.ivMode1 = ivMode1;
    this.ivModeGo = ivModeGo;
    this.ivModeGo1 = ivModeGo1;
    this.ivRedblueLight = ivRedblueLight;
    this.ivRedblueLightSwitch = ivRedblueLightSwitch;
    this.lightLine = lightLine;
    this.line = line;
    this.linePir = linePir;
    this.ll = ll;
    this.llImageModeLay = llImageModeLay;
    this.llLight = llLight;
    this.llMode = llMode;
    this.llOne = llOne;
    this.llRedblueLight = llRedblueLight;
    this.llSmartAlartLay = llSmartAlartLay;
    this.pippleView = pippleView;
    this.redblueLightLine = redblueLightLine;
    this.tvInfraredModel = tvInfraredModel;
    this.tvLight = tvLight;
    this.tvMode = tvMode;
    this.tvMode1 = tvMode1;
    this.tvTip = tvTip;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, leaving the root detached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ViewLightControlGiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightControlGiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams of its type to the root; attaching is
    // deferred to addView below, so attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.view_light_control_gias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, as long as it is a LinearLayout holding
   * every required ID. findViewById searches the root and all of its descendants, so children may
   * sit at any depth, and bind may be called on a view inflated elsewhere.
   */
  @NonNull
  public static ViewLightControlGiasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return straight to the throw, with id holding the last ID tried.
    // Because checks run in this fixed order, if both iv_redblue_light and tv_infrared_model are
    // absent, only iv_redblue_light is reported; it is checked first and the remaining lookups
    // never run.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_infrared_model;
      ImageView ivInfraredModel = rootView.findViewById(id);
      if (ivInfraredModel == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_light_switch;
      ImageView ivLightSwitch = rootView.findViewById(id);
      if (ivLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_mode1;
      ImageView ivMode1 = rootView.findViewById(id);
      if (ivMode1 == null) {
        break missingId;
      }

      id = R.id.iv_mode_go;
      ImageView ivModeGo = rootView.findViewById(id);
      if (ivModeGo == null) {
        break missingId;
      }

      id = R.id.iv_mode_go1;
      ImageView ivModeGo1 = rootView.findViewById(id);
      if (ivModeGo1 == null) {
        break missingId;
      }

      id = R.id.iv_redblue_light;
      ImageView ivRedblueLight = rootView.findViewById(id);
      if (ivRedblueLight == null) {
        break missingId;
      }

      id = R.id.iv_redblue_light_switch;
      ImageView ivRedblueLightSwitch = rootView.findViewById(id);
      if (ivRedblueLightSwitch == null) {
        break missingId;
      }

      id = R.id.light_line;
      View lightLine = rootView.findViewById(id);
      if (lightLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_pir;
      View linePir = rootView.findViewById(id);
      if (linePir == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_image_mode_lay;
      LinearLayout llImageModeLay = rootView.findViewById(id);
      if (llImageModeLay == null) {
        break missingId;
      }

      id = R.id.ll_light;
      LinearLayout llLight = rootView.findViewById(id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_redblue_light;
      LinearLayout llRedblueLight = rootView.findViewById(id);
      if (llRedblueLight == null) {
        break missingId;
      }

      id = R.id.ll_smart_alart_lay;
      LinearLayout llSmartAlartLay = rootView.findViewById(id);
      if (llSmartAlartLay == null) {
        break missingId;
      }

      // findViewById's result is assigned to a RippleView, so a view with this ID but of another
      // class throws ClassCastException here instead of the missing-view error; the same holds for
      // every typed lookup in this block.
      id = R.id.pippleView;
      RippleView pippleView = rootView.findViewById(id);
      if (pippleView == null) {
        break missingId;
      }

      id = R.id.redblue_light_line;
      View redblueLightLine = rootView.findViewById(id);
      if (redblueLightLine == null) {
        break missingId;
      }

      id = R.id.tv_infrared_model;
      TextView tvInfraredModel = rootView.findViewById(id);
      if (tvInfraredModel == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode1;
      TextView tvMode1 = rootView.findViewById(id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a root of another type throws
      // ClassCastException even after all twenty-eight children were found.
      return new ViewLightControlGiasBinding((LinearLayout) rootView, image, ivInfraredModel,
          ivLight, ivLightSwitch, ivMode, ivMode1, ivModeGo, ivModeGo1, ivRedblueLight,
          ivRedblueLightSwitch, lightLine, line, linePir, ll, llImageModeLay, llLight, llMode,
          llOne, llRedblueLight, llSmartAlartLay, pippleView, redblueLightLine, tvInfraredModel,
          tvLight, tvMode, tvMode1, tvTip, view1);
    }
    // getResourceName returns the package:type/entry form, so a missing line_pir produces a
    // message ending in id/line_pir, which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; the exception is the
    // only outcome when any required child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
