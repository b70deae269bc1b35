/*
 * Binds the fragment_devmanager layout to typed, final view references, so callers avoid repeated
 * lookups and casts. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by ID in a fixed order. It then either builds the binding through the private
 * constructor or throws, so an instance never exists with a view missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentDevmanagerBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot; bind casts it to
     * LinearLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final ImageView cloudAdd;

    @NonNull
    public final ImageView cloudEmpty;

    @NonNull
    public final LinearLayout cloudLlnodev;

    @NonNull
    public final ImageView cloudScan;

    @NonNull
    public final TextView cloudTitle;

    @NonNull
    public final TextView cloudTvempty;

    @NonNull
    public final RecyclerView devManagerRv;

    @NonNull
    public final LinearLayout devmanagerNetpoor;

    @NonNull
    public final Button devmanagerReload;

    @NonNull
    public final RelativeLayout devmanagerTop;

    @NonNull
    public final SwipeRefreshLayout managerSwipe;

    /**
     * Private, so bind is the only way to build an instance and every argument has already passed
     * its null check before it is stored.
     */
    private FragmentDevmanagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull ImageView cloudAdd, @NonNull ImageView cloudEmpty,
            @NonNull LinearLayout cloudLlnodev, @NonNull ImageView cloudScan,
            @NonNull TextView cloudTitle, @NonNull TextView cloudTvempty,
            @NonNull RecyclerView devManagerRv, @NonNull LinearLayout devmanagerNetpoor,
            @NonNull Button devmanagerReload, @NonNull RelativeLayout devmanagerTop,
            @NonNull SwipeRefreshLayout managerSwipe) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.cloudAdd = cloudAdd;
        this.cloudEmpty = cloudEmpty;
        this.cloudLlnodev = cloudLlnodev;
        this.cloudScan = cloudScan;
        this.cloudTitle = cloudTitle;
        this.cloudTvempty = cloudTvempty;
        this.devManagerRv = devManagerRv;
        this.devmanagerNetpoor = devmanagerNetpoor;
        this.devmanagerReload = devmanagerReload;
        this.devmanagerTop = devmanagerTop;
        this.managerSwipe = managerSwipe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevmanagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent, layout_ attributes on the root element are not
        // applied, and the caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevmanagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attaching stays false so the call returns the inflated root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_devmanager, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevmanagerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Each lookup breaks out of this block on null, and only a full run reaches the return, so
        // falling past the block always means a view was missing.
        missingId: {
            // The lookup order decides which ID is reported: if btn_add and cloud_add are found
            // but cloud_empty is not, id equals R.id.cloud_empty at the break, and the message
            // names cloud_empty even if later views are absent too.
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.cloud_add;
            ImageView cloudAdd = rootView.findViewById(id);
            if (cloudAdd == null) {
                break missingId;
            }

            id = R.id.cloud_empty;
            ImageView cloudEmpty = rootView.findViewById(id);
            if (cloudEmpty == null) {
                break missingId;
            }

            id = R.id.cloud_llnodev;
            LinearLayout cloudLlnodev = rootView.findViewById(id);
            if (cloudLlnodev == null) {
                break missingId;
            }

            id = R.id.cloud_scan;
            ImageView cloudScan = rootView.findViewById(id);
            if (cloudScan == null) {
                break missingId;
            }

            id = R.id.cloud_title;
            TextView cloudTitle = rootView.findViewById(id);
            if (cloudTitle == null) {
                break missingId;
            }

            id = R.id.cloud_tvempty;
            TextView cloudTvempty = rootView.findViewById(id);
            if (cloudTvempty == null) {
                break missingId;
            }

            id = R.id.dev_manager_rv;
            RecyclerView devManagerRv = rootView.findViewById(id);
            if (devManagerRv == null) {
                break missingId;
            }

            id = R.id.devmanager_netpoor;
            LinearLayout devmanagerNetpoor = rootView.findViewById(id);
            if (devmanagerNetpoor == null) {
                break missingId;
            }

            id = R.id.devmanager_reload;
            Button devmanagerReload = rootView.findViewById(id);
            if (devmanagerReload == null) {
                break missingId;
            }

            id = R.id.devmanager_top;
            RelativeLayout devmanagerTop = rootView.findViewById(id);
            if (devmanagerTop == null) {
                break missingId;
            }

            id = R.id.manager_swipe;
            SwipeRefreshLayout managerSwipe = rootView.findViewById(id);
            if (managerSwipe == null) {
                break missingId;
            }

            return new FragmentDevmanagerBinding((LinearLayout) rootView, btnAdd, cloudAdd,
                    cloudEmpty, cloudLlnodev, cloudScan, cloudTitle, cloudTvempty, devManagerRv,
                    devmanagerNetpoor, devmanagerReload, devmanagerTop, managerSwipe);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, thrown before any
        // binding object exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
