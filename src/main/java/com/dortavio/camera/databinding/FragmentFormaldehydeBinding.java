/*
 * Binds the fragment_formaldehyde layout, a RelativeLayout holding three required TextViews, to
 * final references. inflate builds the tree and calls bind, which finds q_number, q_text and q_tip
 * in that order. bind throws on the first one absent and otherwise constructs the binding. rlFh is
 * the root itself, not a looked-up child.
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

public final class FragmentFormaldehydeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView qNumber;

    @NonNull
    public final TextView qText;

    @NonNull
    public final TextView qTip;

    @NonNull
    public final RelativeLayout rlFh;

    /**
     * Reached only through bind, after the three TextViews have been found.
     */
    private FragmentFormaldehydeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView qNumber, @NonNull TextView qText, @NonNull TextView qTip,
            @NonNull RelativeLayout rlFh) {
        this.rootView = rootView;
        this.qNumber = qNumber;
        this.qText = qText;
        this.qTip = qTip;
        this.rlFh = rlFh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormaldehydeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormaldehydeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build the root's layout parameters, while leaving
        // attaching to the branch below; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_formaldehyde, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormaldehydeBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps straight to building the exception, with id still holding
        // the failed ID.
        missingId: {
            id = R.id.q_number;
            TextView qNumber = rootView.findViewById(id);
            if (qNumber == null) {
                break missingId;
            }

            id = R.id.q_text;
            TextView qText = rootView.findViewById(id);
            if (qText == null) {
                break missingId;
            }

            id = R.id.q_tip;
            TextView qTip = rootView.findViewById(id);
            if (qTip == null) {
                break missingId;
            }

            // Cast after the three TextView checks, so a missing TextView is reported before a
            // wrong root type would be.
            RelativeLayout rlFh = (RelativeLayout) rootView;

            // The root is cast twice and stored as both rootView and rlFh.
            return new FragmentFormaldehydeBinding((RelativeLayout) rootView, qNumber, qText, qTip,
                    rlFh);
        }
        // Example: if q_number is found but q_text is not, id is R.id.q_text, q_tip is never
        // searched, and the message names q_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
