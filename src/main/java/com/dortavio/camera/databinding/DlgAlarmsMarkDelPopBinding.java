/*
 * Gives typed access to the views of the dlg_alarms_mark_del_pop layout: a RelativeLayout root
 * holding two LinearLayouts, found by the ids ll_del_lay and ll_mark_read_lay. Both inflate
 * overloads end in bind. bind resolves every view once and throws if one is absent, so once an
 * instance exists each field is set and non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgAlarmsMarkDelPopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llDelLay;

    @NonNull
    public final LinearLayout llMarkReadLay;

    /**
     * This field is not found by id. bind stores the root view itself here, so this field and
     * getRoot refer to the same object.
     */
    @NonNull
    public final RelativeLayout rlBottonLay;

    private DlgAlarmsMarkDelPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDelLay,
            @NonNull LinearLayout llMarkReadLay, @NonNull RelativeLayout rlBottonLay) {
        this.rootView = rootView;
        this.llDelLay = llDelLay;
        this.llMarkReadLay = llMarkReadLay;
        this.rlBottonLay = rlBottonLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgAlarmsMarkDelPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgAlarmsMarkDelPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs,
        // while the parent still supplies layout params. When attaching, parent must be non-null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.dlg_alarms_mark_del_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgAlarmsMarkDelPopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it holding the id that was not
            // found. For example, if only ll_mark_read_lay is absent, the exception message names
            // that id.
            id = R.id.ll_del_lay;
            LinearLayout llDelLay = rootView.findViewById(id);
            if (llDelLay == null) {
                break missingId;
            }

            id = R.id.ll_mark_read_lay;
            LinearLayout llMarkReadLay = rootView.findViewById(id);
            if (llMarkReadLay == null) {
                break missingId;
            }

            // This cast is unchecked: a root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-view exception.
            RelativeLayout rlBottonLay = (RelativeLayout) rootView;

            return new DlgAlarmsMarkDelPopBinding((RelativeLayout) rootView, llDelLay, llMarkReadLay,
                    rlBottonLay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
