/*
 * Binds the fragment_intelligent layout: a FrameLayout root with four required children, a
 * RelativeLayout, an ImageView, a TabLayout and a ViewPager. inflate creates the tree and passes
 * it to bind, which resolves the children in that order and constructs the holder only when all
 * four exist, after which the fields are fixed and non-null. The class does not link the TabLayout
 * to the ViewPager; it only exposes both.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public final class FragmentIntelligentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout baseTitleRlay;

    @NonNull
    public final ImageView ivIntelligentBg;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this constructor, passing the views in the same order it looked them up.
     */
    private FragmentIntelligentBinding(@NonNull FrameLayout rootView,
                                       @NonNull RelativeLayout baseTitleRlay,
                                       @NonNull ImageView ivIntelligentBg,
                                       @NonNull TabLayout tablayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.baseTitleRlay = baseTitleRlay;
        this.ivIntelligentBg = ivIntelligentBg;
        this.tablayout = tablayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntelligentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to derive the root's layout params; attaching happens below and
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_intelligent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntelligentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If iv_Intelligent_bg is absent, the block exits with id equal to R.id.iv_Intelligent_bg,
        // and the tablayout and viewPager lookups never run.
        missingId: {
            id = R.id.base_title_rlay;
            RelativeLayout baseTitleRlay = rootView.findViewById(id);
            if (baseTitleRlay == null) {
                break missingId;
            }

            id = R.id.iv_Intelligent_bg;
            ImageView ivIntelligentBg = rootView.findViewById(id);
            if (ivIntelligentBg == null) {
                break missingId;
            }

            id = R.id.tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentIntelligentBinding((FrameLayout) rootView, baseTitleRlay, ivIntelligentBg,
                    tablayout, viewPager);
        }
        // The label missingId and this String missingId live in separate Java namespaces, so
        // reusing the name does not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
