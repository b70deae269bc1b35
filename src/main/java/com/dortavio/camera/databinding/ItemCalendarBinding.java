/*
 * Binds the item_calendar layout: the RelativeLayout root plus frameLay, tvDay, viewCircle and
 * viewPoint, each found by id. bind looks them up in that order and stops at the first missing
 * one, so the error names only that view. viewCircle and viewPoint are plain View references, and
 * the binding sets no drawing or visibility state on them.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewPoint;

  private ItemCalendarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLay,
      @NonNull TextView tvDay, @NonNull View viewCircle, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.frameLay = frameLay;
    this.tvDay = tvDay;
    this.viewCircle = viewCircle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the inflater does not attach the view to
    // it.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLay;
      FrameLayout frameLay = rootView.findViewById(id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_circle;
      // Typed as a plain View, so any view class with this id satisfies the lookup; only a missing
      // id fails.
      View viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      return new ItemCalendarBinding((RelativeLayout) rootView, frameLay, tvDay, viewCircle,
          viewPoint);
    }
    // Example: with frameLay and tv_day present but view_circle absent, id holds R.id.view_circle
    // at the break, and view_point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
