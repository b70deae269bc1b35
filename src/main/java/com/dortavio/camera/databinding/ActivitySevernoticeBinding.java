/*
 * Holds typed references to the four named views of the activity_severnotice layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate the layout and pass the result to bind,
 * which looks up each child by id and either builds the binding or throws. The fields are set once
 * in the private constructor, so a binding always refers to the views of one inflated tree.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.R;

public final class ActivitySevernoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNullAlarm;

    @NonNull
    public final RelativeLayout nullAlarmsLay;

    @NonNull
    public final SlideRecyclerView severNoticeRv;

    @NonNull
    public final TextView tvErrMsg;

    private ActivitySevernoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNullAlarm,
                                       @NonNull RelativeLayout nullAlarmsLay, @NonNull SlideRecyclerView severNoticeRv,
                                       @NonNull TextView tvErrMsg) {
        this.rootView = rootView;
        this.ivNullAlarm = ivNullAlarm;
        this.nullAlarmsLay = nullAlarmsLay;
        this.severNoticeRv = severNoticeRv;
        this.tvErrMsg = tvErrMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySevernoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySevernoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can use it for layout params without
        // adding the view. Adding happens only below, and only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_severnotice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySevernoticeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.iv_null_alarm;
            ImageView ivNullAlarm = (ImageView) rootView.findViewById(id);
            if (ivNullAlarm == null) {
                break missingId;
            }

            id = R.id.null_alarms_lay;
            RelativeLayout nullAlarmsLay = (RelativeLayout) rootView.findViewById(id);
            if (nullAlarmsLay == null) {
                break missingId;
            }

            id = R.id.sever_notice_rv;
            SlideRecyclerView severNoticeRv = (SlideRecyclerView) rootView.findViewById(id);
            if (severNoticeRv == null) {
                break missingId;
            }

            id = R.id.tv_err_msg;
            TextView tvErrMsg = (TextView) rootView.findViewById(id);
            if (tvErrMsg == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ActivitySevernoticeBinding((RelativeLayout) rootView, ivNullAlarm, nullAlarmsLay,
                    severNoticeRv, tvErrMsg);
        }
        // Here id still holds the first id that was not found. For example, if iv_null_alarm is
        // found but null_alarms_lay is not, the message names null_alarms_lay and the later ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
