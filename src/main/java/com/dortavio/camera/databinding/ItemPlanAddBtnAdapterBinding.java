/*
 * Inflates or wraps the item_plan_add_btn_adapter layout, whose RelativeLayout root must contain a
 * Button with ID btn_add_plan. Both inflate overloads pass through bind, which finds that button
 * and either returns a binding holding the root and the button or throws a NullPointerException
 * naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemPlanAddBtnAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddPlan;

    private ItemPlanAddBtnAdapterBinding(@NonNull RelativeLayout rootView,
                                         @NonNull Button btnAddPlan) {
        this.rootView = rootView;
        this.btnAddPlan = btnAddPlan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanAddBtnAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanAddBtnAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_plan_add_btn_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanAddBtnAdapterBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // With a single required view, btn_add_plan is the only ID this method can ever report
            // as missing.
            Button btnAddPlan = rootView.findViewById(R.id.btn_add_plan);
            if (btnAddPlan == null) {
                id = R.id.btn_add_plan;
                break missingId;
            }
            // The root is cast to RelativeLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new ItemPlanAddBtnAdapterBinding((RelativeLayout) rootView, btnAddPlan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
