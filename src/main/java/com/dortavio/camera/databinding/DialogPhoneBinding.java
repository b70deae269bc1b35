/*
 * Inflates dialog_phone under a RelativeLayout root and binds nine descendants: two LinearLayouts,
 * three ImageViews and four TextViews. The two inflate overloads differ only in parent handling
 * and both hand the inflated tree to bind. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException that names the first id missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogPhoneBinding implements ViewBinding {
    public final LinearLayout dialogDown;
    public final ImageView dialogExit;
    public final ImageView dialogImgDown;
    public final ImageView dialogImgTop;
    public final TextView dialogTitle;
    public final LinearLayout dialogTop;
    public final TextView dialogTro;
    public final TextView dialogTxtDown;
    public final TextView dialogTxtTop;
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind after its nine null checks, and the final fields
     * then stay fixed for the binding's lifetime.
     */
    private DialogPhoneBinding(RelativeLayout rootView, LinearLayout dialogDown, ImageView dialogExit, ImageView dialogImgDown, ImageView dialogImgTop, TextView dialogTitle, LinearLayout dialogTop, TextView dialogTro, TextView dialogTxtDown, TextView dialogTxtTop) {
        this.rootView = rootView;
        this.dialogDown = dialogDown;
        this.dialogExit = dialogExit;
        this.dialogImgDown = dialogImgDown;
        this.dialogImgTop = dialogImgTop;
        this.dialogTitle = dialogTitle;
        this.dialogTop = dialogTop;
        this.dialogTro = dialogTro;
        this.dialogTxtDown = dialogTxtDown;
        this.dialogTxtTop = dialogTxtTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no LayoutParams are generated for the root, and the caller must place the
     * view in a container itself.
     */
    public static DialogPhoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates unattached and uses viewGroup only to build matching LayoutParams, so
        // the view passed to bind is the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_phone, viewGroup, false);
        // Attaching is manual and happens only when z is true. A null viewGroup with z true makes
        // addView throw NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i is updated before each findViewById, so a null result falls through to the throw with the
     * right id. For example, if dialog_down, dialog_exit and both image views are found but
     * dialog_title is not, the message names dialog_title and the four later lookups never run.
     */
    public static DialogPhoneBinding bind(View view) {
        int i = R.id.dialog_down;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialog_down);
        if (linearLayout != null) {
            i = R.id.dialog_exit;
            ImageView imageView = (ImageView) view.findViewById(R.id.dialog_exit);
            if (imageView != null) {
                i = R.id.dialog_img_down;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.dialog_img_down);
                if (imageView2 != null) {
                    i = R.id.dialog_img_top;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.dialog_img_top);
                    if (imageView3 != null) {
                        i = R.id.dialog_title;
                        TextView textView = (TextView) view.findViewById(R.id.dialog_title);
                        if (textView != null) {
                            i = R.id.dialog_top;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.dialog_top);
                            if (linearLayout2 != null) {
                                i = R.id.dialog_tro;
                                TextView textView2 = (TextView) view.findViewById(R.id.dialog_tro);
                                if (textView2 != null) {
                                    i = R.id.dialog_txt_down;
                                    TextView textView3 = (TextView) view.findViewById(R.id.dialog_txt_down);
                                    if (textView3 != null) {
                                        i = R.id.dialog_txt_top;
                                        TextView textView4 = (TextView) view.findViewById(R.id.dialog_txt_top);
                                        if (textView4 != null) {
                                            // The root is cast to RelativeLayout only here, once
                                            // every lookup has succeeded, so a missing child is
                                            // reported before a wrong root type.
                                            return new DialogPhoneBinding((RelativeLayout) view, linearLayout, imageView, imageView2, imageView3, textView, linearLayout2, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
