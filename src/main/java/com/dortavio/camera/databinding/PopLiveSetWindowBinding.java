/*
 * Binds the pop_live_set_window layout, whose LinearLayout root contains one SettingItemSwitch and
 * two SettingItemView rows. inflate creates the tree from the layout resource and forwards the
 * root to bind. bind fetches dev_install, dev_model_eye and set_phone in that order and wraps them
 * with the root, throwing on the first one not found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class PopLiveSetWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SettingItemSwitch devInstall;

    @NonNull
    public final SettingItemView devModelEye;

    @NonNull
    public final SettingItemView setPhone;

    private PopLiveSetWindowBinding(@NonNull LinearLayout rootView,
            @NonNull SettingItemSwitch devInstall, @NonNull SettingItemView devModelEye,
            @NonNull SettingItemView setPhone) {
        this.rootView = rootView;
        this.devInstall = devInstall;
        this.devModelEye = devModelEye;
        this.setPhone = setPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLiveSetWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and attachToParent false, leaving the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLiveSetWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachment, when requested, happens through
        // addView below and fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.pop_live_set_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLiveSetWindowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dev_install;
            // The result of findViewById is assigned to SettingItemSwitch without a type check, so
            // a view with this id but of another type throws ClassCastException rather than taking
            // the missing-view path.
            SettingItemSwitch devInstall = rootView.findViewById(id);
            if (devInstall == null) {
                break missingId;
            }

            id = R.id.dev_model_eye;
            SettingItemView devModelEye = rootView.findViewById(id);
            if (devModelEye == null) {
                break missingId;
            }

            id = R.id.set_phone;
            SettingItemView setPhone = rootView.findViewById(id);
            if (setPhone == null) {
                break missingId;
            }

            return new PopLiveSetWindowBinding((LinearLayout) rootView, devInstall, devModelEye,
                    setPhone);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
