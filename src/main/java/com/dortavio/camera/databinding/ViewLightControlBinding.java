/*
 * Binds the children of the view_light_control layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind finds each of seventeen required children by ID and throws on the first one that is absent.
 * Otherwise it builds the object through the private constructor. The root must be a
 * ConstraintLayout, which getRoot returns, and every field is final, so an instance stays tied to
 * the one inflated tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.RippleView;
import com.dortavio.camera.R;

public final class ViewLightControlBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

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
  public final View line;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final RippleView pippleView;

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

  @NonNull
  public final View view3;

  /**
   * Private, so an instance exists only after bind has found every child; that is why each public
   * field can be marked non-null.
   */
  private ViewLightControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivLight, @NonNull ImageView ivLightSwitch, @NonNull ImageView ivMode,
      @NonNull ImageView ivMode1, @NonNull ImageView ivModeGo, @NonNull ImageView ivModeGo1,
      @NonNull View line, @NonNull RelativeLayout ll, @NonNull LinearLayout llOne,
      @NonNull RippleView pippleView, @NonNull TextView tvLight, @NonNull TextView tvMode,
      @NonNull TextView tvMode1, @NonNull TextView tvTip, @NonNull View view1, @NonNull View view3) {
    this.rootView = rootView;
    this.image = image;
    this.ivLight = ivLight;
    this.ivLightSwitch = ivLightSwitch;
    this.ivMode = ivMode;
    this.ivMode1 = ivMode1;
    this.ivModeGo = ivModeGo;
    this.ivModeGo1 = ivModeGo1;
    this.line = line;
    this.ll = ll;
    this.llOne = llOne;
    this.pippleView = pippleView;
    this.tvLight = tvLight;
    this.tvMode = tvMode;
    this.tvMode1 = tvMode1;
    this.tvTip = tvTip;
    this.view1 = view1;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root gets no LayoutParams from a
   * parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewLightControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams of the parent's
    // type, but attaching is left false and done by addView below; when attachToParent is true,
    // parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.view_light_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw with id still
    // holding the lookup that failed; for example, if image and iv_light are found but
    // iv_light_switch is not, id equals R.id.iv_light_switch when the throw runs.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.pippleView;
      RippleView pippleView = rootView.findViewById(id);
      if (pippleView == null) {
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

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all seventeen children exist.
      return new ViewLightControlBinding((ConstraintLayout) rootView, image, ivLight, ivLightSwitch,
          ivMode, ivMode1, ivModeGo, ivModeGo1, line, ll, llOne, pippleView, tvLight, tvMode,
          tvMode1, tvTip, view1, view3);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the exact
    // layout ID that could not be found rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
