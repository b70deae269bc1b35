/*
 * Binds the views of the view_back_play_no_card layout to typed fields, so callers can reach them
 * without looking each one up. Both inflate overloads build the layout and pass its root to bind,
 * and bind can also be called directly on a view that is already inflated. bind finds each
 * required child by ID in a fixed order, casts the root to LinearLayout and hands everything to
 * the private constructor. If any child is absent, the search stops and a NullPointerException
 * names that ID, so a returned binding always has all seven child fields set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps referring to the same
 * view objects for its whole life.
 */
public final class ViewBackPlayNoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBuyLay;

  @NonNull
  public final LinearLayout llCloudIconLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvBuyService;

  @NonNull
  public final TextView tvCloudExpiredLay;

  private ViewBackPlayNoCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBuyLay,
      @NonNull LinearLayout llCloudIconLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvBuyService, @NonNull TextView tvCloudExpiredLay) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.llBuyLay = llBuyLay;
    this.llCloudIconLay = llCloudIconLay;
    this.rlTitleLay = rlTitleLay;
    this.tvBuyService = tvBuyService;
    this.tvCloudExpiredLay = tvCloudExpiredLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackPlayNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackPlayNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent only shapes the LayoutParams, and attaching happens separately below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_back_play_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackPlayNoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this labeled block it still holds the
    // ID that was not found. Lookups run in field order and only the first missing one is
    // reported.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buy_lay;
      LinearLayout llBuyLay = rootView.findViewById(id);
      if (llBuyLay == null) {
        break missingId;
      }

      id = R.id.ll_cloud_icon_lay;
      LinearLayout llCloudIconLay = rootView.findViewById(id);
      if (llCloudIconLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_buy_service;
      TextView tvBuyService = rootView.findViewById(id);
      if (tvBuyService == null) {
        break missingId;
      }

      id = R.id.tv_cloud_expired_lay;
      TextView tvCloudExpiredLay = rootView.findViewById(id);
      if (tvCloudExpiredLay == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. Any other root type throws
      // ClassCastException, but only after all seven children were found.
      return new ViewBackPlayNoCardBinding((LinearLayout) rootView, btnBuy, ivClose, llBuyLay,
          llCloudIconLay, rlTitleLay, tvBuyService, tvCloudExpiredLay);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_close gives "Missing
    // required view with ID: <package>:id/iv_close" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
