/*
 * Binds the pop_plan_setday_window layout, whose LinearLayout root contains a nested LinearLayout,
 * a RecyclerView and two TextViews. inflate builds the tree and hands the root to bind. bind looks
 * up ll_main_lay, recycler, tv_cancel and tv_ok in that order and returns the holder only when all
 * four are present. The RecyclerView is exposed as found, and no adapter or layout manager is set
 * here.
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

public final class PopPlanSetdayWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMainLay;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private PopPlanSetdayWindowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMainLay, @NonNull RecyclerView recycler,
            @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.llMainLay = llMainLay;
        this.recycler = recycler;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPlanSetdayWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPlanSetdayWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; addView below attaches when asked and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.pop_plan_setday_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPlanSetdayWindowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ll_main_lay;
            LinearLayout llMainLay = rootView.findViewById(id);
            if (llMainLay == null) {
                break missingId;
            }

            id = R.id.recycler;
            // Assigned to RecyclerView without a type check, so a view with this id but of another
            // type throws ClassCastException instead of the missing-view error.
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            return new PopPlanSetdayWindowBinding((LinearLayout) rootView, llMainLay, recycler,
                    tvCancel, tvOk);
        }
        // id holds whichever of the four ids failed first; getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
