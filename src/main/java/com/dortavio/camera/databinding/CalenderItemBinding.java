/*
 * Binds calender_item, whose LinearLayout root holds one ZzHorizontalCalenderView under the id
 * calender_view. inflate builds the tree and calls bind. bind returns the binding or throws a
 * NullPointerException naming calender_view when that view is absent.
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
import com.dortavio.camera.modules.event.horizontalcalender.ZzHorizontalCalenderView;

public final class CalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZzHorizontalCalenderView calenderView;

  private CalenderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZzHorizontalCalenderView calenderView) {
    this.rootView = rootView;
    this.calenderView = calenderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.calender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // CalenderItemNextBinding looks up the same id constant with a different view class, so each
      // layout must place a view of the class its binding expects under this id.
      id = R.id.calender_view;
      ZzHorizontalCalenderView calenderView = rootView.findViewById(id);
      if (calenderView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new CalenderItemBinding((LinearLayout) rootView, calenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
