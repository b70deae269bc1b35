/*
 * Holds typed references to the views of the view_search_history layout, including a
 * TagFlowLayout. The inflate overloads inflate the layout and hand its root to bind, which finds
 * three children by id in order and then builds the instance through the private constructor. The
 * root doubles as rlKeywordSearch, so that field and getRoot() return the same LinearLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flKeywordFlowLay;

  @NonNull
  public final ImageView ivDelKeyword;

  @NonNull
  public final ImageView ivKeywordArrow;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking it up.
   */
  @NonNull
  public final LinearLayout rlKeywordSearch;

  private ViewSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flKeywordFlowLay, @NonNull ImageView ivDelKeyword,
      @NonNull ImageView ivKeywordArrow, @NonNull LinearLayout rlKeywordSearch) {
    this.rootView = rootView;
    this.flKeywordFlowLay = flKeywordFlowLay;
    this.ivDelKeyword = ivDelKeyword;
    this.ivKeywordArrow = ivKeywordArrow;
    this.rlKeywordSearch = rlKeywordSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Only the three lookups can break out; if iv_del_keyword is absent, id stays
    // R.id.iv_del_keyword and the message names it.
    missingId: {
      id = R.id.fl_keyword_flow_Lay;
      TagFlowLayout flKeywordFlowLay = (TagFlowLayout) rootView.findViewById(id);
      if (flKeywordFlowLay == null) {
        break missingId;
      }

      id = R.id.iv_del_keyword;
      ImageView ivDelKeyword = (ImageView) rootView.findViewById(id);
      if (ivDelKeyword == null) {
        break missingId;
      }

      id = R.id.iv_keyword_arrow;
      ImageView ivKeywordArrow = (ImageView) rootView.findViewById(id);
      if (ivKeywordArrow == null) {
        break missingId;
      }

      // No lookup and no id change, since the root is already in hand; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rlKeywordSearch = (LinearLayout) rootView;

      return new ViewSearchHistoryBinding((LinearLayout) rootView, flKeywordFlowLay, ivDelKeyword,
          ivKeywordArrow, rlKeywordSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
