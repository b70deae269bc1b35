/*
 * Gives typed access to the children of the fragment_temperature layout. Both inflate methods end
 * in bind, which looks up each required child by ID. If one is absent, bind throws a
 * NullPointerException naming the first one it could not find; otherwise it stores the views in
 * public final fields.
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

import com.dortavio.camera.R;

public final class FragmentTemperatureBinding implements ViewBinding {
    /**
     * This is the same object as temTip, because bind uses the root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView sText;

    @NonNull
    public final TextView sUnit;

    @NonNull
    public final RelativeLayout temTip;

    @NonNull
    public final TextView wText;

    @NonNull
    public final TextView wUnit;

    @NonNull
    public final TextView wsTip;

    private FragmentTemperatureBinding(@NonNull RelativeLayout rootView, @NonNull TextView sText,
            @NonNull TextView sUnit, @NonNull RelativeLayout temTip, @NonNull TextView wText,
            @NonNull TextView wUnit, @NonNull TextView wsTip) {
        this.rootView = rootView;
        this.sText = sText;
        this.sUnit = sUnit;
        this.temTip = temTip;
        this.wText = wText;
        this.wUnit = wUnit;
        this.wsTip = wsTip;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters.
        // Attaching happens below, and a true attachToParent needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemperatureBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id at the missing ID.
        // Lookups run in field order, so only the first absent view is reported.
        missingId: {
            id = R.id.s_text;
            TextView sText = rootView.findViewById(id);
            if (sText == null) {
                break missingId;
            }

            id = R.id.s_unit;
            TextView sUnit = rootView.findViewById(id);
            if (sUnit == null) {
                break missingId;
            }

            // This is not a lookup: the root itself becomes temTip, and a root that isn't a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout temTip = (RelativeLayout) rootView;

            id = R.id.w_text;
            TextView wText = rootView.findViewById(id);
            if (wText == null) {
                break missingId;
            }

            id = R.id.w_unit;
            TextView wUnit = rootView.findViewById(id);
            if (wUnit == null) {
                break missingId;
            }

            id = R.id.ws_tip;
            TextView wsTip = rootView.findViewById(id);
            if (wsTip == null) {
                break missingId;
            }

            return new FragmentTemperatureBinding((RelativeLayout) rootView, sText, sUnit,
                    temTip, wText, wUnit, wsTip);
        }
        // getResourceName gives the package-qualified name, so a missing w_unit puts its full
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
