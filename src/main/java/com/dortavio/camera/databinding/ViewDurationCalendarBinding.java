/*
 * Binds the view_duration_calendar layout: a LinearLayout root with a RecyclerView, a month text
 * and two image views. inflate produces the layout and calls bind, which finds the four children
 * in field order and constructs the binding once all are present. A missing child stops the search
 * with a NullPointerException naming its ID, and a root that is not a LinearLayout fails the cast.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewDurationCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * Both month fields are ImageViews; the binding attaches no click handling, so callers must wire
   * any month navigation themselves.
   */
  @NonNull
  public final ImageView viewLastMonth;

  @NonNull
  public final ImageView viewNextMonth;

  private ViewDurationCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull TextView tvCurrentMonth,
      @NonNull ImageView viewLastMonth, @NonNull ImageView viewNextMonth) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.tvCurrentMonth = tvCurrentMonth;
    this.viewLastMonth = viewLastMonth;
    this.viewNextMonth = viewNextMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDurationCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDurationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_duration_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDurationCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ID names such as mRecycler and view_LastMonth are used exactly as written in the layout,
      // so renaming one requires changing the R.id reference here too.
      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.view_LastMonth;
      ImageView viewLastMonth = rootView.findViewById(id);
      if (viewLastMonth == null) {
        break missingId;
      }

      id = R.id.view_NextMonth;
      ImageView viewNextMonth = rootView.findViewById(id);
      if (viewNextMonth == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewDurationCalendarBinding((LinearLayout) rootView, mRecycler, tvCurrentMonth,
          viewLastMonth, viewNextMonth);
    }
    // For example, a missing view_NextMonth leaves id on that ID, and the message names it by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
