/*
 * Wraps the activity_language_zone layout in a holder with typed fields for two LinearLayouts and
 * two TextViews. Both inflate overloads end in bind, which resolves the four views in declaration
 * order and throws at the first missing one, naming its id. On success all the fields are non-null
 * and fixed for the life of the binding. The root is attached to a parent only when the caller
 * asks for it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLanguageZoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llShareToPlaza;

    @NonNull
    public final LinearLayout llShareWidthFriend;

    @NonNull
    public final TextView tvChooseLan;

    @NonNull
    public final TextView tvChooseZone;

    /**
     * Private so that only bind, after checking each lookup, can build an instance.
     */
    private ActivityLanguageZoneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llShareToPlaza, @NonNull LinearLayout llShareWidthFriend,
            @NonNull TextView tvChooseLan, @NonNull TextView tvChooseZone) {
        this.rootView = rootView;
        this.llShareToPlaza = llShareToPlaza;
        this.llShareWidthFriend = llShareWidthFriend;
        this.tvChooseLan = tvChooseLan;
        this.tvChooseZone = tvChooseZone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps attaching under this method's
        // control. As a result bind always gets the layout's own root view rather than the parent.
        View root = inflater.inflate(R.layout.activity_language_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageZoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // The checks run in the order of the fields. If ll_share_to_plaza is present and
        // ll_share_width_friend is missing, the break leaves id at R.id.ll_share_width_friend, and
        // the error names that view even if later views are also missing.
        missingId: {
            id = R.id.ll_share_to_plaza;
            LinearLayout llShareToPlaza = rootView.findViewById(id);
            if (llShareToPlaza == null) {
                break missingId;
            }

            id = R.id.ll_share_width_friend;
            LinearLayout llShareWidthFriend = rootView.findViewById(id);
            if (llShareWidthFriend == null) {
                break missingId;
            }

            id = R.id.tv_choose_lan;
            TextView tvChooseLan = rootView.findViewById(id);
            if (tvChooseLan == null) {
                break missingId;
            }

            id = R.id.tv_choose_zone;
            TextView tvChooseZone = rootView.findViewById(id);
            if (tvChooseZone == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException when the layout's top view has
            // another type.
            return new ActivityLanguageZoneBinding((LinearLayout) rootView, llShareToPlaza,
                    llShareWidthFriend, tvChooseLan, tvChooseZone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
