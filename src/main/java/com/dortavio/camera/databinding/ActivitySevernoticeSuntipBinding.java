/*
 * Binds the activity_severnotice_suntip layout, a RelativeLayout root holding a progress bar, a
 * LinearLayout and a RecyclerView, to final fields. Inflation through either overload funnels into
 * bind, which checks the three ids in a fixed order and stops at the first absent one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitySevernoticeSuntipBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadProgressbar;

    @NonNull
    public final LinearLayout loadTip;

    @NonNull
    public final RecyclerView severXRecycer;

    private ActivitySevernoticeSuntipBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadProgressbar,
                                             @NonNull LinearLayout loadTip, @NonNull RecyclerView severXRecycer) {
        this.rootView = rootView;
        this.loadProgressbar = loadProgressbar;
        this.loadTip = loadTip;
        this.severXRecycer = severXRecycer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySevernoticeSuntipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no layout params from a container; the caller
        // attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySevernoticeSuntipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so bind receives the
        // layout's own root view, not the parent.
        View root = inflater.inflate(R.layout.activity_severnotice_suntip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySevernoticeSuntipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.load_progressbar;
            // findViewById searches the root and its descendants; a view with this id but another
            // type fails with ClassCastException rather than reaching the null check.
            ProgressBar loadProgressbar = (ProgressBar) rootView.findViewById(id);
            if (loadProgressbar == null) {
                break missingId;
            }

            id = R.id.load_tip;
            LinearLayout loadTip = (LinearLayout) rootView.findViewById(id);
            if (loadTip == null) {
                break missingId;
            }

            id = R.id.sever_XRecycer;
            RecyclerView severXRecycer = (RecyclerView) rootView.findViewById(id);
            if (severXRecycer == null) {
                break missingId;
            }

            return new ActivitySevernoticeSuntipBinding((RelativeLayout) rootView, loadProgressbar, loadTip,
                    severXRecycer);
        }
        // getResourceName turns the int id into its full resource name for the message; the
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
