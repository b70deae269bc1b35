/*
 * Wraps the window_select_duration_count layout: a LinearLayout root, the btnComplete TextView,
 * two AllowedLoopView pickers from com.prilalix.views.loopview and the tvDurationExist TextView.
 * inflate either creates the layout detached or adds it to a parent. bind then resolves the four
 * children by id and throws a NullPointerException carrying the first missing id's resource name.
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

import com.prilalix.views.loopview.AllowedLoopView;
import com.dortavio.camera.R;

public final class WindowSelectDurationCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final AllowedLoopView pickerHour;

  @NonNull
  public final AllowedLoopView pickerMinute;

  @NonNull
  public final TextView tvDurationExist;

  private WindowSelectDurationCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull AllowedLoopView pickerHour,
      @NonNull AllowedLoopView pickerMinute, @NonNull TextView tvDurationExist) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.tvDurationExist = tvDurationExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectDurationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectDurationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned View is the layout root itself; with attach set to
    // true the inflater would return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.window_select_duration_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectDurationCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // The picker lookups are assigned to AllowedLoopView variables, so a view of another class
      // under this id would fail that implicit cast with a ClassCastException.
      id = R.id.picker_hour;
      AllowedLoopView pickerHour = rootView.findViewById(id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      AllowedLoopView pickerMinute = rootView.findViewById(id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.tv_duration_exist;
      TextView tvDurationExist = rootView.findViewById(id);
      if (tvDurationExist == null) {
        break missingId;
      }

      return new WindowSelectDurationCountBinding((LinearLayout) rootView, btnComplete, pickerHour,
          pickerMinute, tvDurationExist);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout
    // child is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
