/*
 * Binds the six views of the activity_search_dev layout to typed final fields under a LinearLayout
 * root. inflate inflates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each id in order and constructs the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SearchDevAndProblemView;
import com.prilalix.views.SearchHistoryView;
import com.dortavio.camera.R;

public final class ActivitySearchDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearchView;

  @NonNull
  public final ImageView ivHintClear;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final SearchDevAndProblemView searchDevAndProView;

  @NonNull
  public final SearchHistoryView searchHistoryView;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchDevBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearchView,
      @NonNull ImageView ivHintClear, @NonNull RelativeLayout rlTitleLay,
      @NonNull SearchDevAndProblemView searchDevAndProView,
      @NonNull SearchHistoryView searchHistoryView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearchView = edSearchView;
    this.ivHintClear = ivHintClear;
    this.rlTitleLay = rlTitleLay;
    this.searchDevAndProView = searchDevAndProView;
    this.searchHistoryView = searchHistoryView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself, not parent; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_search_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, break leaves this block with id still holding that lookup's id;
    // for example, a missing tv_cancel is reported even though the five earlier views were found.
    missingId: {
      id = R.id.ed_search_view;
      EditText edSearchView = (EditText) rootView.findViewById(id);
      if (edSearchView == null) {
        break missingId;
      }

      id = R.id.iv_hint_clear;
      ImageView ivHintClear = (ImageView) rootView.findViewById(id);
      if (ivHintClear == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.search_dev_and_pro_view;
      // The casts to SearchDevAndProblemView and SearchHistoryView need the layout to declare
      // those classes for these ids; a different view type throws ClassCastException, not the
      // missing-id error.
      SearchDevAndProblemView searchDevAndProView = (SearchDevAndProblemView) rootView.findViewById(id);
      if (searchDevAndProView == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      SearchHistoryView searchHistoryView = (SearchHistoryView) rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind works only on a tree whose root view is a
      // LinearLayout.
      return new ActivitySearchDevBinding((LinearLayout) rootView, edSearchView, ivHintClear,
          rlTitleLay, searchDevAndProView, searchHistoryView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
