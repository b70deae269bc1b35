/*
 * Binds the adapter_problem layout, whose RelativeLayout root doubles as llItemLay and whose only
 * required child is tv_problem. inflate creates the tree, and bind looks up that child, throwing a
 * NullPointerException with its resource name when it is absent.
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

/** ViewBinding for the adapter_problem layout. */
public final class AdapterProblemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same instance as rootView.
     */
    public final RelativeLayout llItemLay;
    public final TextView tvProblem;

    private AdapterProblemBinding(RelativeLayout rootView, RelativeLayout llItemLay, TextView tvProblem) {
        this.rootView = rootView;
        this.llItemLay = llItemLay;
        this.tvProblem = tvProblem;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root itself rather than
        // parent; parent supplies layout params and, when attachToParent is true, must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.adapter_problem, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterProblemBinding bind(@NonNull View rootView) {
        RelativeLayout llItemLay = (RelativeLayout) rootView;
        int viewId;
        missingId: {
            viewId = R.id.tv_problem;
            TextView tvProblem = rootView.findViewById(viewId);
            // With a single lookup, viewId can only name tv_problem when the break runs.
            if (tvProblem == null) { viewId = R.id.tv_problem; break missingId; }
            return new AdapterProblemBinding(llItemLay, llItemLay, tvProblem);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
