/*
 * Holds typed references to the views of one adapter_item_multiphone layout, so callers need not
 * repeat findViewById lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up six child ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. Otherwise it returns an instance whose fields are final. The
 * root must be a ConstraintLayout, and it fills both rootView and cl.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/** ViewBinding for the adapter_item_multiphone layout. */
public final class AdapterItemMultiphoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout cl;
    public final ImageView ivDelSelect;
    public final View line;
    public final LinearLayout ll;
    public final TextView phoneMe;
    public final TextView tvName;
    public final TextView tvTime;

    private AdapterItemMultiphoneBinding(ConstraintLayout rootView, ConstraintLayout cl,
                                         ImageView ivDelSelect, View line, LinearLayout ll,
                                         TextView phoneMe, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivDelSelect = ivDelSelect;
        this.line = line;
        this.ll = ll;
        this.phoneMe = phoneMe;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterItemMultiphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemMultiphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so the inflater can derive matching layout
        // params while leaving the root detached; a true attachToParent then requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.adapter_item_multiphone, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterItemMultiphoneBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any child lookup.
        ConstraintLayout id = (ConstraintLayout) rootView;
        int viewId;
        // viewId holds the id of the latest lookup, so a break leaves it on the missing view; if
        // phone_me is absent, three lookups succeed, the break skips the return, and the exception
        // names phone_me.
        missingId: {
            viewId = R.id.iv_del_select;
            ImageView ivDelSelect = rootView.findViewById(viewId);
            if (ivDelSelect == null) { viewId = R.id.iv_del_select; break missingId; }
            viewId = R.id.line;
            View line = rootView.findViewById(viewId);
            if (line == null) { viewId = R.id.line; break missingId; }
            viewId = R.id.ll;
            LinearLayout ll = rootView.findViewById(viewId);
            if (ll == null) { viewId = R.id.ll; break missingId; }
            viewId = R.id.phone_me;
            TextView phoneMe = rootView.findViewById(viewId);
            if (phoneMe == null) { viewId = R.id.phone_me; break missingId; }
            viewId = R.id.tv_name;
            TextView tvName = rootView.findViewById(viewId);
            if (tvName == null) { viewId = R.id.tv_name; break missingId; }
            viewId = R.id.tv_time;
            TextView tvTime = rootView.findViewById(viewId);
            if (tvTime == null) { viewId = R.id.tv_time; break missingId; }
            return new AdapterItemMultiphoneBinding(id, id, ivDelSelect, line, ll, phoneMe, tvName, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
