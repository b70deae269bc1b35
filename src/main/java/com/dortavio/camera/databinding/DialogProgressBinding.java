/*
 * Inflates dialog_progress into a LinearLayout root and binds three ImageViews and one TextView to
 * final fields. bind checks all four ids before it constructs anything.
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

public final class DialogProgressBinding implements ViewBinding {
    public final ImageView imageviewFailure;
    public final ImageView imageviewProgressSpinner;
    public final ImageView imageviewSuccess;
    public final TextView textviewMessage;
    private final LinearLayout rootView;

    /**
     * Reachable only from bind, so all four fields are known to be non-null.
     */
    private DialogProgressBinding(LinearLayout rootView, ImageView imageviewFailure, ImageView imageviewProgressSpinner, ImageView imageviewSuccess, TextView textviewMessage) {
        this.rootView = rootView;
        this.imageviewFailure = imageviewFailure;
        this.imageviewProgressSpinner = imageviewProgressSpinner;
        this.imageviewSuccess = imageviewSuccess;
        this.textviewMessage = textviewMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is used for LayoutParams and, when z is true, as the container added to
     * afterwards. It must be non-null in that case.
     */
    public static DialogProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookups run in the order imageview_failure, imageview_progress_spinner,
     * imageview_success, textview_message. Whichever returns null first stays in i, and its
     * resource name ends the exception message.
     */
    public static DialogProgressBinding bind(View view) {
        int i = R.id.imageview_failure;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_failure);
        if (imageView != null) {
            i = R.id.imageview_progress_spinner;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.imageview_progress_spinner);
            if (imageView2 != null) {
                i = R.id.imageview_success;
                ImageView imageView3 = (ImageView) view.findViewById(R.id.imageview_success);
                if (imageView3 != null) {
                    i = R.id.textview_message;
                    TextView textView = (TextView) view.findViewById(R.id.textview_message);
                    if (textView != null) {
                        // The root is cast last, so a root that is not a LinearLayout raises
                        // ClassCastException only after all four children have been found.
                        return new DialogProgressBinding((LinearLayout) view, imageView, imageView2, imageView3, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
