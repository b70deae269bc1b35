/*
 * Inflates dialog_note and binds one ImageView, three TextViews and one RCRelativeLayout under a
 * RelativeLayout root. Inflating and binding are split, so bind can also wrap a view tree built
 * elsewhere, as long as it contains every id that bind requires.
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
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class DialogNoteBinding implements ViewBinding {
    public final ImageView ivClose;
    public final TextView ivKnow;
    public final RCRelativeLayout rcrKnowLay;
    private final RelativeLayout rootView;
    public final TextView tcContent;
    public final TextView tvTitle;

    /**
     * Private, so every instance passes through bind's null checks and no field is ever null.
     */
    private DialogNoteBinding(RelativeLayout rootView, ImageView ivClose, TextView ivKnow, RCRelativeLayout rcrKnowLay, TextView tcContent, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivKnow = ivKnow;
        this.rcrKnowLay = rcrKnowLay;
        this.tcContent = tcContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogNoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams. Attaching it is a separate step that runs when z is
     * true, and viewGroup must then be non-null.
     */
    public static DialogNoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_note, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The ids are searched in the order iv_close, iv_know, rcr_know_lay, tc_content, tv_title. The
     * first one missing is left in i and the rest are skipped. The view carrying iv_know is cast
     * to TextView, so a view of another class there throws ClassCastException rather than the
     * missing-view error.
     */
    public static DialogNoteBinding bind(View view) {
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.iv_know;
            TextView textView = (TextView) view.findViewById(R.id.iv_know);
            if (textView != null) {
                i = R.id.rcr_know_lay;
                RCRelativeLayout rCRelativeLayout = (RCRelativeLayout) view.findViewById(R.id.rcr_know_lay);
                if (rCRelativeLayout != null) {
                    i = R.id.tc_content;
                    TextView textView2 = (TextView) view.findViewById(R.id.tc_content);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_title);
                        if (textView3 != null) {
                            return new DialogNoteBinding((RelativeLayout) view, imageView, textView, rCRelativeLayout, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
