/*
 * Binds the popwind__time layout, with cancel and submit buttons and an included date and time
 * picker, all under a LinearLayout root. bind checks btnCancel, btnSubmit and timepicker in that
 * order. It then builds a PopwindIncludeTimepickerBinding from the include, so its five wheels are
 * reached through timepicker.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopwindTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Nested binding whose fields are the day, hour, min, month and year wheels of the include.
   */
  @NonNull
  public final PopwindIncludeTimepickerBinding timepicker;

  private PopwindTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull PopwindIncludeTimepickerBinding timepicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwind__time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // Found as a plain View since it serves only as the root for the nested bind.
      View timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }
      // If a wheel is absent inside the include, this call throws with that wheel's ID, so the
      // failure message may name a view not listed in this method.
      PopwindIncludeTimepickerBinding binding_timepicker = PopwindIncludeTimepickerBinding.bind(timepicker);

      return new PopwindTimeBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          binding_timepicker);
    }
    // Reached only when btnCancel, btnSubmit or timepicker is absent; the message carries the
    // resource name of whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
