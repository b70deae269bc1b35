/*
 * Inflates dialog_rule_btn and binds three TextViews under a LinearLayout root, which is also
 * exposed as lLayoutBg. bind reports the first missing required id through a NullPointerException.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogRuleBtnBinding implements ViewBinding {
    /**
     * The same object as the root. bind passes the root for both this field and rootView.
     */
    public final LinearLayout lLayoutBg;
    private final LinearLayout rootView;
    public final TextView tvBtn;
    public final TextView txtMsg;
    public final TextView txtTitle;

    private DialogRuleBtnBinding(LinearLayout rootView, LinearLayout lLayoutBg, TextView tvBtn, TextView txtMsg, TextView txtTitle) {
        this.rootView = rootView;
        this.lLayoutBg = lLayoutBg;
        this.tvBtn = tvBtn;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogRuleBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, the view is added to viewGroup after inflation, so viewGroup must then be
     * non-null.
     */
    public static DialogRuleBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rule_btn, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogRuleBtnBinding bind(View view) {
        // The root is cast before any lookup, so a wrong root type throws ClassCastException even
        // when every id is present, and no missing-id check runs first.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tv_btn;
        // i tracks tv_btn, then txt_msg, then txt_title, so the thrown message names the first of
        // these that is absent.
        TextView textView = (TextView) view.findViewById(R.id.tv_btn);
        if (textView != null) {
            i = R.id.txt_msg;
            TextView textView2 = (TextView) view.findViewById(R.id.txt_msg);
            if (textView2 != null) {
                i = R.id.txt_title;
                TextView textView3 = (TextView) view.findViewById(R.id.txt_title);
                if (textView3 != null) {
                    return new DialogRuleBtnBinding(linearLayout, linearLayout, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
