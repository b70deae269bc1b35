/*
 * Binds R.layout.activity_register_family, whose root is a RelativeLayout, and exposes its 14
 * child views as fields. inflate builds the layout and forwards the root to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all are present; otherwise it
 * throws, naming the first absent id. Once an instance exists, every field refers to a view found
 * under that root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityRegisterFamilyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBaseTitleRl;

  @NonNull
  public final TextView etName;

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

  /**
   * popViewLine and viewLine are typed as plain View, so only View-level operations such as
   * visibility or background are available on them without a cast.
   */
  @NonNull
  public final View popViewLine;

  /**
   * bind only stores this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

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
   * The constructor is private, so instances come only from bind. The argument order must match
   * the call at the end of bind.
   */
  private ActivityRegisterFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBaseTitleRl, @NonNull TextView etName,
      @NonNull LinearLayout faceLay, @NonNull ImageView ivBack, @NonNull ImageView ivRightMore,
      @NonNull RelativeLayout lNameLay, @NonNull RelativeLayout llBlackFloatingLay,
      @NonNull View popViewLine, @NonNull RecyclerView recycler, @NonNull TextView tvNameNike,
      @NonNull TextView tvSave, @NonNull TextView tvTipImage, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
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
  public static ActivityRegisterFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent can still supply layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // id is written before each lookup, so the error can name exactly the view that was absent.
      id = R.id.activity_base_title_rl;
      RelativeLayout activityBaseTitleRl = rootView.findViewById(id);
      if (activityBaseTitleRl == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.face_lay;
      LinearLayout faceLay = rootView.findViewById(id);
      if (faceLay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.l_name_lay;
      RelativeLayout lNameLay = rootView.findViewById(id);
      if (lNameLay == null) {
        break missingId;
      }

      id = R.id.ll_black_floating_lay;
      RelativeLayout llBlackFloatingLay = rootView.findViewById(id);
      if (llBlackFloatingLay == null) {
        break missingId;
      }

      id = R.id.pop_view_line;
      View popViewLine = rootView.findViewById(id);
      if (popViewLine == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_name_nike;
      TextView tvNameNike = rootView.findViewById(id);
      if (tvNameNike == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tipImage;
      TextView tvTipImage = rootView.findViewById(id);
      if (tvTipImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, which happens
      // if bind is given something other than the layout's root.
      return new ActivityRegisterFamilyBinding((RelativeLayout) rootView, activityBaseTitleRl,
          etName, faceLay, ivBack, ivRightMore, lNameLay, llBlackFloatingLay, popViewLine, recycler,
          tvNameNike, tvSave, tvTipImage, tvTitle, viewLine);
    }
    // Converts the failing id to its resource name, such as "<package>:id/recycler" when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
