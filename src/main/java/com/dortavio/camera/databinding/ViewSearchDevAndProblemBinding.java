/*
 * Holds typed references to the views of the view_search_dev_and_problem layout so callers avoid
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up seven child views by id in a fixed order and only then calls the private
 * constructor, so an instance never has a null field. A missing child ends bind with a
 * NullPointerException naming that view's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewSearchDevAndProblemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); the public fields are views found under it by
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelHistory;

  @NonNull
  public final ImageView ivKeywordArrow;

  @NonNull
  public final LinearLayout llDevLay;

  @NonNull
  public final RecyclerView recyclerDevView;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvNoSearchDev;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ViewSearchDevAndProblemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelHistory, @NonNull ImageView ivKeywordArrow,
      @NonNull LinearLayout llDevLay, @NonNull RecyclerView recyclerDevView,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvNoSearchDev,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelHistory = ivDelHistory;
    this.ivKeywordArrow = ivKeywordArrow;
    this.llDevLay = llDevLay;
    this.recyclerDevView = recyclerDevView;
    this.rlTitleLay = rlTitleLay;
    this.tvNoSearchDev = tvNoSearchDev;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and no parent-specific LayoutParams are built
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies LayoutParams, and attaching is
    // done by hand below when asked. A true attachToParent with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.view_search_dev_and_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDevAndProblemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Returning from inside the block skips the throw; a null lookup breaks out with id left at
    // the failed view. For example, if ll_dev_lay is absent, id equals R.id.ll_dev_lay and the
    // four later lookups never run.
    missingId: {
      id = R.id.iv_del_history;
      ImageView ivDelHistory = (ImageView) rootView.findViewById(id);
      if (ivDelHistory == null) {
        break missingId;
      }

      id = R.id.iv_keyword_arrow;
      ImageView ivKeywordArrow = (ImageView) rootView.findViewById(id);
      if (ivKeywordArrow == null) {
        break missingId;
      }

      id = R.id.ll_dev_lay;
      LinearLayout llDevLay = (LinearLayout) rootView.findViewById(id);
      if (llDevLay == null) {
        break missingId;
      }

      id = R.id.recycler_dev_View;
      RecyclerView recyclerDevView = (RecyclerView) rootView.findViewById(id);
      if (recyclerDevView == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_no_search_dev;
      TextView tvNoSearchDev = (TextView) rootView.findViewById(id);
      if (tvNoSearchDev == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here even when every child was found.
      return new ViewSearchDevAndProblemBinding((LinearLayout) rootView, ivDelHistory,
          ivKeywordArrow, llDevLay, recyclerDevView, rlTitleLay, tvNoSearchDev, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
