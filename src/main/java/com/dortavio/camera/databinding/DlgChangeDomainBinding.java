/*
 * Binds the dlg_change_domain layout, a LinearLayout root holding an EditText, an ImageView and
 * three TextViews, to final fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the five views in a fixed order and builds the instance only when
 * all are found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgChangeDomainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delClearName;

    @NonNull
    public final EditText etNewName;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private DlgChangeDomainBinding(@NonNull LinearLayout rootView, @NonNull ImageView delClearName,
            @NonNull EditText etNewName, @NonNull TextView textViewName, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.delClearName = delClearName;
        this.etNewName = etNewName;
        this.textViewName = textViewName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgChangeDomainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgChangeDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so the inflated root, not the parent, is returned and
        // passed to bind. Attaching is done afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_change_domain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgChangeDomainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to the same error path below, with id
        // still holding the id that failed. The checks run top to bottom, so if both
        // del_clear_name and tv_confirm are absent, only del_clear_name is reported.
        missingId: {
            id = R.id.del_clear_name;
            ImageView delClearName = rootView.findViewById(id);
            if (delClearName == null) {
                break missingId;
            }

            id = R.id.et_new_name;
            EditText etNewName = rootView.findViewById(id);
            if (etNewName == null) {
                break missingId;
            }

            id = R.id.textView_name;
            TextView textViewName = rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new DlgChangeDomainBinding((LinearLayout) rootView, delClearName, etNewName, textViewName,
                    tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
