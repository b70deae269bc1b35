/*
 * Inflates dialog_rule and binds two Buttons, a plain View and two TextViews under a LinearLayout
 * root. The root is also stored as lLayoutBg, so that field and getRoot refer to one view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogRuleBinding implements ViewBinding {
    public final Button btnNeg;
    public final Button btnPos;
    /**
     * Held as a plain View, so any view class carrying img_line is accepted without a cast.
     */
    public final View imgLine;
    /**
     * Not found by id. bind fills it with the root view itself.
     */
    public final LinearLayout lLayoutBg;
    public final TextView txtMsg;
    public final TextView txtTitle;
    private final LinearLayout rootView;

    private DialogRuleBinding(LinearLayout rootView, Button btnNeg, Button btnPos, View imgLine, LinearLayout lLayoutBg, TextView txtMsg, TextView txtTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.imgLine = imgLine;
        this.lLayoutBg = lLayoutBg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogRuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_rule, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ids are checked in the order btn_neg, btn_pos, img_line, txt_msg, txt_title, and the first
     * one missing is the one named in the thrown message.
     */
    public static DialogRuleBinding bind(View view) {
        int i = R.id.btn_neg;
        Button button = (Button) view.findViewById(R.id.btn_neg);
        if (button != null) {
            i = R.id.btn_pos;
            Button button2 = (Button) view.findViewById(R.id.btn_pos);
            if (button2 != null) {
                i = R.id.img_line;
                View lineView = view.findViewById(R.id.img_line);
                if (lineView != null) {
                    // The root is cast once the first three lookups have succeeded. A root that is
                    // not a LinearLayout throws ClassCastException at this point, before txt_msg
                    // is searched.
                    LinearLayout linearLayout2 = (LinearLayout) view;
                    i = R.id.txt_msg;
                    TextView textView = (TextView) view.findViewById(R.id.txt_msg);
                    if (textView != null) {
                        i = R.id.txt_title;
                        TextView textView2 = (TextView) view.findViewById(R.id.txt_title);
                        if (textView2 != null) {
                            return new DialogRuleBinding(linearLayout2, button, button2, lineView, linearLayout2, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
