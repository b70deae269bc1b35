/*
 * Holds typed references to the seventeen views of the album screen layout: a RelativeLayout root
 * plus sixteen children found by ID. Callers get an instance from either inflate overload or from
 * bind on an existing view, and both inflate paths end in bind. bind looks up every child and
 * throws an exception naming the first absent ID; only when all are present does it run the
 * private constructor. The fields are final and set once, so the binding reflects the view tree as
 * it was at bind time.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.HistogramView;
import com.dortavio.camera.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final HistogramView hvSdSize;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final FrameLayout llSdsizeLay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoAlbumLay;

  @NonNull
  public final RelativeLayout rlSelectLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final TextView tvNoAlbum;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteBtn,
      @NonNull HistogramView hvSdSize, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomLay, @NonNull FrameLayout llSdsizeLay,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlNoAlbumLay,
      @NonNull RelativeLayout rlSelectLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView selectAllBtn, @NonNull TextView tvNoAlbum, @NonNull TextView tvSdSize,
      @NonNull TextView tvSelect, @NonNull TextView tvSelectNum, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.hvSdSize = hvSdSize;
    this.ivBack = ivBack;
    this.llBottomLay = llBottomLay;
    this.llSdsizeLay = llSdsizeLay;
    this.recyclerView = recyclerView;
    this.rlNoAlbumLay = rlNoAlbumLay;
    this.rlSelectLay = rlSelectLay;
    this.rlTitleLay = rlTitleLay;
    this.selectAllBtn = selectAllBtn;
    this.tvNoAlbum = tvNoAlbum;
    this.tvSdSize = tvSdSize;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build the root's layout params from, and
    // the new view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false because LayoutInflater returns the parent instead of
    // the new view when attaching; adding the view by hand keeps root pointing at the album layout
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return means all sixteen
    // children were found. Example: if rl_select_lay is absent, the seven lookups before it
    // succeed, the block exits with id set to R.id.rl_select_lay, and the exception message names
    // that ID.
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.hv_sd_size;
      HistogramView hvSdSize = rootView.findViewById(id);
      if (hvSdSize == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.ll_sdsize_lay;
      FrameLayout llSdsizeLay = rootView.findViewById(id);
      if (llSdsizeLay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_album_lay;
      RelativeLayout rlNoAlbumLay = rootView.findViewById(id);
      if (rlNoAlbumLay == null) {
        break missingId;
      }

      id = R.id.rl_select_lay;
      RelativeLayout rlSelectLay = rootView.findViewById(id);
      if (rlSelectLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      TextView selectAllBtn = rootView.findViewById(id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.tv_no_album;
      TextView tvNoAlbum = rootView.findViewById(id);
      if (tvNoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = rootView.findViewById(id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than a missing-ID error.
      return new ActivityAlbumBinding((RelativeLayout) rootView, deleteBtn, hvSdSize, ivBack,
          llBottomLay, llSdsizeLay, recyclerView, rlNoAlbumLay, rlSelectLay, rlTitleLay,
          selectAllBtn, tvNoAlbum, tvSdSize, tvSelect, tvSelectNum, tvTitle, vLine);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
