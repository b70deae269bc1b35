/*
 * Binds the horizontal calendar layout's views to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by ID and builds the binding
 * through the private constructor. The root must itself be a LinearLayout, because bind casts it.
 * bind stops at the first child it cannot find, so a caller gets either a binding with every field
 * set or an exception naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Each public field refers to a view inside the inflated tree and is assigned once, so it keeps
 * pointing at the view found during bind.
 */
public final class ZzHorizontalCalenderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthUnit;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView tvYearUnit;

    /**
     * Private, so only bind creates instances, and only after it has found every view.
     */
    private ZzHorizontalCalenderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonth,
            @NonNull LinearLayout llYear, @NonNull RecyclerView rv, @NonNull TextView tvMonth,
            @NonNull TextView tvMonthUnit, @NonNull TextView tvYear, @NonNull TextView tvYearUnit) {
        this.rootView = rootView;
        this.llMonth = llMonth;
        this.llYear = llYear;
        this.rv = rv;
        this.tvMonth = tvMonth;
        this.tvMonthUnit = tvMonthUnit;
        this.tvYear = tvYear;
        this.tvYearUnit = tvYearUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZzHorizontalCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root is inflated without parent-generated layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZzHorizontalCalenderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view manually. The parent is still
        // passed so its layout params can be generated. When attachToParent is true, parent must
        // be non-null, or addView throws.
        View root = inflater.inflate(R.layout.zz_horizontal_calender_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZzHorizontalCalenderViewBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below. The return
        // inside is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.ll_month;
            LinearLayout llMonth = rootView.findViewById(id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = rootView.findViewById(id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_unit;
            TextView tvMonthUnit = rootView.findViewById(id);
            if (tvMonthUnit == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.tv_year_unit;
            TextView tvYearUnit = rootView.findViewById(id);
            if (tvYearUnit == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new ZzHorizontalCalenderViewBinding((LinearLayout) rootView, llMonth, llYear, rv,
                    tvMonth, tvMonthUnit, tvYear, tvYearUnit);
        }
        // getResourceName turns the numeric ID back into its "package:type/entry" name, so the
        // message names the exact view that is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
