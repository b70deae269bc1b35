/*
 * Binds the dlg_tf_format layout, holding its cancel and ok texts, title image, bottom row, a
 * RelativeLayout section and title text under a LinearLayout root. inflate builds the tree and
 * hands it to bind, which checks the six children in declaration order. The first missing child
 * ends the search and produces an exception naming its id, so later children are not looked up at
 * all. The binding adds no behaviour; callers set text and click handlers on its fields.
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

public final class DlgTfFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnOk are TextViews, not Button widgets, so a click listener on either works on
   * plain text views.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final RelativeLayout rlAlarmNextLay;

  @NonNull
  public final TextView tvDlgTitle;

  private DlgTfFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivTitle, @NonNull LinearLayout llBottomLay,
      @NonNull RelativeLayout rlAlarmNextLay, @NonNull TextView tvDlgTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivTitle = ivTitle;
    this.llBottomLay = llBottomLay;
    this.rlAlarmNextLay = rlAlarmNextLay;
    this.tvDlgTitle = tvDlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTfFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTfFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached with parent-derived layout params, then added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_tf_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTfFormatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check leave with a single break, avoiding six separate
    // throw statements. For example, if btn_ok is absent, btn_cancel has been found, id equals
    // btn_ok, and that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.rl_alarm_next_lay;
      RelativeLayout rlAlarmNextLay = rootView.findViewById(id);
      if (rlAlarmNextLay == null) {
        break missingId;
      }

      id = R.id.tv_dlg_title;
      TextView tvDlgTitle = rootView.findViewById(id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      // Construction needs a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new DlgTfFormatBinding((LinearLayout) rootView, btnCancel, btnOk, ivTitle,
          llBottomLay, rlAlarmNextLay, tvDlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
