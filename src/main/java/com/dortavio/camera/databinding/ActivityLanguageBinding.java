/*
 * Wraps the activity_language layout, whose only bound child is a ListView, behind a typed holder.
 * inflate builds the tree without attaching it and calls bind. bind looks the list up by id and
 * throws, naming that id, if it is absent. The root must be a LinearLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvLans;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLans) {
        this.rootView = rootView;
        this.lvLans = lvLans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the parent only supplies layout params. When attachToParent is
        // true the addView below does the attaching, and a null parent then throws.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // Only the break path falls through to the throw below, with id set to R.id.lv_lans, the
        // single view checked.
        missingId: {
            id = R.id.lv_lans;
            ListView lvLans = rootView.findViewById(id);
            if (lvLans == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ActivityLanguageBinding((LinearLayout) rootView, lvLans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
