/*
 * Collects typed references to the six child views of the activity_add_sensor_step2 layout, which
 * include a RecyclerView and an EditText under a RelativeLayout root. The inflate overloads create
 * the tree, attach it to a parent only on request, and delegate to bind. bind searches the root
 * for each id in turn and passes the found views to the private constructor. The first failed
 * search stops the process with a NullPointerException naming that id, so no binding exists with a
 * null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddSensorStep2Binding implements ViewBinding {
    /**
     * Root of this layout, returned by getRoot and otherwise hidden.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvAddStep3;

    @NonNull
    public final TextView wifiNameHint;

    @NonNull
    public final LinearLayout wifiNameLl;

    @NonNull
    public final EditText wifiUsers;

    /**
     * Reachable only through bind, so every argument has passed a null check before it is stored
     * here.
     */
    private ActivityAddSensorStep2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
            @NonNull RecyclerView recycler, @NonNull TextView tvAddStep3,
            @NonNull TextView wifiNameHint, @NonNull LinearLayout wifiNameLl,
            @NonNull EditText wifiUsers) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.recycler = recycler;
        this.tvAddStep3 = tvAddStep3;
        this.wifiNameHint = wifiNameHint;
        this.wifiNameLl = wifiNameLl;
        this.wifiUsers = wifiUsers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSensorStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so no layout parameters are taken from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSensorStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by addView below so that the layout
        // root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.activity_add_sensor_step2, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSensorStep2Binding bind(@NonNull View rootView) {
        // Breaks out of the block at the first missing view; id then names it.
        int id;
        missingId: {
            // The search order fixes which id is named in the exception when more than one view is
            // missing.
            id = R.id.btn_next;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_add_step3;
            TextView tvAddStep3 = rootView.findViewById(id);
            if (tvAddStep3 == null) {
                break missingId;
            }

            id = R.id.wifi_name_hint;
            TextView wifiNameHint = rootView.findViewById(id);
            if (wifiNameHint == null) {
                break missingId;
            }

            id = R.id.wifi_name_ll;
            LinearLayout wifiNameLl = rootView.findViewById(id);
            if (wifiNameLl == null) {
                break missingId;
            }

            id = R.id.wifi_users;
            EditText wifiUsers = rootView.findViewById(id);
            if (wifiUsers == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast requires the root to be a
            // RelativeLayout.
            return new ActivityAddSensorStep2Binding((RelativeLayout) rootView, btnNext, recycler,
                    tvAddStep3, wifiNameHint, wifiNameLl, wifiUsers);
        }
        // The resource name makes the failure message readable instead of showing a bare integer
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
