/*
 * Gives typed, non-null access to the six child views of the activity_add_sensor_step1 layout,
 * which sit under a RelativeLayout root. Either inflate overload inflates the layout without
 * letting the inflater attach it, adds it to the parent if asked, and then hands the root to bind.
 * bind looks up each child by id in a fixed order. It constructs the binding only when all six are
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public final class ActivityAddSensorStep1Binding implements ViewBinding {
    /**
     * The inflated tree's root, exposed only through getRoot so callers cannot replace it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView apDevLogo;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextView tvAddStep1;

    @NonNull
    public final TextView tvAddStep2;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final CustomTextView yellowTip;

    /**
     * Only bind calls this constructor, after confirming every argument is non-null.
     */
    private ActivityAddSensorStep1Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView apDevLogo, @NonNull Button btnNext, @NonNull TextView tvAddStep1,
            @NonNull TextView tvAddStep2, @NonNull TextView tvSelected,
            @NonNull CustomTextView yellowTip) {
        this.rootView = rootView;
        this.apDevLogo = apDevLogo;
        this.btnNext = btnNext;
        this.tvAddStep1 = tvAddStep1;
        this.tvAddStep2 = tvAddStep2;
        this.tvSelected = tvSelected;
        this.yellowTip = yellowTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSensorStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToParent false, so the caller must place the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSensorStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root; a given parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_add_sensor_step1, parent, false);
        // attachToParent true with a null parent fails at addView, so a parent is required in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSensorStep1Binding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // If several ids are absent, only the first one in this order is reported.
            id = R.id.ap_dev_logo;
            ImageView apDevLogo = rootView.findViewById(id);
            if (apDevLogo == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tv_add_step1;
            TextView tvAddStep1 = rootView.findViewById(id);
            if (tvAddStep1 == null) {
                break missingId;
            }

            id = R.id.tv_add_step2;
            TextView tvAddStep2 = rootView.findViewById(id);
            if (tvAddStep2 == null) {
                break missingId;
            }

            id = R.id.tv_selected;
            TextView tvSelected = rootView.findViewById(id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.yellow_tip;
            CustomTextView yellowTip = rootView.findViewById(id);
            if (yellowTip == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new ActivityAddSensorStep1Binding((RelativeLayout) rootView, apDevLogo, btnNext,
                    tvAddStep1, tvAddStep2, tvSelected, yellowTip);
        }
        // Converts the failing integer id into its resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
