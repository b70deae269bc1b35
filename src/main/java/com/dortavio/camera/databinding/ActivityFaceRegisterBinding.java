/*
 * Binds the activity_face_register layout to sixteen typed child fields plus its RelativeLayout
 * root, so callers reach the title bar, name input, recycler and text labels without their own
 * lookups. Both inflate overloads create the tree and hand it to bind, and bind also accepts a
 * root inflated elsewhere. bind looks the children up in a fixed order and stops at the first one
 * missing, turning its id into a resource name for the exception message. Only when all sixteen
 * are found is an instance built, so every public field of a returned binding refers to a found
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityFaceRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so a root of another type
   * fails with a ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBaseTitleRl;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout faceLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final RelativeLayout lNameLay;

  @NonNull
  public final RelativeLayout llBlackFloatingLay;

  @NonNull
  public final View popViewLine;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameNike;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTipImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null; the parameter order must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private ActivityFaceRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBaseTitleRl, @NonNull EditText etName,
      @NonNull LinearLayout faceLay, @NonNull ImageView ivBack, @NonNull ImageView ivRightMore,
      @NonNull RelativeLayout lNameLay, @NonNull RelativeLayout llBlackFloatingLay,
      @NonNull View popViewLine, @NonNull RecyclerView recycler, @NonNull View titleLine,
      @NonNull TextView tvName, @NonNull TextView tvNameNike, @NonNull TextView tvSave,
      @NonNull TextView tvTipImage, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.activityBaseTitleRl = activityBaseTitleRl;
    this.etName = etName;
    this.faceLay = faceLay;
    this.ivBack = ivBack;
    this.ivRightMore = ivRightMore;
    this.lNameLay = lNameLay;
    this.llBlackFloatingLay = llBlackFloatingLay;
    this.popViewLine = popViewLine;
    this.recycler = recycler;
    this.titleLine = titleLine;
    this.tvName = tvName;
    this.tvNameNike = tvNameNike;
    this.tvSave = tvSave;
    this.tvTipImage = tvTipImage;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; the
    // separate addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_face_register, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block to the error path
    // after it. The first missing view in this order is therefore the one reported, even if later
    // ones are missing too; for example, if both et_name and tv_save are absent, only et_name is
    // named.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match, so if two
      // views share an id, only the first one found is bound.
      RelativeLayout activityBaseTitleRl = rootView.findViewById(R.id.activity_base_title_rl);
      if (activityBaseTitleRl == null) {
        id = R.id.activity_base_title_rl;
        break missingId;
      }
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }
      LinearLayout faceLay = rootView.findViewById(R.id.face_lay);
      if (faceLay == null) {
        id = R.id.face_lay;
        break missingId;
      }
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      ImageView ivRightMore = rootView.findViewById(R.id.iv_right_more);
      if (ivRightMore == null) {
        id = R.id.iv_right_more;
        break missingId;
      }
      RelativeLayout lNameLay = rootView.findViewById(R.id.l_name_lay);
      if (lNameLay == null) {
        id = R.id.l_name_lay;
        break missingId;
      }
      RelativeLayout llBlackFloatingLay = rootView.findViewById(R.id.ll_black_floating_lay);
      if (llBlackFloatingLay == null) {
        id = R.id.ll_black_floating_lay;
        break missingId;
      }
      View popViewLine = rootView.findViewById(R.id.pop_view_line);
      if (popViewLine == null) {
        id = R.id.pop_view_line;
        break missingId;
      }
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }
      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        id = R.id.title_line;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvNameNike = rootView.findViewById(R.id.tv_name_nike);
      if (tvNameNike == null) {
        id = R.id.tv_name_nike;
        break missingId;
      }
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        id = R.id.tv_save;
        break missingId;
      }
      TextView tvTipImage = rootView.findViewById(R.id.tv_tipImage);
      if (tvTipImage == null) {
        id = R.id.tv_tipImage;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }
      // The cast runs only after all sixteen lookups have succeeded.
      return new ActivityFaceRegisterBinding((RelativeLayout) rootView, activityBaseTitleRl, etName,
          faceLay, ivBack, ivRightMore, lNameLay, llBlackFloatingLay, popViewLine, recycler,
          titleLine, tvName, tvNameNike, tvSave, tvTipImage, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view, such as its id/et_name entry, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the report, so code that catches it gets the resource name of
    // the first missing view in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
