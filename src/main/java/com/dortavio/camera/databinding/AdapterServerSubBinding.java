/*
 * Binds the adapter_server_sub layout, exposing a LinearLayout root with an ImageView, three
 * TextViews, a plain View and a RelativeLayout child. inflate creates the tree, and bind resolves
 * the six child ids in field order. It throws a NullPointerException naming the first id it cannot
 * find. The root is cast only after every lookup has succeeded.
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

/** ViewBinding for the adapter_server_sub layout. */
public final class AdapterServerSubBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView serverNoticeImgTip;
    public final TextView subContent;
    public final View subLine;
    public final TextView subTime;
    public final TextView subTitle;
    /**
     * Typed as RelativeLayout, so the view with id sun_top must be a RelativeLayout or a subclass;
     * otherwise the assignment in bind fails with ClassCastException.
     */
    public final RelativeLayout sunTop;

    private AdapterServerSubBinding(LinearLayout rootView, ImageView serverNoticeImgTip,
                                    TextView subContent, View subLine, TextView subTime,
                                    TextView subTitle, RelativeLayout sunTop) {
        this.rootView = rootView;
        this.serverNoticeImgTip = serverNoticeImgTip;
        this.subContent = subContent;
        this.subLine = subLine;
        this.subTime = subTime;
        this.subTitle = subTitle;
        this.sunTop = sunTop;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static AdapterServerSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterServerSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params, with attachToRoot false; a true attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.adapter_server_sub, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static AdapterServerSubBinding bind(@NonNull View rootView) {
        int viewId;
        // Each failed check breaks out with viewId still on the id just tried; with sub_time
        // absent, for example, server_notice_img_tip, sub_content and sub_line succeed and the
        // message names sub_time.
        missingId: {
            viewId = R.id.server_notice_img_tip;
            ImageView serverNoticeImgTip = rootView.findViewById(viewId);
            if (serverNoticeImgTip == null) { viewId = R.id.server_notice_img_tip; break missingId; }
            viewId = R.id.sub_content;
            TextView subContent = rootView.findViewById(viewId);
            if (subContent == null) { viewId = R.id.sub_content; break missingId; }
            viewId = R.id.sub_line;
            View subLine = rootView.findViewById(viewId);
            if (subLine == null) { viewId = R.id.sub_line; break missingId; }
            viewId = R.id.sub_time;
            TextView subTime = rootView.findViewById(viewId);
            if (subTime == null) { viewId = R.id.sub_time; break missingId; }
            viewId = R.id.sub_title;
            TextView subTitle = rootView.findViewById(viewId);
            if (subTitle == null) { viewId = R.id.sub_title; break missingId; }
            viewId = R.id.sun_top;
            RelativeLayout sunTop = rootView.findViewById(viewId);
            if (sunTop == null) { viewId = R.id.sun_top; break missingId; }
            // This cast runs last, so a missing child is reported before a non-LinearLayout root
            // would throw ClassCastException.
            return new AdapterServerSubBinding((LinearLayout) rootView, serverNoticeImgTip, subContent, subLine,
                    subTime, subTitle, sunTop);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}
