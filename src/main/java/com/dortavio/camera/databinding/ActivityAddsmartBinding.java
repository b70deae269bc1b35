/*
 * Binds the three children of the activity_addsmart layout, two buttons and a text view, under a
 * RelativeLayout root. inflate creates the tree detached, attaches it to the parent if requested,
 * and then calls bind. bind looks up each id in order and constructs the binding only if all three
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddsmartBinding implements ViewBinding {
    /**
     * The layout root, private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button smartCancel;

    @NonNull
    public final Button smartGo;

    @NonNull
    public final TextView smartTip;

    /**
     * Only bind calls this, once all three views are known to be non-null.
     */
    private ActivityAddsmartBinding(@NonNull RelativeLayout rootView, @NonNull Button smartCancel,
            @NonNull Button smartGo, @NonNull TextView smartTip) {
        this.rootView = rootView;
        this.smartCancel = smartCancel;
        this.smartGo = smartGo;
        this.smartTip = smartTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddsmartBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddsmartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_addsmart, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddsmartBinding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // smart_cancel is checked first, so it is the id reported if every view is missing.
            id = R.id.smart_cancel;
            Button smartCancel = rootView.findViewById(id);
            if (smartCancel == null) {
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

            return new ActivityAddsmartBinding((RelativeLayout) rootView, smartCancel, smartGo,
                    smartTip);
        }
        // Turns the integer id that failed into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
