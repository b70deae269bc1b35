/*
 * Wraps the window_alarm_type layout, a LinearLayout root with two TextViews, tvDel and tvSetTop.
 * inflate produces the root and hands it to bind, which resolves both ids and fails with a
 * NullPointerException naming the first one missing.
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

import com.dortavio.camera.R;

public final class WindowAlarmTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSetTop;

  private WindowAlarmTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvSetTop) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvSetTop = tvSetTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; the actual attach, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.window_alarm_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAlarmTypeBinding bind(@NonNull View rootView) {
    int id;
    // If tv_del is missing, the block is left at once and tv_set_top is never looked up, so the
    // message names tv_del even when both are absent.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      return new WindowAlarmTypeBinding((LinearLayout) rootView, tvDel, tvSetTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
