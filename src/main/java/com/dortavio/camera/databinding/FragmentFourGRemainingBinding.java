/*
 * Binds the fragment_four_g_remaining layout, rooted at a RelativeLayout, to six final child
 * references, one of them a SinkingView. inflate creates the tree, attaches it if asked, and
 * passes it to bind. bind looks up image, rl_sinking_lay, settlement_date, sinking,
 * tv_remaining_flow and tv_total_flow in that order. It stops at the first missing one with a
 * NullPointerException naming it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SinkingView;
import com.dortavio.camera.R;

public final class FragmentFourGRemainingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout rlSinkingLay;

    @NonNull
    public final TextView settlementDate;

    @NonNull
    public final SinkingView sinking;

    @NonNull
    public final TextView tvRemainingFlow;

    @NonNull
    public final TextView tvTotalFlow;

    /**
     * Reached only after bind has found all six children.
     */
    private FragmentFourGRemainingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image, @NonNull RelativeLayout rlSinkingLay,
            @NonNull TextView settlementDate, @NonNull SinkingView sinking,
            @NonNull TextView tvRemainingFlow, @NonNull TextView tvTotalFlow) {
        this.rootView = rootView;
        this.image = image;
        this.rlSinkingLay = rlSinkingLay;
        this.settlementDate = settlementDate;
        this.sinking = sinking;
        this.tvRemainingFlow = tvRemainingFlow;
        this.tvTotalFlow = tvTotalFlow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFourGRemainingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFourGRemainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the branch below does the attaching and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_four_g_remaining, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFourGRemainingBinding bind(@NonNull View rootView) {
        int id;
        // A successful run returns inside this block; any break falls through to the exception
        // with id naming the failed lookup.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.rl_sinking_lay;
            RelativeLayout rlSinkingLay = rootView.findViewById(id);
            if (rlSinkingLay == null) {
                break missingId;
            }

            id = R.id.settlement_date;
            TextView settlementDate = rootView.findViewById(id);
            if (settlementDate == null) {
                break missingId;
            }

            id = R.id.sinking;
            // The view under R.id.sinking must be a SinkingView; any other view type fails at this
            // assignment with ClassCastException rather than with the missing-ID message.
            SinkingView sinking = rootView.findViewById(id);
            if (sinking == null) {
                break missingId;
            }

            id = R.id.tv_remaining_flow;
            TextView tvRemainingFlow = rootView.findViewById(id);
            if (tvRemainingFlow == null) {
                break missingId;
            }

            id = R.id.tv_total_flow;
            TextView tvTotalFlow = rootView.findViewById(id);
            if (tvTotalFlow == null) {
                break missingId;
            }

            // The root is cast, not searched, so the top element of the layout must be a
            // RelativeLayout.
            return new FragmentFourGRemainingBinding((RelativeLayout) rootView, image,
                    rlSinkingLay, settlementDate, sinking, tvRemainingFlow, tvTotalFlow);
        }
        // Example: if the first four views are present but tv_remaining_flow is not, id holds
        // R.id.tv_remaining_flow, and tv_total_flow is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
