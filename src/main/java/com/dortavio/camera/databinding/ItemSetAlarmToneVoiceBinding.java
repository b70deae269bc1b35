/*
 * Inflates or wraps the item_set_alarm_tone_voice layout, a RelativeLayout root holding an
 * ImageView with ID iv_select and a TextView with ID tv_voice_name. Both inflate overloads end in
 * bind. bind looks the two views up in that order and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException carrying the full resource name of the first missing
 * ID.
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

public final class ItemSetAlarmToneVoiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvVoiceName;

    private ItemSetAlarmToneVoiceBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView ivSelect, @NonNull TextView tvVoiceName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvVoiceName = tvVoiceName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSetAlarmToneVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetAlarmToneVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; the flag below
        // decides attachment and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_set_alarm_tone_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetAlarmToneVoiceBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // If both views were absent, iv_select is reported, because the method leaves at the
            // first failed lookup.
            ImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                id = R.id.iv_select;
                break missingId;
            }
            TextView tvVoiceName = rootView.findViewById(R.id.tv_voice_name);
            if (tvVoiceName == null) {
                id = R.id.tv_voice_name;
                break missingId;
            }
            // The root is cast to RelativeLayout, so any other root type throws ClassCastException
            // here once both views have been found.
            return new ItemSetAlarmToneVoiceBinding((RelativeLayout) rootView, ivSelect, tvVoiceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
