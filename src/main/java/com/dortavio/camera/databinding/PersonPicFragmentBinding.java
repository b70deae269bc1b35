/*
 * Binds the person_pic_fragment layout: a RelativeLayout root with an ImageView, a ListView, two
 * containers, a TextView and an included layout exposed as a nested PopPicSelectBinding. bind
 * checks each ID in order. For pop_show_above it first confirms the view exists, then builds the
 * nested binding from it, so callers reach the included layout's children through popShowAbove
 * rather than a bare View. Any absent ID stops binding with a NullPointerException that names it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PersonPicFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final RelativeLayout localImageLay;

  @NonNull
  public final ListView mpicList;

  @NonNull
  public final LinearLayout picListLay;

  /**
   * Holds a binding, not a view; the included root itself is reached through
   * popShowAbove.getRoot().
   */
  @NonNull
  public final PopPicSelectBinding popShowAbove;

  @NonNull
  public final TextView toastMsg;

  private PersonPicFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoshare,
      @NonNull RelativeLayout localImageLay, @NonNull ListView mpicList,
      @NonNull LinearLayout picListLay, @NonNull PopPicSelectBinding popShowAbove,
      @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.ivNoshare = ivNoshare;
    this.localImageLay = localImageLay;
    this.mpicList = mpicList;
    this.picListLay = picListLay;
    this.popShowAbove = popShowAbove;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.person_pic_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPicFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
        break missingId;
      }

      id = R.id.local_image_lay;
      RelativeLayout localImageLay = rootView.findViewById(id);
      if (localImageLay == null) {
        break missingId;
      }

      id = R.id.mpic_list;
      ListView mpicList = rootView.findViewById(id);
      if (mpicList == null) {
        break missingId;
      }

      id = R.id.pic_list_lay;
      LinearLayout picListLay = rootView.findViewById(id);
      if (picListLay == null) {
        break missingId;
      }

      id = R.id.pop_show_above;
      // Found as a plain View because the field stores a binding built from it, not the view
      // itself.
      View popShowAbove = rootView.findViewById(id);
      if (popShowAbove == null) {
        break missingId;
      }
      // Converts the found view into its own binding before the remaining lookup. This nested
      // binding is what the constructor stores.
      PopPicSelectBinding binding_popShowAbove = PopPicSelectBinding.bind(popShowAbove);

      id = R.id.toast_msg;
      TextView toastMsg = rootView.findViewById(id);
      if (toastMsg == null) {
        break missingId;
      }

      return new PersonPicFragmentBinding((RelativeLayout) rootView, ivNoshare, localImageLay,
          mpicList, picListLay, binding_popShowAbove, toastMsg);
    }
    // With every ID present except toast_msg, id holds toast_msg here and the message ends in
    // id/toast_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
