/*
 * Binds the attendance_sticky_header_view layout. bind finds six descendants by id and also
 * exposes the root RelativeLayout twice, privately as rootView and publicly as headViewLay.
 * inflate produces the tree and then calls bind, so both entry points share the same checks and
 * fail with a NullPointerException naming the first id not found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AttendanceStickyHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout headViewLay;

  /**
   * Declared as a TextView, so the view under this id must be a TextView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSearchIcon;

  @NonNull
  public final ImageView ivSearchIconDef;

  @NonNull
  public final ImageView ivStickyIcon;

  @NonNull
  public final RelativeLayout searchPersonLay;

  /**
   * Typed as EditText, so callers can read and change its text directly.
   */
  @NonNull
  public final EditText tietSearchText;

  @NonNull
  public final TextView tvStickyHeaderView;

  private AttendanceStickyHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headViewLay, @NonNull TextView ivSearchIcon,
      @NonNull ImageView ivSearchIconDef, @NonNull ImageView ivStickyIcon,
      @NonNull RelativeLayout searchPersonLay, @NonNull EditText tietSearchText,
      @NonNull TextView tvStickyHeaderView) {
    this.rootView = rootView;
    this.headViewLay = headViewLay;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchIconDef = ivSearchIconDef;
    this.ivStickyIcon = ivStickyIcon;
    this.searchPersonLay = searchPersonLay;
    this.tietSearchText = tietSearchText;
    this.tvStickyHeaderView = tvStickyHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStickyHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStickyHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.attendance_sticky_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStickyHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as headViewLay, so this step cannot fail and no break can happen
      // before id is first assigned.
      RelativeLayout headViewLay = (RelativeLayout) rootView;

      // Lookups run in declaration order; if iv_search_icon and tiet_search_text were both
      // missing, only iv_search_icon would be reported, because the first null breaks out.
      id = R.id.iv_search_icon;
      TextView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id= R.id.iv_search_icon_def;
      ImageView ivSearchIconDef = rootView.findViewById(id);
      if (ivSearchIconDef == null) {
        break missingId;
      }

      id= R.id.iv_sticky_icon;
      ImageView ivStickyIcon = rootView.findViewById(id);
      if (ivStickyIcon == null) {
        break missingId;
      }

      id= R.id.search_person_lay;
      RelativeLayout searchPersonLay = rootView.findViewById(id);
      if (searchPersonLay == null) {
        break missingId;
      }

      id= R.id.tiet_search_text;
      EditText tietSearchText = rootView.findViewById(id);
      if (tietSearchText == null) {
        break missingId;
      }

      id= R.id.tv_sticky_header_view;
      TextView tvStickyHeaderView = rootView.findViewById(id);
      if (tvStickyHeaderView == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments are the same
      // RelativeLayout.
      return new AttendanceStickyHeaderViewBinding((RelativeLayout) rootView, headViewLay,
          ivSearchIcon, ivSearchIconDef, ivStickyIcon, searchPersonLay, tietSearchText,
          tvStickyHeaderView);
    }
    // id still holds the constant of the failed lookup, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
