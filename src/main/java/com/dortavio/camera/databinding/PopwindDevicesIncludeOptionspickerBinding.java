/*
 * Binds the popwind_devices_include_optionspicker layout, a LinearLayout root holding two
 * PopWheelView wheels, options1 and options2. Both inflate overloads finish in bind, which looks
 * each wheel up by ID and throws a NullPointerException naming the first one missing.
 * PopwindDevicesOptionsBinding also calls bind directly on an included view of this layout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.popview.lib.PopWheelView;
import com.dortavio.camera.R;

public final class PopwindDevicesIncludeOptionspickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopWheelView options1;

  @NonNull
  public final PopWheelView options2;

  private PopwindDevicesIncludeOptionspickerBinding(@NonNull LinearLayout rootView,
      @NonNull PopWheelView options1, @NonNull PopWheelView options2) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindDevicesIncludeOptionspickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindDevicesIncludeOptionspickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters from it; attaching, if asked for,
    // happens next by hand, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.popwind_devices_include_optionspicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindDevicesIncludeOptionspickerBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    // options1 is checked before options2, so when both are absent the message names options1.
    missingId: {
      id = R.id.options1;
      PopWheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      PopWheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type makes it throw
      // ClassCastException.
      return new PopwindDevicesIncludeOptionspickerBinding((LinearLayout) rootView, options1,
          options2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
