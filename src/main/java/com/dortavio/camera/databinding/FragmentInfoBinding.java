/*
 * Holds typed references to the fifteen child views of the fragment_info layout plus its
 * LinearLayout root. The three-argument inflate creates the tree and passes it to bind, which
 * looks up every child by id in a fixed order and constructs the holder only once all fifteen were
 * found, so each public field is non-null for the life of the instance. Fields are final and set
 * once by the private constructor, so a holder always reflects the tree it was bound to, and a new
 * tree needs a new holder.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final SettingItemView infoAbout;

    @NonNull
    public final SettingItemView infoFeedback;

    @NonNull
    public final SettingItemView infoOption;

    @NonNull
    public final RelativeLayout infoOptionrl;

    @NonNull
    public final SettingItemView infoPic;

    @NonNull
    public final Button infoQuit;

    @NonNull
    public final RelativeLayout infoRlTop;

    @NonNull
    public final SettingItemView infoSet;

    @NonNull
    public final SettingItemView infoShare;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView infoname;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvLeft;

    /**
     * Private, so bind is the only way to get an instance; the argument order here must match the
     * order in which bind passes its looked-up views.
     */
    private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage,
                                @NonNull SettingItemView infoAbout, @NonNull SettingItemView infoFeedback,
                                @NonNull SettingItemView infoOption, @NonNull RelativeLayout infoOptionrl,
                                @NonNull SettingItemView infoPic, @NonNull Button infoQuit,
                                @NonNull RelativeLayout infoRlTop, @NonNull SettingItemView infoSet,
                                @NonNull SettingItemView infoShare, @NonNull TextView infoTitle,
                                @NonNull TextView infoname, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
                                @NonNull TextView tvLeft) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.infoAbout = infoAbout;
        this.infoFeedback = infoFeedback;
        this.infoOption = infoOption;
        this.infoOptionrl = infoOptionrl;
        this.infoPic = infoPic;
        this.infoQuit = infoQuit;
        this.infoRlTop = infoRlTop;
        this.infoSet = infoSet;
        this.infoShare = infoShare;
        this.infoTitle = infoTitle;
        this.infoname = infoname;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvLeft = tvLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the
        // root.
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no parent to derive layout params from and is not
        // attached; the caller adds it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        // addView is called on parent directly, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the listed order and stop at the first missing view, so only that one is
        // reported: with head_image, info_about and info_feedback present but info_option absent,
        // id still holds R.id.info_option when the block exits. findViewById searches the root and
        // its descendants, so a child is found at any depth.
        missingId: {
            id = R.id.head_image;
            CircleImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.info_about;
            SettingItemView infoAbout = rootView.findViewById(id);
            if (infoAbout == null) {
                break missingId;
            }

            id = R.id.info_feedback;
            SettingItemView infoFeedback = rootView.findViewById(id);
            if (infoFeedback == null) {
                break missingId;
            }

            id = R.id.info_option;
            SettingItemView infoOption = rootView.findViewById(id);
            if (infoOption == null) {
                break missingId;
            }

            id = R.id.info_optionrl;
            RelativeLayout infoOptionrl = rootView.findViewById(id);
            if (infoOptionrl == null) {
                break missingId;
            }

            id = R.id.info_pic;
            SettingItemView infoPic = rootView.findViewById(id);
            if (infoPic == null) {
                break missingId;
            }

            id = R.id.info_quit;
            Button infoQuit = rootView.findViewById(id);
            if (infoQuit == null) {
                break missingId;
            }

            id = R.id.info_rl_top;
            RelativeLayout infoRlTop = rootView.findViewById(id);
            if (infoRlTop == null) {
                break missingId;
            }

            id = R.id.info_set;
            SettingItemView infoSet = rootView.findViewById(id);
            if (infoSet == null) {
                break missingId;
            }

            id = R.id.info_share;
            SettingItemView infoShare = rootView.findViewById(id);
            if (infoShare == null) {
                break missingId;
            }

            id = R.id.info_title;
            TextView infoTitle = rootView.findViewById(id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.infoname;
            TextView infoname = rootView.findViewById(id);
            if (infoname == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a different root type throws
            // ClassCastException here rather than the missing-view error.
            return new FragmentInfoBinding((LinearLayout) rootView, headImage, infoAbout, infoFeedback,
                    infoOption, infoOptionrl, infoPic, infoQuit, infoRlTop, infoSet, infoShare, infoTitle,
                    infoname, ivLeft, ivRight, tvLeft);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here surfaces a mismatched layout at bind time instead of through a later null
        // dereference in code that uses the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
