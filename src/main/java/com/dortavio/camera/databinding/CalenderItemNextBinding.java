/*
 * Binds calender_item_next, whose LinearLayout root holds one ZzHorizontalCalenderViewNext under
 * the id calender_view. inflate builds the tree and passes its root to bind. bind returns the
 * binding or throws a NullPointerException naming calender_view when that view is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderViewNext;

public final class CalenderItemNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZzHorizontalCalenderViewNext calenderView;

  private CalenderItemNextBinding(@NonNull LinearLayout rootView,
      @NonNull ZzHorizontalCalenderViewNext calenderView) {
    this.rootView = rootView;
    this.calenderView = calenderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderItemNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderItemNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only supplies layout params unless
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.calender_item_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderItemNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Same id constant as in CalenderItemBinding; here the assignment requires the view under it
      // to be a ZzHorizontalCalenderViewNext, otherwise ClassCastException.
      id = R.id.calender_view;
      ZzHorizontalCalenderViewNext calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CalenderItemNextBinding((LinearLayout) rootView, calenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
