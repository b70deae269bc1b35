/*
 * Inflates dialog_face_replace into a LinearLayout root and binds two TextViews and an ImageView
 * to final fields. Binding fails with a NullPointerException that names the first required id that
 * cannot be found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogFaceReplaceBinding implements ViewBinding {
    public final TextView btnCancel;
    public final TextView btnOk;
    public final ImageView wifiCheck;
    private final LinearLayout rootView;

    private DialogFaceReplaceBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk, ImageView wifiCheck) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.wifiCheck = wifiCheck;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogFaceReplaceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches. A true z adds the view to viewGroup afterwards, so viewGroup must
     * then be non-null, and getRoot still returns the inflated view.
     */
    public static DialogFaceReplaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_face_replace, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i follows the lookup order btn_cancel, btn_ok, wifi_check. If btn_ok is absent, the message
     * names btn_ok and wifi_check is never searched.
     */
    public static DialogFaceReplaceBinding bind(View view) {
        int i = R.id.btn_cancel;
        TextView textView = (TextView) view.findViewById(R.id.btn_cancel);
        if (textView != null) {
            i = R.id.btn_ok;
            TextView textView2 = (TextView) view.findViewById(R.id.btn_ok);
            if (textView2 != null) {
                i = R.id.wifi_check;
                ImageView imageView = (ImageView) view.findViewById(R.id.wifi_check);
                if (imageView != null) {
                    // Casting the root to LinearLayout is the last step, so a missing id is
                    // reported before a wrong root type would be.
                    return new DialogFaceReplaceBinding((LinearLayout) view, textView, textView2, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
