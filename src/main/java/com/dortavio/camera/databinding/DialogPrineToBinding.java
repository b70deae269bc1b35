/*
 * Inflates and binds the dialog_swipe_verify layout. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id and keeps it in a final field, so
 * callers reach the close and refresh icons, progress bar, container, text and background without
 * repeated lookups. No object is made unless every lookup succeeds.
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

import com.prilalix.views.LineProgressbar;
import com.prilalix.views.PrineToView;
import com.dortavio.camera.R;

/**
 * Binding for R.layout.dialog_swipe_verify; needs seven child views, two of them custom views from
 * com.prilalix.views.
 */
public final class DialogPrineToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LineProgressbar progressBar;

  @NonNull
  public final RelativeLayout rlVerifityLay;

  /**
   * Holds the child found under R.id.swipe_verify_View, so the field name and the layout id do not
   * match.
   */
  @NonNull
  public final PrineToView prineToView;

  @NonNull
  public final TextView tvVerifiy;

  @NonNull
  public final View viewVerificationBg;

  private DialogPrineToBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefresh, @NonNull LineProgressbar progressBar,
      @NonNull RelativeLayout rlVerifityLay, @NonNull PrineToView prineToView,
      @NonNull TextView tvVerifiy, @NonNull View viewVerificationBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.progressBar = progressBar;
    this.rlVerifityLay = rlVerifityLay;
    this.prineToView = prineToView;
    this.tvVerifiy = tvVerifiy;
    this.viewVerificationBg = viewVerificationBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrineToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrineToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout parameters and addView
    // does the attaching; when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_swipe_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrineToBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first child found missing;
    // the lookups run in a fixed order, so if both iv_close and tv_verifiy were absent the error
    // would name iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LineProgressbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_verifity_lay;
      RelativeLayout rlVerifityLay = rootView.findViewById(id);
      if (rlVerifityLay == null) {
        break missingId;
      }

      id = R.id.swipe_verify_View;
      PrineToView prineToView = rootView.findViewById(id);
      if (prineToView == null) {
        break missingId;
      }

      id = R.id.tv_verifiy;
      TextView tvVerifiy = rootView.findViewById(id);
      if (tvVerifiy == null) {
        break missingId;
      }

      id = R.id.view_verification_bg;
      View viewVerificationBg = rootView.findViewById(id);
      if (viewVerificationBg == null) {
        break missingId;
      }

      return new DialogPrineToBinding((LinearLayout) rootView, ivClose, ivRefresh, progressBar,
          rlVerifityLay, prineToView, tvVerifiy, viewVerificationBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
