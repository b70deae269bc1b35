/*
 * Gives typed access to the familay_editperson_activity layout. That covers a title bar with back,
 * delete and more icons, name and edit texts, a face RecyclerView and a divider line. inflate
 * creates the tree and hands its root to bind. bind finds all eleven children in a fixed order
 * before building the holder. The holder is immutable once built: every field is final and set
 * only by the private constructor. Any absent child makes bind throw with that child's resource
 * name, so a missing view shows up at bind time and never later as a null field.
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

public final class FamilayEditpersonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changeFamilayNameLay;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView familayNmmeText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final RelativeLayout llTitleLay;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RecyclerView recyclerFace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private and reached only from bind, which guarantees each of the eleven view arguments is
   * non-null.
   */
  private FamilayEditpersonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changeFamilayNameLay, @NonNull TextView editText,
      @NonNull TextView familayNmmeText, @NonNull ImageView ivBack, @NonNull ImageView ivDel,
      @NonNull ImageView ivRightMore, @NonNull RelativeLayout llTitleLay,
      @NonNull TextView personName, @NonNull RecyclerView recyclerFace, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.changeFamilayNameLay = changeFamilayNameLay;
    this.editText = editText;
    this.familayNmmeText = familayNmmeText;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.ivRightMore = ivRightMore;
    this.llTitleLay = llTitleLay;
    this.personName = personName;
    this.recyclerFace = recyclerFace;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilayEditpersonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilayEditpersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here since attach is false; addView attaches
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.familay_editperson_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilayEditpersonActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before the call, so after a break id names the view that was
    // absent; because the checks run top to bottom, if both iv_back and tv_title were missing only
    // iv_back would be reported.
    missingId: {
      id = R.id.change_familay_name_lay;
      RelativeLayout changeFamilayNameLay = rootView.findViewById(id);
      if (changeFamilayNameLay == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.familay_nmme_text;
      TextView familayNmmeText = rootView.findViewById(id);
      if (familayNmmeText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.ll_title_lay;
      RelativeLayout llTitleLay = rootView.findViewById(id);
      if (llTitleLay == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.recyclerFace;
      RecyclerView recyclerFace = rootView.findViewById(id);
      if (recyclerFace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewLine is typed as plain View, so any widget carrying this id passes without a cast.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new FamilayEditpersonActivityBinding((LinearLayout) rootView, changeFamilayNameLay,
          editText, familayNmmeText, ivBack, ivDel, ivRightMore, llTitleLay, personName,
          recyclerFace, tvTitle, viewLine);
    }
    // getResourceName turns the stored id into its package:type/entry name, for example one ending
    // in id/person_name when that text was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
