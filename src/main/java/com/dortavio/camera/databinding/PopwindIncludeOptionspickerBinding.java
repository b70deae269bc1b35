/*
 * Binds the popwind_include_optionspicker layout, a LinearLayout root with three PopWheelView
 * wheels, options1 to options3. It is used on its own through inflate and, via bind, on the
 * included picker inside PopwindOptionsBinding. Its options1 and options2 IDs are the same as in
 * PopwindDevicesIncludeOptionspickerBinding, but each lookup only searches beneath the root it is
 * given, so the two layouts do not clash.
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

public final class PopwindIncludeOptionspickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopWheelView options1;

  @NonNull
  public final PopWheelView options2;

  @NonNull
  public final PopWheelView options3;

  private PopwindIncludeOptionspickerBinding(@NonNull LinearLayout rootView,
      @NonNull PopWheelView options1, @NonNull PopWheelView options2,
      @NonNull PopWheelView options3) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindIncludeOptionspickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindIncludeOptionspickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwind_include_optionspicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindIncludeOptionspickerBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    // Checks run options1, options2, options3. With options2 and options3 both absent the
    // exception names options2, because the first break stops the search.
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

      id = R.id.options3;
      PopWheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      return new PopwindIncludeOptionspickerBinding((LinearLayout) rootView, options1, options2,
          options3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
