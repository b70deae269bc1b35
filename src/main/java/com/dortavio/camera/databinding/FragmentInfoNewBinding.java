/*
 * Binds the fragment_info_new layout, whose LinearLayout root must contain a
 * PullToZoomScrollViewEx with id scroll_view, and exposes that view as a final field. inflate
 * builds the tree and delegates to bind, which either returns the holder or throws with the name
 * of the missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.pulltozoomview.PullToZoomScrollViewEx;

public final class FragmentInfoNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToZoomScrollViewEx scrollView;

    private FragmentInfoNewBinding(@NonNull LinearLayout rootView,
                                   @NonNull PullToZoomScrollViewEx scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that the addView below is the single place attachment
        // happens; a non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_info_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, id is always R.id.scroll_view whenever the block is left by break.
        missingId: {
            id = R.id.scroll_view;
            PullToZoomScrollViewEx scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            return new FragmentInfoNewBinding((LinearLayout) rootView, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
