/*
 * Binds the four child views of the new_msg_item layout, a RelativeLayout root holding an image
 * and three text views, to typed fields. inflate inflates and optionally attaches the layout, then
 * bind looks up each child and builds the holder.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class NewMsgItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView msgImg;
    public final TextView msgMobile;
    public final TextView msgName;
    public final TextView msgTime;

    public static NewMsgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching goes through addView rather than the inflater so the binding wraps the inflated
     * root. An attachToParent of true requires a non-null parent.
     */
    public static NewMsgItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private NewMsgItemBinding(RelativeLayout rootView2, ImageView msgImg2, TextView msgMobile2, TextView msgName2, TextView msgTime2) {
        this.rootView = rootView2;
        this.msgImg = msgImg2;
        this.msgMobile = msgMobile2;
        this.msgName = msgName2;
        this.msgTime = msgTime2;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static NewMsgItemBinding bind(View rootView2) {
        int i = R.id.msg_img;
        ImageView msgImg2 = (ImageView) rootView2.findViewById(i);
        if (msgImg2 != null) {
            i = R.id.msg_mobile;
            TextView msgMobile2 = (TextView) rootView2.findViewById(i);
            if (msgMobile2 != null) {
                i = R.id.msg_name;
                TextView msgName2 = (TextView) rootView2.findViewById(i);
                if (msgName2 != null) {
                    i = R.id.msg_time;
                    TextView msgTime2 = (TextView) rootView2.findViewById(i);
                    if (msgTime2 != null) {
                        // Reached only when all four lookups succeed. The root is cast to
                        // RelativeLayout without any id lookup, so a root of another type throws
                        // ClassCastException.
                        return new NewMsgItemBinding((RelativeLayout) rootView2, msgImg2, msgMobile2, msgName2, msgTime2);
                    }
                }
            }
        }
        // i holds the id of the first lookup that returned null. If msg_name is absent, msg_img
        // and msg_mobile pass, i is msg_name, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
