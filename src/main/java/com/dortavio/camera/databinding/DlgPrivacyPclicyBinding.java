/*
 * Finds and holds the views of the dlg_privacy_pclicy layout. It has the same set of ids as the
 * location-policy binding: a bottom LinearLayout, cancel, ok, privacy-policy and title texts, and
 * a divider view, under a RelativeLayout root. The inflate overloads create the layout and hand
 * its root to bind. bind resolves each child once into a final field, or throws if one is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgPrivacyPclicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private DlgPrivacyPclicyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLay, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llBottomLay = llBottomLay;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPrivacyPclicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPrivacyPclicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only shapes the root's layout params; it does not attach the root. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_privacy_pclicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPrivacyPclicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DlgPrivacyPclicyBinding((RelativeLayout) rootView, llBottomLay, tvCancel, tvOk,
          tvPrivacyPolicy, tvTitle, viewLine);
    }
    // A break leaves id set to the first missing view in lookup order. For example, if
    // tv_privacy_policy and view_line are both absent, only tv_privacy_policy is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
