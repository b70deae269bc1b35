/*
 * Inflates the dialog_eye layout and keeps typed references to twelve named descendants under a
 * RelativeLayout root, so callers can reach them without calling findViewById again. Both inflate
 * overloads end in bind, and bind can also wrap a view tree that was inflated elsewhere. An
 * instance exists only once every required id has been found. All fields are final and are set
 * once by the private constructor.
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

public final class DialogEyeBinding implements ViewBinding {
    public final LinearLayout dialogAuto;
    public final ImageView dialogExit;
    public final ImageView dialogImgAuto;
    public final ImageView dialogImgOff;
    public final ImageView dialogImgOpen;
    public final LinearLayout dialogOff;
    public final LinearLayout dialogOpen;
    public final TextView dialogTitle;
    public final TextView dialogTro2;
    public final TextView dialogTxtAuto;
    public final TextView dialogTxtOff;
    public final TextView dialogTxtOpen;
    private final RelativeLayout rootView;

    /**
     * Only bind calls this constructor, and bind passes views it has already null-checked, so
     * callers can use every public field without a null test.
     */
    private DialogEyeBinding(RelativeLayout rootView, LinearLayout dialogAuto, ImageView dialogExit, ImageView dialogImgAuto, ImageView dialogImgOff, ImageView dialogImgOpen, LinearLayout dialogOff, LinearLayout dialogOpen, TextView dialogTitle, TextView dialogTro2, TextView dialogTxtAuto, TextView dialogTxtOff, TextView dialogTxtOpen) {
        this.rootView = rootView;
        this.dialogAuto = dialogAuto;
        this.dialogExit = dialogExit;
        this.dialogImgAuto = dialogImgAuto;
        this.dialogImgOff = dialogImgOff;
        this.dialogImgOpen = dialogImgOpen;
        this.dialogOff = dialogOff;
        this.dialogOpen = dialogOpen;
        this.dialogTitle = dialogTitle;
        this.dialogTro2 = dialogTro2;
        this.dialogTxtAuto = dialogTxtAuto;
        this.dialogTxtOff = dialogTxtOff;
        this.dialogTxtOpen = dialogTxtOpen;
    }

    /**
     * Covariantly narrows ViewBinding's View return type, so callers get RelativeLayout methods
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so LayoutInflater has nothing to build LayoutParams from, and the layout
     * root's own layout_* attributes are not turned into params until the view is added somewhere.
     */
    public static DialogEyeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogEyeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, and viewGroup serves only as the source of
        // LayoutParams. That is why the returned binding's root is the inflated view and never the
        // parent, even when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_eye, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView would otherwise be called on
        // null and throw NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, i is set to the id about to be searched. A null result drops through
     * every enclosing if to the throw with i still holding that id. For example, if dialog_auto
     * and dialog_exit are found but dialog_img_auto is not, the error names dialog_img_auto and
     * the nine later ids are never searched. findViewById also matches deeper descendants, not
     * only direct children.
     */
    public static DialogEyeBinding bind(View view) {
        int i = R.id.dialog_auto;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialog_auto);
        if (linearLayout != null) {
            i = R.id.dialog_exit;
            ImageView imageView = (ImageView) view.findViewById(R.id.dialog_exit);
            if (imageView != null) {
                i = R.id.dialog_img_auto;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.dialog_img_auto);
                if (imageView2 != null) {
                    i = R.id.dialog_img_off;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.dialog_img_off);
                    if (imageView3 != null) {
                        i = R.id.dialog_img_open;
                        ImageView imageView4 = (ImageView) view.findViewById(R.id.dialog_img_open);
                        if (imageView4 != null) {
                            i = R.id.dialog_off;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.dialog_off);
                            if (linearLayout2 != null) {
                                i = R.id.dialog_open;
                                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.dialog_open);
                                if (linearLayout3 != null) {
                                    i = R.id.dialog_title;
                                    TextView textView = (TextView) view.findViewById(R.id.dialog_title);
                                    if (textView != null) {
                                        i = R.id.dialog_tro2;
                                        TextView textView2 = (TextView) view.findViewById(R.id.dialog_tro2);
                                        if (textView2 != null) {
                                            i = R.id.dialog_txt_auto;
                                            TextView textView3 = (TextView) view.findViewById(R.id.dialog_txt_auto);
                                            if (textView3 != null) {
                                                i = R.id.dialog_txt_off;
                                                TextView textView4 = (TextView) view.findViewById(R.id.dialog_txt_off);
                                                if (textView4 != null) {
                                                    i = R.id.dialog_txt_open;
                                                    TextView textView5 = (TextView) view.findViewById(R.id.dialog_txt_open);
                                                    if (textView5 != null) {
                                                        // The root is cast only after all twelve lookups
                                                        // succeed. A root that is not a RelativeLayout
                                                        // therefore raises ClassCastException instead of the
                                                        // missing-view error.
                                                        return new DialogEyeBinding((RelativeLayout) view, linearLayout, imageView, imageView2, imageView3, imageView4, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, textView5);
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
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
