/*
 * Binds the fragment_livesquare layout, requiring a NoScrollView and a RefreshLayout under a
 * LinearLayout root, and exposes both as final non-null fields. inflate creates the view tree and
 * forwards it to bind. bind can also be applied to a tree inflated elsewhere, as long as its root
 * is a LinearLayout that contains both ids.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.NoScrollView;
import com.prilalix.views.RefreshLayout;
import com.dortavio.camera.R;

public final class FragmentLivesquareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollView squareliveListview;

    @NonNull
    public final RefreshLayout squareliveRefresh;

    private FragmentLivesquareBinding(@NonNull LinearLayout rootView,
                                      @NonNull NoScrollView squareliveListview,
                                      @NonNull RefreshLayout squareliveRefresh) {
        this.rootView = rootView;
        this.squareliveListview = squareliveListview;
        this.squareliveRefresh = squareliveRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivesquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivesquareBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding explicitly keeps the root's layout params derived
        // from parent while letting the flag alone decide attachment.
        View root = inflater.inflate(R.layout.fragment_livesquare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivesquareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // squarelive_listview is checked before squarelive_refresh, so when both are missing the
        // error names squarelive_listview.
        missingId: {
            id = R.id.squarelive_listview;
            NoScrollView squareliveListview = rootView.findViewById(id);
            if (squareliveListview == null) {
                break missingId;
            }

            id = R.id.squarelive_refresh;
            RefreshLayout squareliveRefresh = rootView.findViewById(id);
            if (squareliveRefresh == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails on this cast with ClassCastException, even
            // when both children were found.
            return new FragmentLivesquareBinding((LinearLayout) rootView, squareliveListview,
                    squareliveRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
