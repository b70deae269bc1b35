/*
 * Gives typed access to the views of the activity_devalart_mode layout, so callers can use them
 * without looking each one up again. inflate builds the view tree and passes its root to bind.
 * bind can also be called on its own for a tree that already exists. bind looks up 31 required IDs
 * under the root, in the order of the fields, and throws at the first one that is absent. When all
 * are found, it passes every view to the private constructor. The resulting object never changes:
 * each field is final and set once, and getRoot returns the root narrowed to LinearLayout.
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

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the root LinearLayout that
 * bind was given.
 */
public final class ActivityDevalartModeBinding implements ViewBinding {
    /**
     * Holds the same object passed to bind, cast to LinearLayout; it is private and reached only
     * through getRoot, which returns that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view bind found under the ID of the matching snake-case name,
     * for example arertOne from R.id.arert_one. None can be null, because bind throws before
     * construction if any lookup fails.
     */
    @NonNull
    public final SettingItemSwitch arertOne;

    @NonNull
    public final SettingItemSwitch arertThree;

    @NonNull
    public final SettingItemView arertTimes;

    @NonNull
    public final SettingItemSwitch arertTwo;

    @NonNull
    public final LinearLayout devSupportAction;

    /**
     * ivLeftIcon to ivLeftIcon5 and the ivSelect, rlLay, t and tT fields below form five numbered
     * sets. The first left icon has no digit while its siblings run 2 to 5, so code that builds
     * names from indexes must treat index 1 separately.
     */
    @NonNull
    public final ImageView ivLeftIcon;

    @NonNull
    public final ImageView ivLeftIcon2;

    @NonNull
    public final ImageView ivLeftIcon3;

    @NonNull
    public final ImageView ivLeftIcon4;

    @NonNull
    public final ImageView ivLeftIcon5;

    @NonNull
    public final ImageView ivSelect1;

    @NonNull
    public final ImageView ivSelect2;

    @NonNull
    public final ImageView ivSelect3;

    @NonNull
    public final ImageView ivSelect4;

    @NonNull
    public final ImageView ivSelect5;

    @NonNull
    public final RelativeLayout rlLay1;

    @NonNull
    public final RelativeLayout rlLay2;

    @NonNull
    public final RelativeLayout rlLay3;

    @NonNull
    public final RelativeLayout rlLay4;

    @NonNull
    public final RelativeLayout rlLay5;

    /**
     * Separate from rlLay5: it is bound from its own ID, R.id.rl_rlLay5_main_lay, so finding
     * rlLay5 says nothing about whether this view exists.
     */
    @NonNull
    public final RelativeLayout rlRlLay5MainLay;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView t2;

    @NonNull
    public final TextView t3;

    @NonNull
    public final TextView t4;

    @NonNull
    public final TextView t5;

    @NonNull
    public final TextView tT1;

    @NonNull
    public final TextView tT2;

    @NonNull
    public final TextView tT3;

    @NonNull
    public final TextView tT4;

    @NonNull
    public final TextView tT5;

    /**
     * Private, so bind is the only way to get an instance. It stores its arguments unchanged and
     * does no null checks of its own, relying on bind having rejected every missing view.
     */
    private ActivityDevalartModeBinding(@NonNull LinearLayout rootView, @NonNull SettingItemSwitch arertOne,
            @NonNull SettingItemSwitch arertThree, @NonNull SettingItemView arertTimes,
            @NonNull SettingItemSwitch arertTwo, @NonNull LinearLayout devSupportAction,
            @NonNull ImageView ivLeftIcon, @NonNull ImageView ivLeftIcon2, @NonNull ImageView ivLeftIcon3,
            @NonNull ImageView ivLeftIcon4, @NonNull ImageView ivLeftIcon5, @NonNull ImageView ivSelect1,
            @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4,
            @NonNull ImageView ivSelect5, @NonNull RelativeLayout rlLay1, @NonNull RelativeLayout rlLay2,
            @NonNull RelativeLayout rlLay3, @NonNull RelativeLayout rlLay4, @NonNull RelativeLayout rlLay5,
            @NonNull RelativeLayout rlRlLay5MainLay, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3,
            @NonNull TextView t4, @NonNull TextView t5, @NonNull TextView tT1, @NonNull TextView tT2,
            @NonNull TextView tT3, @NonNull TextView tT4, @NonNull TextView tT5) {
        this.rootView = rootView;
        this.arertOne = arertOne;
        this.arertThree = arertThree;
        this.arertTimes = arertTimes;
        this.arertTwo = arertTwo;
        this.devSupportAction = devSupportAction;
        this.ivLeftIcon = ivLeftIcon;
        this.ivLeftIcon2 = ivLeftIcon2;
        this.ivLeftIcon3 = ivLeftIcon3;
        this.ivLeftIcon4 = ivLeftIcon4;
        this.ivLeftIcon5 = ivLeftIcon5;
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.rlLay1 = rlLay1;
        this.rlLay2 = rlLay2;
        this.rlLay3 = rlLay3;
        this.rlLay4 = rlLay4;
        this.rlLay5 = rlLay5;
        this.rlRlLay5MainLay = rlRlLay5MainLay;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.tT1 = tT1;
        this.tT2 = tT2;
        this.tT3 = tT3;
        this.tT4 = tT4;
        this.tT5 = tT5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must place getRoot() in the window or hierarchy.
     */
    @NonNull
    public static ActivityDevalartModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevalartModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true. The parent still
        // supplies the root's layout params, and the inflater returns the inflated layout root
        // rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_devalart_mode, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevalartModeBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its ID left in id.
        int id;
        // Each step writes id before its lookup, so code after the block can report the exact view
        // that failed. For example, if arert_one and arert_three are found but arert_times is not,
        // id holds R.id.arert_times at the break, and the remaining 28 IDs are never searched.
        missingId: {
            id = R.id.arert_one;
            SettingItemSwitch arertOne = rootView.findViewById(id);
            if (arertOne == null) {
                break missingId;
            }

            id = R.id.arert_three;
            SettingItemSwitch arertThree = rootView.findViewById(id);
            if (arertThree == null) {
                break missingId;
            }

            // arert_times is declared as SettingItemView, unlike the three SettingItemSwitch
            // lookups around it. findViewById's generic result is cast to the declared type, so a
            // layout view of a different class fails with ClassCastException here, not with the
            // missing-ID error.
            id = R.id.arert_times;
            SettingItemView arertTimes = rootView.findViewById(id);
            if (arertTimes == null) {
                break missingId;
            }

            id = R.id.arert_two;
            SettingItemSwitch arertTwo = rootView.findViewById(id);
            if (arertTwo == null) {
                break missingId;
            }

            // findViewById searches rootView and all its descendants, so these views may sit at
            // any depth in the tree, not only as direct children.
            id = R.id.dev_support_action;
            LinearLayout devSupportAction = rootView.findViewById(id);
            if (devSupportAction == null) {
                break missingId;
            }

            id = R.id.iv_left_icon;
            ImageView ivLeftIcon = rootView.findViewById(id);
            if (ivLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_left_icon2;
            ImageView ivLeftIcon2 = rootView.findViewById(id);
            if (ivLeftIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_left_icon3;
            ImageView ivLeftIcon3 = rootView.findViewById(id);
            if (ivLeftIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_left_icon4;
            ImageView ivLeftIcon4 = rootView.findViewById(id);
            if (ivLeftIcon4 == null) {
                break missingId;
            }

            id = R.id.iv_left_icon5;
            ImageView ivLeftIcon5 = rootView.findViewById(id);
            if (ivLeftIcon5 == null) {
                break missingId;
            }

            id = R.id.iv_select_1;
            ImageView ivSelect1 = rootView.findViewById(id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select_2;
            ImageView ivSelect2 = rootView.findViewById(id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select_3;
            ImageView ivSelect3 = rootView.findViewById(id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select_4;
            ImageView ivSelect4 = rootView.findViewById(id);
            if (ivSelect4 == null) {
                break missingId;
            }

            id = R.id.iv_select_5;
            ImageView ivSelect5 = rootView.findViewById(id);
            if (ivSelect5 == null) {
                break missingId;
            }

            id = R.id.rlLay1;
            RelativeLayout rlLay1 = rootView.findViewById(id);
            if (rlLay1 == null) {
                break missingId;
            }

            id = R.id.rlLay2;
            RelativeLayout rlLay2 = rootView.findViewById(id);
            if (rlLay2 == null) {
                break missingId;
            }

            id = R.id.rlLay3;
            RelativeLayout rlLay3 = rootView.findViewById(id);
            if (rlLay3 == null) {
                break missingId;
            }

            id = R.id.rlLay4;
            RelativeLayout rlLay4 = rootView.findViewById(id);
            if (rlLay4 == null) {
                break missingId;
            }

            id = R.id.rlLay5;
            RelativeLayout rlLay5 = rootView.findViewById(id);
            if (rlLay5 == null) {
                break missingId;
            }

            id = R.id.rl_rlLay5_main_lay;
            RelativeLayout rlRlLay5MainLay = rootView.findViewById(id);
            if (rlRlLay5MainLay == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView t1 = rootView.findViewById(id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.t2;
            TextView t2 = rootView.findViewById(id);
            if (t2 == null) {
                break missingId;
            }

            id = R.id.t3;
            TextView t3 = rootView.findViewById(id);
            if (t3 == null) {
                break missingId;
            }

            id = R.id.t4;
            TextView t4 = rootView.findViewById(id);
            if (t4 == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView t5 = rootView.findViewById(id);
            if (t5 == null) {
                break missingId;
            }

            id = R.id.t_t1;
            TextView tT1 = rootView.findViewById(id);
            if (tT1 == null) {
                break missingId;
            }

            id = R.id.t_t2;
            TextView tT2 = rootView.findViewById(id);
            if (tT2 == null) {
                break missingId;
            }

            id = R.id.t_t3;
            TextView tT3 = rootView.findViewById(id);
            if (tT3 == null) {
                break missingId;
            }

            id = R.id.t_t4;
            TextView tT4 = rootView.findViewById(id);
            if (tT4 == null) {
                break missingId;
            }

            // The final check: even if only tT5 is absent and the 30 earlier views were found, no
            // binding is built and the error names t_t5.
            id = R.id.t_t5;
            TextView tT5 = rootView.findViewById(id);
            if (tT5 == null) {
                break missingId;
            }

            // Reached only when all 31 lookups returned a view. The cast throws ClassCastException
            // if the root is not a LinearLayout, even when every ID is present. Arguments must
            // keep the constructor's parameter order, since swapping two views of the same type
            // would still compile.
            return new ActivityDevalartModeBinding((LinearLayout) rootView, arertOne, arertThree,
                    arertTimes, arertTwo, devSupportAction, ivLeftIcon, ivLeftIcon2, ivLeftIcon3,
                    ivLeftIcon4, ivLeftIcon5, ivSelect1, ivSelect2, ivSelect3, ivSelect4, ivSelect5,
                    rlLay1, rlLay2, rlLay3, rlLay4, rlLay5, rlRlLay5MainLay, t1, t2, t3, t4, t5,
                    tT1, tT2, tT3, tT4, tT5);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the missing view instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the @NonNull return type honest; callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
