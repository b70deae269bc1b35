/*
 * Keeps direct references to the seven child views of the view_no_memory_card layout, with a
 * RelativeLayout root. inflate builds the layout and passes its root to bind; bind looks up each
 * child by id and either returns a fully populated instance or throws naming the first absent id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Fields are final and filled only by the private constructor, which bind calls once every lookup
 * has succeeded.
 */
public final class ViewNoMemoryCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout llCenterLayout;

  @NonNull
  public final LinearLayout llCloudIconLay;

  @NonNull
  public final TextView tv4gNoCard;

  @NonNull
  public final TextView tvCloudSub;

  @NonNull
  public final TextView tvCloudTitle;

  @NonNull
  public final TextView tvNoCard;

  private ViewNoMemoryCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuy,
      @NonNull LinearLayout llCenterLayout, @NonNull LinearLayout llCloudIconLay,
      @NonNull TextView tv4gNoCard, @NonNull TextView tvCloudSub, @NonNull TextView tvCloudTitle,
      @NonNull TextView tvNoCard) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.llCenterLayout = llCenterLayout;
    this.llCloudIconLay = llCloudIconLay;
    this.tv4gNoCard = tv4gNoCard;
    this.tvCloudSub = tvCloudSub;
    this.tvCloudTitle = tvCloudTitle;
    this.tvNoCard = tvNoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMemoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMemoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new root, not parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_no_memory_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMemoryCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups follow field name order, so if both btn_buy and tv_no_card were absent only
      // btn_buy would be reported.
      id = R.id.btn_buy;
      // The assignment casts the found view to Button; a different widget class under this id
      // throws ClassCastException rather than reaching the break.
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = rootView.findViewById(id);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.ll_cloud_icon_lay;
      LinearLayout llCloudIconLay = rootView.findViewById(id);
      if (llCloudIconLay == null) {
        break missingId;
      }

      id = R.id.tv_4g_no_card;
      TextView tv4gNoCard = rootView.findViewById(id);
      if (tv4gNoCard == null) {
        break missingId;
      }

      id = R.id.tv_cloud_sub;
      TextView tvCloudSub = rootView.findViewById(id);
      if (tvCloudSub == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title;
      TextView tvCloudTitle = rootView.findViewById(id);
      if (tvCloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_card;
      TextView tvNoCard = rootView.findViewById(id);
      if (tvNoCard == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ViewNoMemoryCardBinding((RelativeLayout) rootView, btnBuy, llCenterLayout,
          llCloudIconLay, tv4gNoCard, tvCloudSub, tvCloudTitle, tvNoCard);
    }
    // Converts the id left by the failed lookup into its resource name so the message identifies
    // the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
