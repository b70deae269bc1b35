/*
 * Holds direct references to the ten views of the pop_window_cam_drop_down_list layout, five
 * LinearLayout rows and five TextViews, under a LinearLayout root. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every view once and builds the holder. No lookup is repeated afterwards, so
 * the fields keep the views found at bind time.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopWindowCamDropDownListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevSortSetLay;

  @NonNull
  public final LinearLayout llLabelCardLay;

  @NonNull
  public final LinearLayout llLabelGridLay;

  @NonNull
  public final LinearLayout llLabelListLay;

  @NonNull
  public final LinearLayout llLableSetLay;

  @NonNull
  public final TextView tvDevSortSet;

  @NonNull
  public final TextView tvLabelCard;

  @NonNull
  public final TextView tvLabelGrid;

  @NonNull
  public final TextView tvLabelList;

  @NonNull
  public final TextView tvLableSet;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private PopWindowCamDropDownListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevSortSetLay, @NonNull LinearLayout llLabelCardLay,
      @NonNull LinearLayout llLabelGridLay, @NonNull LinearLayout llLabelListLay,
      @NonNull LinearLayout llLableSetLay, @NonNull TextView tvDevSortSet,
      @NonNull TextView tvLabelCard, @NonNull TextView tvLabelGrid, @NonNull TextView tvLabelList,
      @NonNull TextView tvLableSet) {
    this.rootView = rootView;
    this.llDevSortSetLay = llDevSortSetLay;
    this.llLabelCardLay = llLabelCardLay;
    this.llLabelGridLay = llLabelGridLay;
    this.llLabelListLay = llLabelListLay;
    this.llLableSetLay = llLableSetLay;
    this.tvDevSortSet = tvDevSortSet;
    this.tvLabelCard = tvLabelCard;
    this.tvLabelGrid = tvLabelGrid;
    this.tvLabelList = tvLabelList;
    this.tvLableSet = tvLableSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCamDropDownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCamDropDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the inflater returns this layout's root rather than the parent. That root is
    // what bind needs, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.pop_window_cam_drop_down_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCamDropDownListBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call with id still
    // holding the ID that failed. Lookups run in field order, so if several views are missing only
    // the first is reported, for example ll_dev_sort_set_lay before ll_label_card_lay.
    missingId: {
      id = R.id.ll_dev_sort_set_lay;
      LinearLayout llDevSortSetLay = rootView.findViewById(id);
      if (llDevSortSetLay == null) {
        break missingId;
      }

      id = R.id.ll_label_card_lay;
      LinearLayout llLabelCardLay = rootView.findViewById(id);
      if (llLabelCardLay == null) {
        break missingId;
      }

      id = R.id.ll_label_grid_lay;
      LinearLayout llLabelGridLay = rootView.findViewById(id);
      if (llLabelGridLay == null) {
        break missingId;
      }

      id = R.id.ll_label_list_lay;
      LinearLayout llLabelListLay = rootView.findViewById(id);
      if (llLabelListLay == null) {
        break missingId;
      }

      id = R.id.ll_lable_set_lay;
      LinearLayout llLableSetLay = rootView.findViewById(id);
      if (llLableSetLay == null) {
        break missingId;
      }

      id = R.id.tv_dev_sort_set;
      TextView tvDevSortSet = rootView.findViewById(id);
      if (tvDevSortSet == null) {
        break missingId;
      }

      id = R.id.tv_label_card;
      TextView tvLabelCard = rootView.findViewById(id);
      if (tvLabelCard == null) {
        break missingId;
      }

      id = R.id.tv_label_grid;
      TextView tvLabelGrid = rootView.findViewById(id);
      if (tvLabelGrid == null) {
        break missingId;
      }

      id = R.id.tv_label_list;
      TextView tvLabelList = rootView.findViewById(id);
      if (tvLabelList == null) {
        break missingId;
      }

      id = R.id.tv_lable_set;
      TextView tvLableSet = rootView.findViewById(id);
      if (tvLableSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new PopWindowCamDropDownListBinding((LinearLayout) rootView, llDevSortSetLay,
          llLabelCardLay, llLabelGridLay, llLabelListLay, llLableSetLay, tvDevSortSet, tvLabelCard,
          tvLabelGrid, tvLabelList, tvLableSet);
    }
    // Reached only after a break; turns the numeric ID into its resource name so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
