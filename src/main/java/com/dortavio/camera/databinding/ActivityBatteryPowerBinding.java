/*
 * Wraps the activity_battery_power layout, whose root is a ScrollView, and exposes its six
 * required child views as final fields. Both inflate overloads end in bind, which finds each view
 * by id under the root. It then either builds the binding or throws, naming the first id it could
 * not find, so a binding never exists with a view missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityBatteryPowerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvLowBatteryWarning;

  @NonNull
  public final TextView tvSuggest;

  private ActivityBatteryPowerBinding(@NonNull ScrollView rootView, @NonNull Button btRefresh,
      @NonNull LinearLayout llOtherInfo, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryStatus, @NonNull TextView tvLowBatteryWarning,
      @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.llOtherInfo = llOtherInfo;
    this.tvBattery = tvBattery;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvLowBatteryWarning = tvLowBatteryWarning;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the parent, when given, only supplies layout
    // params for the root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_battery_power, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryPowerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the first
    // absent view's id; views after that one are never searched.
    missingId: {
      id = R.id.bt_Refresh;
      Button btRefresh = (Button) rootView.findViewById(id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = (LinearLayout) rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = (TextView) rootView.findViewById(id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_warning;
      TextView tvLowBatteryWarning = (TextView) rootView.findViewById(id);
      if (tvLowBatteryWarning == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = (TextView) rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The cast needs the given view to be a ScrollView, as the root of this layout is; any other
      // root type fails with ClassCastException.
      return new ActivityBatteryPowerBinding((ScrollView) rootView, btRefresh, llOtherInfo,
          tvBattery, tvBatteryStatus, tvLowBatteryWarning, tvSuggest);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_suggest, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
