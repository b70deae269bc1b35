/*
 * Binds fragment_main_messages: a FrameLayout root holding a RelativeLayout, an ImageView, a
 * TabLayout and a ScrollViewPager, each exposed as a final field. inflate builds the tree and
 * delegates to bind. bind resolves the four ids in order and returns a holder only when every one
 * is present; otherwise it throws, naming the first absent id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.ScrollViewPager;
import com.dortavio.camera.R;

public final class FragmentMainMessagesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout baseTitleRlay;

    @NonNull
    public final ImageView ivMessageBg;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ScrollViewPager viewPager;

    private FragmentMainMessagesBinding(@NonNull FrameLayout rootView,
                                        @NonNull RelativeLayout baseTitleRlay,
                                        @NonNull ImageView ivMessageBg, @NonNull TabLayout tablayout,
                                        @NonNull ScrollViewPager viewPager) {
        this.rootView = rootView;
        this.baseTitleRlay = baseTitleRlay;
        this.ivMessageBg = ivMessageBg;
        this.tablayout = tablayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMessagesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // fragment_main_messages is inflated without attaching; addView then runs only when
        // attachToParent is true, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_main_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMessagesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With base_title_rlay and iv_message_bg present but tablayout missing, the block exits
        // with id equal to R.id.tablayout, and viewPager is not looked up.
        missingId: {
            id = R.id.base_title_rlay;
            RelativeLayout baseTitleRlay = rootView.findViewById(id);
            if (baseTitleRlay == null) {
                break missingId;
            }

            id = R.id.iv_message_bg;
            ImageView ivMessageBg = rootView.findViewById(id);
            if (ivMessageBg == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The generic findViewById result is cast to ScrollViewPager on assignment, so a view
            // of another class under id viewPager throws ClassCastException here rather than being
            // reported as missing.
            ScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed, independent of whether the
            // four children were found.
            return new FragmentMainMessagesBinding((FrameLayout) rootView, baseTitleRlay, ivMessageBg,
                    tablayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
