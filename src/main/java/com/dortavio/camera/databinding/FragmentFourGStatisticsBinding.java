/*
 * Binds the fragment_four_g_statistics layout to final references: a RelativeLayout root with a
 * LinearLayout, customBarChart1, and a TextView, tv_msg. inflate passes the inflated root to bind,
 * which requires both children and throws on the first missing one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentFourGStatisticsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout customBarChart1;

    @NonNull
    public final TextView tvMsg;

    private FragmentFourGStatisticsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout customBarChart1, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.customBarChart1 = customBarChart1;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFourGStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFourGStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters but does not attach; the branch below
        // attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_four_g_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFourGStatisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so if both children are missing, only customBarChart1 is reported.
            id = R.id.customBarChart1;
            LinearLayout customBarChart1 = rootView.findViewById(id);
            if (customBarChart1 == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // The root is cast, so the top element of the layout must be a RelativeLayout.
            return new FragmentFourGStatisticsBinding((RelativeLayout) rootView, customBarChart1,
                    tvMsg);
        }
        // id holds whichever of the two lookups returned null, turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
