/*
 * Binds the dlg_face_upload layout, a LinearLayout root with a RelativeLayout and two TextViews,
 * tv_btnOk and tv_dlg_title. bind runs after either inflate overload and checks those three ids in
 * order. It builds the binding only when all three exist; otherwise it throws a
 * NullPointerException carrying the absent id's resource name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgFaceUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlAlarmNextLay;

    @NonNull
    public final TextView tvBtnOk;

    @NonNull
    public final TextView tvDlgTitle;

    private DlgFaceUploadBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlAlarmNextLay, @NonNull TextView tvBtnOk,
            @NonNull TextView tvDlgTitle) {
        this.rootView = rootView;
        this.rlAlarmNextLay = rlAlarmNextLay;
        this.tvBtnOk = tvBtnOk;
        this.tvDlgTitle = tvDlgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgFaceUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgFaceUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater so that the layout's root is
        // returned for bind. When it is true, parent must not be null.
        View root = inflater.inflate(R.layout.dlg_face_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgFaceUploadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each findViewById means a break leaves the failing id behind. With
        // rl_alarm_next_lay found and tv_btnOk absent, the exception names tv_btnOk and
        // tv_dlg_title is never checked.
        missingId: {
            id = R.id.rl_alarm_next_lay;
            RelativeLayout rlAlarmNextLay = rootView.findViewById(id);
            if (rlAlarmNextLay == null) {
                break missingId;
            }

            id = R.id.tv_btnOk;
            TextView tvBtnOk = rootView.findViewById(id);
            if (tvBtnOk == null) {
                break missingId;
            }

            id = R.id.tv_dlg_title;
            TextView tvDlgTitle = rootView.findViewById(id);
            if (tvDlgTitle == null) {
                break missingId;
            }

            return new DlgFaceUploadBinding((LinearLayout) rootView, rlAlarmNextLay, tvBtnOk,
                    tvDlgTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
