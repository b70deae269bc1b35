/*
 * Gives typed references to the fourteen children of the activity_wifi_receive_new layout,
 * including a SaundProgressBar and several image, text and linear-layout views. Callers get an
 * instance from inflate, which inflates the layout detached, optionally adds it to a parent and
 * then calls bind, or call bind on a root inflated elsewhere. bind searches for each child by ID
 * in a fixed order and throws a NullPointerException naming the first one missing. Only bind
 * reaches the private constructor, so each public field is set once and never null.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public final class ActivityWifiReceiveNewBinding implements ViewBinding {
    /**
     * Unlike the children, the root is never looked up by ID; bind takes it from its argument and
     * casts it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addTipImg;

    @NonNull
    public final TextView connectTimes;

    @NonNull
    public final ImageView ivApTip;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final ImageView ivWhait;

    @NonNull
    public final Button nextOk;

    @NonNull
    public final SaundProgressBar pro;

    @NonNull
    public final ImageView receiveBack;

    @NonNull
    public final LinearLayout receiveTitle;

    @NonNull
    public final RelativeLayout receiveTop;

    @NonNull
    public final LinearLayout sendBefore;

    @NonNull
    public final LinearLayout sendEnd;

    @NonNull
    public final TextView sending;

    @NonNull
    public final TextView tvApTip;

    /**
     * Private, so an instance exists only after bind has found every child.
     */
    private ActivityWifiReceiveNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addTipImg,
            @NonNull TextView connectTimes, @NonNull ImageView ivApTip, @NonNull ImageView ivVolume,
            @NonNull ImageView ivWhait, @NonNull Button nextOk, @NonNull SaundProgressBar pro,
            @NonNull ImageView receiveBack, @NonNull LinearLayout receiveTitle, @NonNull RelativeLayout receiveTop,
            @NonNull LinearLayout sendBefore, @NonNull LinearLayout sendEnd, @NonNull TextView sending,
            @NonNull TextView tvApTip) {
        this.rootView = rootView;
        this.addTipImg = addTipImg;
        this.connectTimes = connectTimes;
        this.ivApTip = ivApTip;
        this.ivVolume = ivVolume;
        this.ivWhait = ivWhait;
        this.nextOk = nextOk;
        this.pro = pro;
        this.receiveBack = receiveBack;
        this.receiveTitle = receiveTitle;
        this.receiveTop = receiveTop;
        this.sendBefore = sendBefore;
        this.sendEnd = sendEnd;
        this.sending = sending;
        this.tvApTip = tvApTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the inflated root, which callers display or attach; it is not necessarily
        // attached to anything yet.
        return rootView;
    }

    @NonNull
    public static ActivityWifiReceiveNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached and without container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiReceiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when parent is given: the inflater still uses parent for
        // layout parameters, but the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_wifi_receive_new, parent, false);
        // A null parent with attachToParent set to true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiReceiveNewBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup; a break leaves it pointing at the child that was
        // not found.
        int id;
        missingId: {
            // Lookups run in this order, and the first miss skips all later ones; for example, if
            // iv_volume is absent, id holds R.id.iv_volume and iv_whait onward are never searched.
            id = R.id.add_tip_img;
            LinearLayout addTipImg = rootView.findViewById(id);
            if (addTipImg == null) {
                break missingId;
            }

            id = R.id.connect_times;
            TextView connectTimes = rootView.findViewById(id);
            if (connectTimes == null) {
                break missingId;
            }

            id = R.id.iv_ap_tip;
            ImageView ivApTip = rootView.findViewById(id);
            if (ivApTip == null) {
                break missingId;
            }

            id = R.id.iv_volume;
            ImageView ivVolume = rootView.findViewById(id);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.iv_whait;
            ImageView ivWhait = rootView.findViewById(id);
            if (ivWhait == null) {
                break missingId;
            }

            id = R.id.next_ok;
            Button nextOk = rootView.findViewById(id);
            if (nextOk == null) {
                break missingId;
            }

            // Only the ID tells findViewById what to return; a view under this ID that is not a
            // SaundProgressBar fails the assignment with a ClassCastException instead of the
            // missing-view error.
            id = R.id.pro;
            SaundProgressBar pro = rootView.findViewById(id);
            if (pro == null) {
                break missingId;
            }

            id = R.id.receive_back;
            ImageView receiveBack = rootView.findViewById(id);
            if (receiveBack == null) {
                break missingId;
            }

            id = R.id.receive_title;
            LinearLayout receiveTitle = rootView.findViewById(id);
            if (receiveTitle == null) {
                break missingId;
            }

            id = R.id.receive_top;
            RelativeLayout receiveTop = rootView.findViewById(id);
            if (receiveTop == null) {
                break missingId;
            }

            id = R.id.send_before;
            LinearLayout sendBefore = rootView.findViewById(id);
            if (sendBefore == null) {
                break missingId;
            }

            id = R.id.send_end;
            LinearLayout sendEnd = rootView.findViewById(id);
            if (sendEnd == null) {
                break missingId;
            }

            id = R.id.sending;
            TextView sending = rootView.findViewById(id);
            if (sending == null) {
                break missingId;
            }

            id = R.id.tv_ap_tip;
            TextView tvApTip = rootView.findViewById(id);
            if (tvApTip == null) {
                break missingId;
            }

            // The root is cast only here, after all fourteen lookups, so a root that is not a
            // RelativeLayout passes every lookup and then fails with a ClassCastException.
            return new ActivityWifiReceiveNewBinding((RelativeLayout) rootView, addTipImg, connectTimes, ivApTip,
                    ivVolume, ivWhait, nextOk, pro, receiveBack, receiveTitle, receiveTop, sendBefore, sendEnd, sending,
                    tvApTip);
        }
        // Converts the leftover id into its package:type/entry resource name so that the exception
        // message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
