/*
 * Holds direct references to the views of the activity_base layout: an outer FrameLayout, an inner
 * FrameLayout, a title bar with back and right-side controls, a background image, a title, an
 * offline label, the web_close label and a divider. inflate builds the tree, and bind resolves
 * each child by ID in order, building the instance only when all ten are found. The outer root is
 * exposed twice, as rootView and as activityBase.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityBaseBinding implements ViewBinding {
    /**
     * The same object as activityBase. bind casts the view to FrameLayout before any lookup, so a
     * root of another type fails with ClassCastException even when every child exists.
     */
    private final FrameLayout rootView;

    /**
     * Never looked up by ID. bind assigns the root view itself, so activityBase == getRoot() for
     * every instance.
     */
    public final FrameLayout activityBase;

    public final FrameLayout activityBaseFl;

    public final RelativeLayout activityBaseTitleRl;

    public final ImageView ivBack;

    public final ImageView ivBgTitle;

    public final ImageView ivRights;

    /**
     * Typed as a plain View, so no cast is applied to the line lookup, yet a null result still
     * aborts bind.
     */
    public final View line;

    public final TextView tvOffline;

    public final TextView tvRights;

    public final TextView tvTitle;

    public final TextView webClose;

    private ActivityBaseBinding(FrameLayout rootView, FrameLayout activityBase, FrameLayout activityBaseFl, RelativeLayout activityBaseTitleRl, ImageView ivBack, ImageView ivBgTitle, ImageView ivRights, View line, TextView tvOffline, TextView tvRights, TextView tvTitle, TextView webClose) {
        this.rootView = rootView;
        this.activityBase = activityBase;
        this.activityBaseFl = activityBaseFl;
        this.activityBaseTitleRl = activityBaseTitleRl;
        this.ivBack = ivBack;
        this.ivBgTitle = ivBgTitle;
        this.ivRights = ivRights;
        this.line = line;
        this.tvOffline = tvOffline;
        this.tvRights = tvRights;
        this.tvTitle = tvTitle;
        this.webClose = webClose;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        // Returns a detached tree; the caller attaches getRoot().
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root. addView attaches it afterwards and
        // requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActivityBaseBinding bind(View view) {
        FrameLayout frameLayout1 = (FrameLayout)view;
        // i follows each lookup, so the final message names the first ID that returned null. For
        // example, it holds R.id.iv_rights if iv_back and iv_bg_title were found but iv_rights was
        // not.
        int i = R.id.activity_base_fl;
        FrameLayout frameLayout2 = (FrameLayout)view.findViewById(R.id.activity_base_fl);
        if (frameLayout2 != null) {
            i = R.id.activity_base_title_rl;
            RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.activity_base_title_rl);
            if (relativeLayout != null) {
                i = R.id.iv_back;
                ImageView imageView2 = (ImageView)view.findViewById(R.id.iv_back);
                if (imageView2 != null) {
                    i = R.id.iv_bg_title;
                    ImageView imageView1 = (ImageView)view.findViewById(R.id.iv_bg_title);
                    if (imageView1 != null) {
                        i = R.id.iv_rights;
                        ImageView imageView4 = (ImageView)view.findViewById(R.id.iv_rights);
                        if (imageView4 != null) {
                            i = R.id.line;
                            View lineView = view.findViewById(R.id.line);
                            if (lineView != null) {
                                i = R.id.tv_offline;
                                TextView textView4 = (TextView)view.findViewById(R.id.tv_offline);
                                if (textView4 != null) {
                                    i = R.id.tv_rights;
                                    TextView textView3 = (TextView)view.findViewById(R.id.tv_rights);
                                    if (textView3 != null) {
                                        i = R.id.tv_title;
                                        TextView textView2 = (TextView)view.findViewById(R.id.tv_title);
                                        if (textView2 != null) {
                                            i = R.id.web_close;
                                            TextView textView1 = (TextView)view.findViewById(R.id.web_close);
                                            if (textView1 != null) {
                                                // frameLayout1 is passed for both rootView and
                                                // activityBase. imageView2 is ivBack, imageView1 is
                                                // ivBgTitle, imageView4 is ivRights, textView4 is
                                                // tvOffline, textView3 is tvRights, textView2 is
                                                // tvTitle and textView1 is webClose.
                                                return new ActivityBaseBinding(frameLayout1, frameLayout1, frameLayout2, relativeLayout, imageView2, imageView1, imageView4, lineView, textView4, textView3, textView2, textView1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child is missing. The resource name is the package-qualified name of
        // that ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
