/*
 * Binds the adapter_search_problem_description layout: a RelativeLayout root that also appears as
 * rlSearchProblemLay, with one required child, tv_problem. inflate builds the tree, and bind
 * either returns the binding or throws a NullPointerException naming tv_problem.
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

/** ViewBinding for the adapter_search_problem_description layout. */
public final class AdapterSearchProblemDescriptionBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same object as rootView.
     */
    public final RelativeLayout rlSearchProblemLay;
    public final TextView tvProblem;

    private AdapterSearchProblemDescriptionBinding(RelativeLayout rootView, RelativeLayout rlSearchProblemLay,
                                                   TextView tvProblem) {
        this.rootView = rootView;
        this.rlSearchProblemLay = rlSearchProblemLay;
        this.tvProblem = tvProblem;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterSearchProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchProblemDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; when attachToParent is true the root is attached in the
        // next step, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_search_problem_description, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterSearchProblemDescriptionBinding bind(@NonNull View rootView) {
        // The cast precedes the lookup, so a non-RelativeLayout root fails with ClassCastException
        // even when tv_problem exists.
        RelativeLayout rlSearchProblemLay = (RelativeLayout) rootView;
        int viewId;
        missingId: {
            viewId = R.id.tv_problem;
            TextView tvProblem = rootView.findViewById(viewId);
            if (tvProblem == null) { viewId = R.id.tv_problem; break missingId; }
            return new AdapterSearchProblemDescriptionBinding(rlSearchProblemLay, rlSearchProblemLay, tvProblem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
