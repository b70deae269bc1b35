/*
 * Wraps the activity_lables_home layout so callers get typed references to its views instead of
 * looking each one up. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each required view by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. On success every field is non-null and set once in the
 * constructor, so the binding can be kept as long as the view tree. The root must be a
 * LinearLayout, and it also serves as the main layout field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class ActivityLablesHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAddLableLay;

    @NonNull
    public final LinearLayout llMainLay;

    @NonNull
    public final LinearLayout llRecyclerLay;

    @NonNull
    public final RCRelativeLayout rcLay;

    @NonNull
    public final SlideRecyclerView recycler;

    @NonNull
    public final RelativeLayout rlAddGroupLableLay;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final TextView tvMoveTip;

    @NonNull
    public final TextView tvRights;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private ActivityLablesHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llAddLableLay, @NonNull LinearLayout llMainLay,
            @NonNull LinearLayout llRecyclerLay, @NonNull RCRelativeLayout rcLay,
            @NonNull SlideRecyclerView recycler, @NonNull RelativeLayout rlAddGroupLableLay,
            @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvMoveTip,
            @NonNull TextView tvRights, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAddLableLay = llAddLableLay;
        this.llMainLay = llMainLay;
        this.llRecyclerLay = llRecyclerLay;
        this.rcLay = rcLay;
        this.recycler = recycler;
        this.rlAddGroupLableLay = rlAddGroupLableLay;
        this.rlTitleLay = rlTitleLay;
        this.tvMoveTip = tvMoveTip;
        this.tvRights = tvRights;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLablesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is left
        // detached, so the caller must add it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLablesHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so the parent only
        // supplies layout params here. Attaching, when asked, happens in the addView below, and
        // bind always receives the layout's own top view.
        View root = inflater.inflate(R.layout.activity_lables_home, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws a NullPointerException,
            // so the nullable parent must be given whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLablesHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // The labeled block ends either in the return or in a break, and only a break reaches the
        // lookup and throw after it, with id holding the first id that was not found. For example,
        // if iv_back is present but ll_add_lable_lay is absent, the second break leaves id at
        // R.id.ll_add_lable_lay and the message names that view.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_add_lable_lay;
            LinearLayout llAddLableLay = rootView.findViewById(id);
            if (llAddLableLay == null) {
                break missingId;
            }

            // There is no lookup here because the root itself is the main layout, and this cast
            // throws ClassCastException if the layout's top view is not a LinearLayout.
            LinearLayout llMainLay = (LinearLayout) rootView;

            id = R.id.ll_recycler_lay;
            LinearLayout llRecyclerLay = rootView.findViewById(id);
            if (llRecyclerLay == null) {
                break missingId;
            }

            id = R.id.rc_lay;
            RCRelativeLayout rcLay = rootView.findViewById(id);
            if (rcLay == null) {
                break missingId;
            }

            id = R.id.recycler;
            SlideRecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_add_group_lable_lay;
            RelativeLayout rlAddGroupLableLay = rootView.findViewById(id);
            if (rlAddGroupLableLay == null) {
                break missingId;
            }

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.tv_move_tip;
            TextView tvMoveTip = rootView.findViewById(id);
            if (tvMoveTip == null) {
                break missingId;
            }

            id = R.id.tv_rights;
            TextView tvRights = rootView.findViewById(id);
            if (tvRights == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, so every argument is non-null.
            return new ActivityLablesHomeBinding((LinearLayout) rootView, ivBack, llAddLableLay,
                    llMainLay, llRecyclerLay, rcLay, recycler, rlAddGroupLableLay, rlTitleLay,
                    tvMoveTip, tvRights, tvTitle);
        }
        // Converts the numeric id into its resource name so the error can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
