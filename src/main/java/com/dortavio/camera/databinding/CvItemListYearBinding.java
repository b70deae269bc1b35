/*
 * Binds the cv_item_list_year layout: inflate builds the tree, and bind finds its YearView and
 * month TextView by ID before wrapping them with the LinearLayout root. bind checks selectView
 * before tv_month and throws a NullPointerException naming the first ID it cannot find, so callers
 * always get both views non-null.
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

import com.haibin.calendarview.YearView;
import com.dortavio.camera.R;

public final class CvItemListYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YearView selectView;

  @NonNull
  public final TextView tvMonth;

  private CvItemListYearBinding(@NonNull LinearLayout rootView, @NonNull YearView selectView,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvItemListYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvItemListYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view yet. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cv_item_list_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvItemListYearBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.selectView;
      YearView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups pass, so a root of another type
      // throws ClassCastException here.
      return new CvItemListYearBinding((LinearLayout) rootView, selectView, tvMonth);
    }
    // If selectView is found but tv_month is absent, id still holds R.id.tv_month, so the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
