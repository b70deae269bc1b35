/*
 * Gives typed access to the activity_usersucc layout, a LinearLayout root holding one Button and
 * one TextView. inflate passes the inflated root to bind. bind returns a binding only when both
 * views are found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

@SuppressWarnings("all")
public final class ActivityUsersuccBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both public views are final and come from lookups that bind has checked for null.
     */
    @NonNull
    public final Button succGo;

    @NonNull
    public final TextView succTip;

    private ActivityUsersuccBinding(@NonNull LinearLayout rootView, @NonNull Button succGo,
            @NonNull TextView succTip) {
        this.rootView = rootView;
        this.succGo = succGo;
        this.succTip = succTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUsersuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUsersuccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching through
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_usersucc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUsersuccBinding bind(@NonNull View rootView) {
        // id keeps the first required view that could not be found
        int id;
        // A null lookup breaks out here, skipping the return, with id still naming the view that
        // was not found; succ_go is checked first, so it is the one reported when both are
        // missing.
        missingId: {
            id = R.id.succ_go;
            Button succGo = (Button) rootView.findViewById(id);
            if (succGo == null) {
                break missingId;
            }

            id = R.id.succ_tip;
            TextView succTip = (TextView) rootView.findViewById(id);
            if (succTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityUsersuccBinding((LinearLayout) rootView, succGo, succTip);
        }
        // Gives the exception message the full resource name of the missing id rather than its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
