/*
 * Binds the item_plan_edit_adapter layout, exposing its RelativeLayout root a second time as
 * rlPlanItem alongside four TextViews found by ID. Both inflate overloads end in bind. bind
 * assigns rlPlanItem from the root without any lookup and then checks the four text views in
 * order. A missing text view stops the process with a NullPointerException naming its ID, so a
 * binding exists only when all four are present.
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

public final class ItemPlanEditAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlPlanItem;

    @NonNull
    public final TextView tvEvent;

    @NonNull
    public final TextView tvOrdinary;

    @NonNull
    public final TextView tvPlanSerialNo;

    @NonNull
    public final TextView tvPlanTime;

    private ItemPlanEditAdapterBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout rlPlanItem, @NonNull TextView tvEvent,
                                       @NonNull TextView tvOrdinary, @NonNull TextView tvPlanSerialNo,
                                       @NonNull TextView tvPlanTime) {
        this.rootView = rootView;
        this.rlPlanItem = rlPlanItem;
        this.tvEvent = tvEvent;
        this.tvOrdinary = tvOrdinary;
        this.tvPlanSerialNo = tvPlanSerialNo;
        this.tvPlanTime = tvPlanTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the flag below decides attachment and
        // requires a non-null parent when it is true.
        View root = inflater.inflate(R.layout.item_plan_edit_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanEditAdapterBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // rlPlanItem is the root view itself rather than a child, so it needs no null check;
            // the cast fails with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlPlanItem = (RelativeLayout) rootView;
            // Only these four lookups can fail. For example, with tv_ordinary and tv_plan_time
            // both absent, tv_ordinary is reported because it is checked earlier.
            TextView tvEvent = rootView.findViewById(R.id.tv_event);
            if (tvEvent == null) {
                id = R.id.tv_event;
                break missingId;
            }
            TextView tvOrdinary = rootView.findViewById(R.id.tv_ordinary);
            if (tvOrdinary == null) {
                id = R.id.tv_ordinary;
                break missingId;
            }
            TextView tvPlanSerialNo = rootView.findViewById(R.id.tv_plan_serialNo);
            if (tvPlanSerialNo == null) {
                id = R.id.tv_plan_serialNo;
                break missingId;
            }
            TextView tvPlanTime = rootView.findViewById(R.id.tv_plan_time);
            if (tvPlanTime == null) {
                id = R.id.tv_plan_time;
                break missingId;
            }
            // rootView and rlPlanItem refer to the same object here, so getRoot() and the
            // rlPlanItem field return the same view.
            return new ItemPlanEditAdapterBinding((RelativeLayout) rootView, rlPlanItem, tvEvent,
                    tvOrdinary, tvPlanSerialNo, tvPlanTime);
        }
        // getResourceName converts the ID into its full package:type/entry name for a readable
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
