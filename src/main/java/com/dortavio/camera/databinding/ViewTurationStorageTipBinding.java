/*
 * Turns the view_turation_storage_tip layout into a holder of typed references: its RelativeLayout
 * root, the butBuy Button and three TextViews. Both inflate overloads end in bind, which looks up
 * each child by id beneath the root. It builds the holder only if all four children exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewTurationStorageTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butBuy;

  @NonNull
  public final TextView tvAddPlanTip;

  @NonNull
  public final TextView tvBuyPackageTip;

  @NonNull
  public final TextView tvReceivePackageTip;

  private ViewTurationStorageTipBinding(@NonNull RelativeLayout rootView, @NonNull Button butBuy,
      @NonNull TextView tvAddPlanTip, @NonNull TextView tvBuyPackageTip,
      @NonNull TextView tvReceivePackageTip) {
    this.rootView = rootView;
    this.butBuy = butBuy;
    this.tvAddPlanTip = tvAddPlanTip;
    this.tvBuyPackageTip = tvBuyPackageTip;
    this.tvReceivePackageTip = tvReceivePackageTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTurationStorageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTurationStorageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to that container, but
    // attaching is done by the addView below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_turation_storage_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTurationStorageTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found; because the lookups run in this fixed order, the first miss is the one reported.
    missingId: {
      id = R.id.but_buy;
      Button butBuy = rootView.findViewById(id);
      if (butBuy == null) {
        break missingId;
      }

      id = R.id.tv_add_plan_tip;
      TextView tvAddPlanTip = rootView.findViewById(id);
      if (tvAddPlanTip == null) {
        break missingId;
      }

      id = R.id.tv_buy_package_tip;
      TextView tvBuyPackageTip = rootView.findViewById(id);
      if (tvBuyPackageTip == null) {
        break missingId;
      }

      id = R.id.tv_receive_package_tip;
      TextView tvReceivePackageTip = rootView.findViewById(id);
      if (tvReceivePackageTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewTurationStorageTipBinding((RelativeLayout) rootView, butBuy, tvAddPlanTip,
          tvBuyPackageTip, tvReceivePackageTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
