/*
 * Binds the popwind_options layout: a LinearLayout root with cancel and submit buttons and an
 * included three-wheel picker. bind resolves the buttons first, then the include root. It builds a
 * PopwindIncludeOptionspickerBinding from that root, so the wheels are reached as
 * optionspicker.options1 to options3.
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

public final class PopwindOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds a nested binding, not a view; the included root itself is that binding's getRoot().
   */
  @NonNull
  public final PopwindIncludeOptionspickerBinding optionspicker;

  private PopwindOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull PopwindIncludeOptionspickerBinding optionspicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwind_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindOptionsBinding bind(@NonNull View rootView) {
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

      id = R.id.optionspicker;
      // Null here means no view with the optionspicker ID exists. An include that is present but
      // missing a wheel is caught instead by the nested bind.
      View optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing wheel, which
      // propagates out without passing the missingId handler below. It also casts the included
      // root to LinearLayout.
      PopwindIncludeOptionspickerBinding binding_optionspicker = PopwindIncludeOptionspickerBinding.bind(optionspicker);

      return new PopwindOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          binding_optionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
