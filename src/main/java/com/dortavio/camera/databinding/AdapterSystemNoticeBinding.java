/*
 * Binds the adapter_system_notice layout, exposing a LinearLayout root and ten children: an
 * RCRelativeLayout, a RelativeLayout, an ImageView, five TextViews and two plain Views. inflate
 * builds the tree, and bind looks up the ten ids one after another. The first null stops the
 * sequence and raises a NullPointerException carrying that id's resource name. The root cast is
 * deferred to the constructor call, so it matters only once every child is found. The instance
 * keeps these final references for its lifetime.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

/** ViewBinding for the adapter_system_notice layout. */
public final class AdapterSystemNoticeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View circlePointView;
    /**
     * Declared as a plain View, so the view with this id may be of any View type.
     */
    public final View llDividingLineLay;
    /**
     * findViewById casts to the declared type, so ll_item_lay must resolve to an RCRelativeLayout
     * or a subclass; otherwise bind throws ClassCastException at the assignment.
     */
    public final RCRelativeLayout llItemLay;
    public final RelativeLayout rlIconLay;
    public final ImageView serverNoticeImgTip;
    public final TextView serverNoticeTime;
    public final TextView serverNoticeTitle;
    public final TextView tvDelete;
    public final TextView tvDetailsView;
    public final TextView tvDevName;

    private AdapterSystemNoticeBinding(LinearLayout rootView, View circlePointView, View llDividingLineLay,
                                       RCRelativeLayout llItemLay, RelativeLayout rlIconLay,
                                       ImageView serverNoticeImgTip, TextView serverNoticeTime,
                                       TextView serverNoticeTitle, TextView tvDelete,
                                       TextView tvDetailsView, TextView tvDevName) {
        this.rootView = rootView;
        this.circlePointView = circlePointView;
        this.llDividingLineLay = llDividingLineLay;
        this.llItemLay = llItemLay;
        this.rlIconLay = rlIconLay;
        this.serverNoticeImgTip = serverNoticeImgTip;
        this.serverNoticeTime = serverNoticeTime;
        this.serverNoticeTitle = serverNoticeTitle;
        this.tvDelete = tvDelete;
        this.tvDetailsView = tvDetailsView;
        this.tvDevName = tvDevName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, since attachToRoot is false; with attachToParent
        // true the root is added on the next line, and parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_system_notice, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterSystemNoticeBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is set before each lookup and left unchanged by a break, so the message names the
        // failing id; for instance, when tv_delete is missing, seven lookups succeed, the eighth
        // returns null, and tv_delete is reported.
        missingId: {
            viewId = R.id.circle_point_view;
            View circlePointView = rootView.findViewById(viewId);
            if (circlePointView == null) { viewId = R.id.circle_point_view; break missingId; }
            viewId = R.id.ll_dividing_line_lay;
            View llDividingLineLay = rootView.findViewById(viewId);
            if (llDividingLineLay == null) { viewId = R.id.ll_dividing_line_lay; break missingId; }
            viewId = R.id.ll_item_lay;
            // Lookups run in this fixed order, so when several ids are missing only the earliest
            // is reported.
            RCRelativeLayout llItemLay = rootView.findViewById(viewId);
            if (llItemLay == null) { viewId = R.id.ll_item_lay; break missingId; }
            viewId = R.id.rl_icon_lay;
            RelativeLayout rlIconLay = rootView.findViewById(viewId);
            if (rlIconLay == null) { viewId = R.id.rl_icon_lay; break missingId; }
            viewId = R.id.server_notice_img_tip;
            ImageView serverNoticeImgTip = rootView.findViewById(viewId);
            if (serverNoticeImgTip == null) { viewId = R.id.server_notice_img_tip; break missingId; }
            viewId = R.id.server_notice_time;
            TextView serverNoticeTime = rootView.findViewById(viewId);
            if (serverNoticeTime == null) { viewId = R.id.server_notice_time; break missingId; }
            viewId = R.id.server_notice_title;
            TextView serverNoticeTitle = rootView.findViewById(viewId);
            if (serverNoticeTitle == null) { viewId = R.id.server_notice_title; break missingId; }
            viewId = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(viewId);
            if (tvDelete == null) { viewId = R.id.tv_delete; break missingId; }
            viewId = R.id.tv_details_view;
            TextView tvDetailsView = rootView.findViewById(viewId);
            if (tvDetailsView == null) { viewId = R.id.tv_details_view; break missingId; }
            viewId = R.id.tv_dev_name;
            TextView tvDevName = rootView.findViewById(viewId);
            if (tvDevName == null) { viewId = R.id.tv_dev_name; break missingId; }
            // Runs only after all ten lookups succeed; a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new AdapterSystemNoticeBinding((LinearLayout) rootView, circlePointView, llDividingLineLay,
                    llItemLay, rlIconLay, serverNoticeImgTip, serverNoticeTime, serverNoticeTitle,
                    tvDelete, tvDetailsView, tvDevName);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
