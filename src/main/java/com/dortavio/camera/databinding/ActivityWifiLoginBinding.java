/*
 * Gives typed, ready-made references to the children of the activity_wifi_login layout, so callers
 * can skip repeated findViewById calls and casts. An instance comes from one of the two inflate
 * methods, which build the view tree and pass its root to bind, or from calling bind directly on a
 * root that already exists. bind looks up each required child by ID in a fixed order and stops at
 * the first one that is absent, throwing an exception that names it. The constructor is private
 * and only bind calls it, so every public field is assigned once and is non-null after
 * construction.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public final class ActivityWifiLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object as activityWifiLogin,
     * because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the layout's root itself, not to a child: bind casts the root instead of searching
     * for it, so this field can never trigger the missing-view error.
     */
    @NonNull
    public final RelativeLayout activityWifiLogin;

    @NonNull
    public final ImageView wifiBack;

    @NonNull
    public final LinearLayout wifiCheck;

    @NonNull
    public final Button wifiGo;

    @NonNull
    public final ImageView wifiNameHint;

    @NonNull
    public final LinearLayout wifiNameLl;

    @NonNull
    public final TextView wifiNet;

    @NonNull
    public final ImageView wifiPwdHint;

    @NonNull
    public final LinearLayout wifiPwdLl;

    @NonNull
    public final EditText wifiPwds;

    @NonNull
    public final CustomTextView wifiTip;

    @NonNull
    public final LinearLayout wifiTitle;

    @NonNull
    public final RelativeLayout wifiTop;

    @NonNull
    public final EditText wifiUsers;

    /**
     * Only stores its arguments; all checking happens in bind, its sole caller.
     */
    private ActivityWifiLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityWifiLogin,
            @NonNull ImageView wifiBack, @NonNull LinearLayout wifiCheck, @NonNull Button wifiGo,
            @NonNull ImageView wifiNameHint, @NonNull LinearLayout wifiNameLl, @NonNull TextView wifiNet,
            @NonNull ImageView wifiPwdHint, @NonNull LinearLayout wifiPwdLl, @NonNull EditText wifiPwds,
            @NonNull CustomTextView wifiTip, @NonNull LinearLayout wifiTitle, @NonNull RelativeLayout wifiTop,
            @NonNull EditText wifiUsers) {
        this.rootView = rootView;
        this.activityWifiLogin = activityWifiLogin;
        this.wifiBack = wifiBack;
        this.wifiCheck = wifiCheck;
        this.wifiGo = wifiGo;
        this.wifiNameHint = wifiNameHint;
        this.wifiNameLl = wifiNameLl;
        this.wifiNet = wifiNet;
        this.wifiPwdHint = wifiPwdHint;
        this.wifiPwdLl = wifiPwdLl;
        this.wifiPwds = wifiPwds;
        this.wifiTip = wifiTip;
        this.wifiTitle = wifiTitle;
        this.wifiTop = wifiTop;
        this.wifiUsers = wifiUsers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the outermost view of the inflated layout, which a caller displays or attaches;
        // after the one-argument inflate it has no parent yet.
        return rootView;
    }

    @NonNull
    public static ActivityWifiLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout
        // parameters from parent without adding the view, and makes it return the layout's own
        // root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_wifi_login, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiLoginBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break out of the block it still names
        // the view that failed.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // a ClassCastException instead of the missing-view message.
            RelativeLayout activityWifiLogin = (RelativeLayout) rootView;

            // Lookups run in this order, and findViewById searches the root's whole subtree; if
            // wifi_back is found but wifi_check is not, the block is left with id equal to
            // R.id.wifi_check and the later views are never searched.
            id = R.id.wifi_back;
            ImageView wifiBack = rootView.findViewById(id);
            if (wifiBack == null) {
                break missingId;
            }

            id = R.id.wifi_check;
            LinearLayout wifiCheck = rootView.findViewById(id);
            if (wifiCheck == null) {
                break missingId;
            }

            id = R.id.wifi_go;
            Button wifiGo = rootView.findViewById(id);
            if (wifiGo == null) {
                break missingId;
            }

            id = R.id.wifi_name_hint;
            ImageView wifiNameHint = rootView.findViewById(id);
            if (wifiNameHint == null) {
                break missingId;
            }

            id = R.id.wifi_name_ll;
            LinearLayout wifiNameLl = rootView.findViewById(id);
            if (wifiNameLl == null) {
                break missingId;
            }

            id = R.id.wifi_net;
            TextView wifiNet = rootView.findViewById(id);
            if (wifiNet == null) {
                break missingId;
            }

            id = R.id.wifi_pwd_hint;
            ImageView wifiPwdHint = rootView.findViewById(id);
            if (wifiPwdHint == null) {
                break missingId;
            }

            id = R.id.wifi_pwd_ll;
            LinearLayout wifiPwdLl = rootView.findViewById(id);
            if (wifiPwdLl == null) {
                break missingId;
            }

            id = R.id.wifi_pwds;
            EditText wifiPwds = rootView.findViewById(id);
            if (wifiPwds == null) {
                break missingId;
            }

            id = R.id.wifi_tip;
            CustomTextView wifiTip = rootView.findViewById(id);
            if (wifiTip == null) {
                break missingId;
            }

            id = R.id.wifi_title;
            LinearLayout wifiTitle = rootView.findViewById(id);
            if (wifiTitle == null) {
                break missingId;
            }

            id = R.id.wifi_top;
            RelativeLayout wifiTop = rootView.findViewById(id);
            if (wifiTop == null) {
                break missingId;
            }

            id = R.id.wifi_users;
            EditText wifiUsers = rootView.findViewById(id);
            if (wifiUsers == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root goes in twice, once as
            // rootView and once as activityWifiLogin.
            return new ActivityWifiLoginBinding((RelativeLayout) rootView, activityWifiLogin, wifiBack, wifiCheck,
                    wifiGo, wifiNameHint, wifiNameLl, wifiNet, wifiPwdHint, wifiPwdLl, wifiPwds, wifiTip, wifiTitle,
                    wifiTop, wifiUsers);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name, so the
        // thrown message names the absent child rather than an opaque number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
