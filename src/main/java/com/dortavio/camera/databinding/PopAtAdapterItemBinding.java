/*
 * Binds the pop_at_adapter_item layout, whose root is a RelativeLayout holding an ImageView and a
 * TextView. inflate creates the tree and calls bind, which looks up iv_alarm_icon and
 * tv_alarm_name and reuses the root itself as popItemLay. If either lookup fails, binding stops
 * with a NullPointerException naming that id.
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

import com.dortavio.camera.R;

public final class PopAtAdapterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAlarmIcon;

    /**
     * Always the same object as the root returned by getRoot(), since bind assigns the root here
     * instead of searching for a child.
     */
    @NonNull
    public final RelativeLayout popItemLay;

    @NonNull
    public final TextView tvAlarmName;

    private PopAtAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlarmIcon, @NonNull RelativeLayout popItemLay, @NonNull TextView tvAlarmName) {
        this.rootView = rootView;
        this.ivAlarmIcon = ivAlarmIcon;
        this.popItemLay = popItemLay;
        this.tvAlarmName = tvAlarmName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAtAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAtAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent only informs layout params, and the addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_at_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAtAdapterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_alarm_icon;
            ImageView ivAlarmIcon = rootView.findViewById(id);
            if (ivAlarmIcon == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is used directly; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout popItemLay = (RelativeLayout) rootView;

            id = R.id.tv_alarm_name;
            TextView tvAlarmName = rootView.findViewById(id);
            if (tvAlarmName == null) {
                break missingId;
            }

            return new PopAtAdapterItemBinding((RelativeLayout) rootView, ivAlarmIcon, popItemLay,
                    tvAlarmName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
