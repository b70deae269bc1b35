/*
 * Binds the activity_create_lable layout to typed fields for its seven child views, with the
 * LinearLayout root reachable only through getRoot. inflate creates the tree and hands it to bind,
 * which resolves IDs in declaration order and throws NullPointerException naming the first absent
 * one. Unlike bindings that expose the root as a field, this one casts the root only when the
 * instance is built.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityCreateLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edLableName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCompleteLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityCreateLableBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edLableName, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llCompleteLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvRights, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edLableName = edLableName;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llCompleteLay = llCompleteLay;
    this.rlTitleLay = rlTitleLay;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach false yields layout params suited to parent and
    // returns the layout root; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_create_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any miss, control leaves this block for the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.ed_lable_name;
      // The search covers rootView and all its descendants; null means no view has this ID.
      EditText edLableName = rootView.findViewById(id);
      if (edLableName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_complete_lay;
      LinearLayout llCompleteLay = rootView.findViewById(id);
      if (llCompleteLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups pass, so a root of the wrong type
      // surfaces as ClassCastException only when every child was found.
      return new ActivityCreateLableBinding((LinearLayout) rootView, edLableName, ivBack, ivClear,
          llCompleteLay, rlTitleLay, tvRights, tvTitle);
    }
    // Example: with ed_lable_name and iv_back present but iv_clear absent, id equals R.id.iv_clear
    // and the message names it; no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
