/*
 * Binds the activity_share_other_to_me layout, whose RelativeLayout root holds a button, a
 * CircleImageView from the hdodenhof library, a RelativeLayout and three text views. inflate
 * produces the view tree and hands it to bind. bind validates each required id in turn and returns
 * a binding only when all six are present.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityShareOtherToMeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btDelShare;

    @NonNull
    public final CircleImageView ivHeadImage;

    @NonNull
    public final RelativeLayout rlNameLay;

    @NonNull
    public final TextView tvDevName;

    @NonNull
    public final TextView tvRemainingTime;

    @NonNull
    public final TextView tvUerName;

    /**
     * Private; bind is the only caller, after every lookup succeeded.
     */
    private ActivityShareOtherToMeBinding(@NonNull RelativeLayout rootView, @NonNull Button btDelShare,
                                          @NonNull CircleImageView ivHeadImage, @NonNull RelativeLayout rlNameLay,
                                          @NonNull TextView tvDevName, @NonNull TextView tvRemainingTime,
                                          @NonNull TextView tvUerName) {
        this.rootView = rootView;
        this.btDelShare = btDelShare;
        this.ivHeadImage = ivHeadImage;
        this.rlNameLay = rlNameLay;
        this.tvDevName = tvDevName;
        this.tvRemainingTime = tvRemainingTime;
        this.tvUerName = tvUerName;
    }

    /**
     * Returns the same RelativeLayout given to bind, typed narrower than View so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareOtherToMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareOtherToMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attachment happens in the next step
        // so that bind sees the RelativeLayout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_share_other_to_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareOtherToMeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.bt_del_share;
            Button btDelShare = (Button) rootView.findViewById(id);
            if (btDelShare == null) {
                break missingId;
            }

            id = R.id.iv_head_image;
            // A CircleImageView is required here; a plain ImageView with this id would throw
            // ClassCastException on the cast.
            CircleImageView ivHeadImage = (CircleImageView) rootView.findViewById(id);
            if (ivHeadImage == null) {
                break missingId;
            }

            id = R.id.rl_name_lay;
            RelativeLayout rlNameLay = (RelativeLayout) rootView.findViewById(id);
            if (rlNameLay == null) {
                break missingId;
            }

            id = R.id.tv_dev_name;
            TextView tvDevName = (TextView) rootView.findViewById(id);
            if (tvDevName == null) {
                break missingId;
            }

            id = R.id.tv_remaining_time;
            TextView tvRemainingTime = (TextView) rootView.findViewById(id);
            if (tvRemainingTime == null) {
                break missingId;
            }

            id = R.id.tv_uerName;
            TextView tvUerName = (TextView) rootView.findViewById(id);
            if (tvUerName == null) {
                break missingId;
            }

            // Reached after the sixth lookup; the RelativeLayout cast is the last check that can
            // fail.
            return new ActivityShareOtherToMeBinding((RelativeLayout) rootView, btDelShare, ivHeadImage,
                    rlNameLay, tvDevName, tvRemainingTime, tvUerName);
        }
        // The chain of checks leaves id at the failing entry. For example, if tv_dev_name is
        // absent, the three ids before it were found and the message names tv_dev_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
