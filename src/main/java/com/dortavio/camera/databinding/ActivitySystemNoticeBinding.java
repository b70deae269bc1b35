/*
 * Binds the system-notice layout: inflate builds R.layout.activity_system_notice and bind finds
 * ten required children by id, among them an ExchangeCouponView, a bottom Button and several
 * TextViews. It stores them in public final fields with the LinearLayout root. The lookups run in
 * a fixed order, and the first absent id ends bind with a NullPointerException naming it, so no
 * partially filled binding is ever returned.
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

import com.prilalix.views.ExchangeCouponView;
import com.dortavio.camera.R;

/**
 * 系统通知
 */
public final class ActivitySystemNoticeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottomAction;

  @NonNull
  public final ImageView ivHeadView;

  /**
   * A custom view type: bind casts the lookup result to ExchangeCouponView, so the view under
   * rl_exchange_coupon_lay must be that class or a subclass, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final ExchangeCouponView rlExchangeCouponLay;

  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final TextView tvContentView;

  @NonNull
  public final TextView tvDevNameView;

  @NonNull
  public final TextView tvDeviceUnbound;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final TextView tvTitleView;

  private ActivitySystemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottomAction, @NonNull ImageView ivHeadView,
      @NonNull ExchangeCouponView rlExchangeCouponLay, @NonNull RelativeLayout rlMainLay,
      @NonNull TextView tvContentView, @NonNull TextView tvDevNameView,
      @NonNull TextView tvDeviceUnbound, @NonNull TextView tvElectricity,
      @NonNull TextView tvTimeView, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.ivHeadView = ivHeadView;
    this.rlExchangeCouponLay = rlExchangeCouponLay;
    this.rlMainLay = rlMainLay;
    this.tvContentView = tvContentView;
    this.tvDevNameView = tvDevNameView;
    this.tvDeviceUnbound = tvDeviceUnbound;
    this.tvElectricity = tvElectricity;
    this.tvTimeView = tvTimeView;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, with no copying or lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent, if given, only supplies layout params,
    // and attaching is left to addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A successful run returns inside this block, so code after it runs only after a break with id
    // on the failed view. With btn_bottom_action and iv_head_view present but
    // rl_exchange_coupon_lay absent, the error names rl_exchange_coupon_lay and the seven lookups
    // after it are skipped.
    missingId: {
      id = R.id.btn_bottom_action;
      Button btnBottomAction = (Button) rootView.findViewById(id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.iv_head_view;
      ImageView ivHeadView = (ImageView) rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.rl_exchange_coupon_lay;
      ExchangeCouponView rlExchangeCouponLay = (ExchangeCouponView) rootView.findViewById(id);
      if (rlExchangeCouponLay == null) {
        break missingId;
      }

      id = R.id.rl_main_lay;
      RelativeLayout rlMainLay = (RelativeLayout) rootView.findViewById(id);
      if (rlMainLay == null) {
        break missingId;
      }

      id = R.id.tv_content_view;
      TextView tvContentView = (TextView) rootView.findViewById(id);
      if (tvContentView == null) {
        break missingId;
      }

      id = R.id.tv_dev_name_view;
      TextView tvDevNameView = (TextView) rootView.findViewById(id);
      if (tvDevNameView == null) {
        break missingId;
      }

      id = R.id.tv_device_unbound;
      TextView tvDeviceUnbound = (TextView) rootView.findViewById(id);
      if (tvDeviceUnbound == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = (TextView) rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = (TextView) rootView.findViewById(id);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = (TextView) rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout.
      return new ActivitySystemNoticeBinding((LinearLayout) rootView, btnBottomAction, ivHeadView,
          rlExchangeCouponLay, rlMainLay, tvContentView, tvDevNameView, tvDeviceUnbound,
          tvElectricity, tvTimeView, tvTitleView);
    }
    // Turns the failed int id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
