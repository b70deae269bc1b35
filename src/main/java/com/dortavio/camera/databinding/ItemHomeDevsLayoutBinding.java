/*
 * Binds the item_home_devs_layout layout and exposes a ViewPager and a TabLayout found under a
 * LinearLayout root. inflate builds the tree and passes it to bind. If a view is missing, bind
 * fails with the name of the first one it could not find, so no binding is created with a null
 * field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public final class ItemHomeDevsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewPager cameraViewPager;

    public final TabLayout homeTablayout;

    private ItemHomeDevsLayoutBinding(LinearLayout rootView, ViewPager cameraViewPager,
            TabLayout homeTablayout) {
        this.rootView = rootView;
        this.cameraViewPager = cameraViewPager;
        this.homeTablayout = homeTablayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDevsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDevsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps the returned view as the layout root. parent is required
        // when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_home_devs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDevsLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // The pager is checked before the tab layout; if both are missing, only the pager's id
        // appears in the message.
        missingId: {
            id = R.id.camera_view_pager;
            ViewPager cameraViewPager = rootView.findViewById(id);
            if (cameraViewPager == null) {
                break missingId;
            }

            id = R.id.home_tablayout;
            TabLayout homeTablayout = rootView.findViewById(id);
            if (homeTablayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemHomeDevsLayoutBinding((LinearLayout) rootView, cameraViewPager,
                    homeTablayout);
        }
        // Reached only through a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
