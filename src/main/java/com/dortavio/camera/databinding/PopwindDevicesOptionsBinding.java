/*
 * Binds the popwind_devices_options layout: a LinearLayout root with cancel and submit buttons and
 * an included options picker. bind finds the two buttons, then finds the include's root and hands
 * it to PopwindDevicesIncludeOptionspickerBinding.bind. The outer binding therefore holds a nested
 * binding rather than the wheels themselves, which are reached as devicesOptionspicker.options1
 * and options2.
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

public final class PopwindDevicesOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Nested binding for the included picker; its own root is the view found under
   * devices_optionspicker.
   */
  @NonNull
  public final PopwindDevicesIncludeOptionspickerBinding devicesOptionspicker;

  private PopwindDevicesOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit,
      @NonNull PopwindDevicesIncludeOptionspickerBinding devicesOptionspicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.devicesOptionspicker = devicesOptionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindDevicesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindDevicesOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwind_devices_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindDevicesOptionsBinding bind(@NonNull View rootView) {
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

      id = R.id.devices_optionspicker;
      // Looked up as a plain View because it only serves as the root passed to the nested bind.
      View devicesOptionspicker = rootView.findViewById(id);
      if (devicesOptionspicker == null) {
        break missingId;
      }
      // A missing wheel inside the include is reported by the nested bind with its own ID. That
      // exception passes straight out of this method, skipping this class's missingId handler, and
      // the nested bind also casts the include root to LinearLayout.
      PopwindDevicesIncludeOptionspickerBinding binding_devicesOptionspicker = PopwindDevicesIncludeOptionspickerBinding.bind(devicesOptionspicker);

      return new PopwindDevicesOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          binding_devicesOptionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
