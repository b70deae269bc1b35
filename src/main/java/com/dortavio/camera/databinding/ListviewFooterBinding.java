/*
 * Binds a footer layout holding a ProgressBar and a TextView under a RelativeLayout root. Callers
 * inflate it alone or under a parent, and bind looks up the progress bar first and then the text.
 * Each stored field is non-null once bind returns. Otherwise bind throws a NullPointerException
 * whose message carries the resource name of the first ID it could not find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pullToRefreshLoadProgress;

  @NonNull
  public final TextView pullToRefreshLoadmoreText;

  private ListviewFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pullToRefreshLoadProgress,
      @NonNull TextView pullToRefreshLoadmoreText) {
    this.rootView = rootView;
    this.pullToRefreshLoadProgress = pullToRefreshLoadProgress;
    this.pullToRefreshLoadmoreText = pullToRefreshLoadmoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share id, so whichever one breaks out leaves its own ID for the error below. If
    // both views are absent, only the progress bar's ID is reported.
    missingId: {
      id = R.id.pull_to_refresh_load_progress;
      ProgressBar pullToRefreshLoadProgress = rootView.findViewById(id);
      if (pullToRefreshLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_loadmore_text;
      TextView pullToRefreshLoadmoreText = rootView.findViewById(id);
      if (pullToRefreshLoadmoreText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups. A root of another type fails with
      // ClassCastException, not the missing-view error.
      return new ListviewFooterBinding((RelativeLayout) rootView, pullToRefreshLoadProgress,
          pullToRefreshLoadmoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
