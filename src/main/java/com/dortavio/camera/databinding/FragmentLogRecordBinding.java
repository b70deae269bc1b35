/*
 * Binds the fragment_log_record layout, a RelativeLayout root with an ImageView iv_share and a
 * RecyclerView log_recycler, and exposes those two children as fields. inflate builds the tree and
 * passes it to bind, which resolves both ids before constructing the holder.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentLogRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RecyclerView logRecycler;

    private FragmentLogRecordBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView ivShare,
                                     @NonNull RecyclerView logRecycler) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.logRecycler = logRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false regardless of attachToParent; when the flag is true, addView
        // adds the root to parent, which then must not be null.
        View root = inflater.inflate(R.layout.fragment_log_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If iv_share is missing, log_recycler is never looked up. bind only resolves references;
        // no adapter or layout manager is set on the RecyclerView here.
        missingId: {
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.log_recycler;
            RecyclerView logRecycler = rootView.findViewById(id);
            if (logRecycler == null) {
                break missingId;
            }

            return new FragmentLogRecordBinding((RelativeLayout) rootView, ivShare, logRecycler);
        }
        // The message joins the fixed text with the resource name, for example a name ending in
        // id/log_recycler when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
