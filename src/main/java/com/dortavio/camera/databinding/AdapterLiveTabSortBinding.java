/*
 * Binds the adapter_live_tab_sort layout: inflate builds the tree from that layout, and bind
 * resolves iv, tv_tab and v_line under a ConstraintLayout root that also serves as
 * itemLiveTabRoot. A lookup that returns null ends the labeled block, and the method throws a
 * NullPointerException carrying that id's resource name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/** ViewBinding for the adapter_live_tab_sort layout. */
public final class AdapterLiveTabSortBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Shares its object with rootView; both come from the single cast in bind.
     */
    public final ConstraintLayout itemLiveTabRoot;
    public final ImageView iv;
    public final TextView tvTab;
    public final View vLine;

    private AdapterLiveTabSortBinding(ConstraintLayout rootView, ConstraintLayout itemLiveTabRoot,
                                      ImageView iv, TextView tvTab, View vLine) {
        this.rootView = rootView;
        this.itemLiveTabRoot = itemLiveTabRoot;
        this.iv = iv;
        this.tvTab = tvTab;
        this.vLine = vLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterLiveTabSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLiveTabSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, with attachToRoot false; when attachToParent is
        // true the next line adds the root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.adapter_live_tab_sort, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterLiveTabSortBinding bind(@NonNull View rootView) {
        // Throws ClassCastException before any lookup if the root is a different view type.
        ConstraintLayout itemLiveTabRoot = (ConstraintLayout) rootView;
        int viewId;
        // The label lets each failed check jump past the return with viewId left on the missing
        // id; for example, a layout lacking v_line passes iv and tv_tab and then reports v_line.
        missingId: {
            viewId = R.id.iv;
            ImageView iv = rootView.findViewById(viewId);
            if (iv == null) { viewId = R.id.iv; break missingId; }
            viewId = R.id.tv_tab;
            TextView tvTab = rootView.findViewById(viewId);
            if (tvTab == null) { viewId = R.id.tv_tab; break missingId; }
            viewId = R.id.v_line;
            View vLine = rootView.findViewById(viewId);
            if (vLine == null) { viewId = R.id.v_line; break missingId; }
            return new AdapterLiveTabSortBinding(itemLiveTabRoot, itemLiveTabRoot, iv, tvTab, vLine);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
