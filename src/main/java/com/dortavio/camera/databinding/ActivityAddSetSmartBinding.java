/*
 * Holds typed, non-null references to the six child views of the activity_add_set_smart layout,
 * including a SeekBar and a Button, under a RelativeLayout root. Both inflate overloads inflate
 * the layout detached, optionally add it to a parent, and then call bind. bind resolves each id
 * beneath the root in a fixed order and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddSetSmartBinding implements ViewBinding {
    /**
     * The inflated root, handed out only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addLimin;

    @NonNull
    public final ImageView addSmartSetImg;

    @NonNull
    public final TextView addSmartTips;

    @NonNull
    public final SeekBar sbSeekBar;

    @NonNull
    public final Button smartGo;

    @NonNull
    public final TextView smartTip;

    /**
     * Stores already checked references; bind is the only caller, so none of them can be null.
     */
    private ActivityAddSetSmartBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout addLimin, @NonNull ImageView addSmartSetImg,
            @NonNull TextView addSmartTips, @NonNull SeekBar sbSeekBar, @NonNull Button smartGo,
            @NonNull TextView smartTip) {
        this.rootView = rootView;
        this.addLimin = addLimin;
        this.addSmartSetImg = addSmartSetImg;
        this.addSmartTips = addSmartTips;
        this.sbSeekBar = sbSeekBar;
        this.smartGo = smartGo;
        this.smartTip = smartTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSetSmartBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is created detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSetSmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is refused at inflation so that the layout root is returned; parent, if
        // non-null, still shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_add_set_smart, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSetSmartBinding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // Ids are checked in this order, and the first missing one is the only one reported.
            id = R.id.add_limin;
            LinearLayout addLimin = rootView.findViewById(id);
            if (addLimin == null) {
                break missingId;
            }

            id = R.id.add_smart_set_img;
            ImageView addSmartSetImg = rootView.findViewById(id);
            if (addSmartSetImg == null) {
                break missingId;
            }

            id = R.id.add_smart_tips;
            TextView addSmartTips = rootView.findViewById(id);
            if (addSmartTips == null) {
                break missingId;
            }

            id = R.id.sb_seekBar;
            SeekBar sbSeekBar = rootView.findViewById(id);
            if (sbSeekBar == null) {
                break missingId;
            }

            id = R.id.smart_go;
            Button smartGo = rootView.findViewById(id);
            if (smartGo == null) {
                break missingId;
            }

            id = R.id.smart_tip;
            TextView smartTip = rootView.findViewById(id);
            if (smartTip == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new ActivityAddSetSmartBinding((RelativeLayout) rootView, addLimin, addSmartSetImg,
                    addSmartTips, sbSeekBar, smartGo, smartTip);
        }
        // Looks up the readable resource name of the id that failed, so the message points at the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
