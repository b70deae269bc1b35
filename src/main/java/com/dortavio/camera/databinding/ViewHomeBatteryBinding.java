/*
 * Binds the view_home_battery layout, rooted at a RelativeLayout, to a BatteryView and a TextView.
 * Both inflate overloads end in bind. bind looks up batteryView and then dev_power_tip, and
 * constructs the binding only when both are present.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.BatteryView;
import com.dortavio.camera.R;

public final class ViewHomeBatteryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BatteryView batteryView;

    @NonNull
    public final TextView devPowerTip;

    private ViewHomeBatteryBinding(@NonNull RelativeLayout rootView, @NonNull BatteryView batteryView,
            @NonNull TextView devPowerTip) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.devPowerTip = devPowerTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so the root receives layout parameters derived
        // from the parent and bind is handed the root even when attachToParent is true.
        View root = inflater.inflate(R.layout.view_home_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeBatteryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.batteryView;
            // If a view with this ID is not a BatteryView, the cast throws ClassCastException
            // rather than the missing-view error.
            BatteryView batteryView = (BatteryView) rootView.findViewById(id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.dev_power_tip;
            TextView devPowerTip = (TextView) rootView.findViewById(id);
            if (devPowerTip == null) {
                break missingId;
            }

            return new ViewHomeBatteryBinding((RelativeLayout) rootView, batteryView, devPowerTip);
        }
        // If dev_power_tip is missing, id still holds R.id.dev_power_tip here, and the thrown
        // message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
