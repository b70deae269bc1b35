/*
 * Binds the item_ruler layout, a RelativeLayout root with four ImageViews, two LinearLayouts and
 * one RulerItemView, each found by ID and kept in a final public field. Both inflate overloads
 * feed the inflated root into bind. bind performs the seven lookups in a fixed order and
 * constructs the binding only if all succeed. The first ID that is not found is reported through a
 * NullPointerException, and no partially filled binding is ever returned.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.ruler.RulerItemView;
import com.dortavio.camera.R;

public final class ItemRulerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTipLeft;

    @NonNull
    public final ImageView ivTipRight;

    @NonNull
    public final LinearLayout llLastDayTip;

    @NonNull
    public final LinearLayout llNextDayTip;

    @NonNull
    public final RulerItemView rivRulerItem;

    private ItemRulerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
                             @NonNull ImageView ivRight, @NonNull ImageView ivTipLeft,
                             @NonNull ImageView ivTipRight, @NonNull LinearLayout llLastDayTip,
                             @NonNull LinearLayout llNextDayTip, @NonNull RulerItemView rivRulerItem) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivTipLeft = ivTipLeft;
        this.ivTipRight = ivTipRight;
        this.llLastDayTip = llLastDayTip;
        this.llNextDayTip = llNextDayTip;
        this.rivRulerItem = rivRulerItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRulerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRulerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root fitting layout params, and
        // attaching is left to the flag below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRulerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by ID.
        int id;
        missingId: {
            // Lookups follow the field order: iv_left, iv_right, iv_tip_left, iv_tip_right,
            // ll_last_day_tip, ll_next_day_tip, riv_ruler_item. For example, if iv_tip_right and
            // riv_ruler_item were both missing, iv_tip_right is the one reported.
            ImageView ivLeft = rootView.findViewById(R.id.iv_left);
            if (ivLeft == null) {
                id = R.id.iv_left;
                break missingId;
            }
            ImageView ivRight = rootView.findViewById(R.id.iv_right);
            if (ivRight == null) {
                id = R.id.iv_right;
                break missingId;
            }
            ImageView ivTipLeft = rootView.findViewById(R.id.iv_tip_left);
            if (ivTipLeft == null) {
                id = R.id.iv_tip_left;
                break missingId;
            }
            ImageView ivTipRight = rootView.findViewById(R.id.iv_tip_right);
            if (ivTipRight == null) {
                id = R.id.iv_tip_right;
                break missingId;
            }
            LinearLayout llLastDayTip = rootView.findViewById(R.id.ll_last_day_tip);
            if (llLastDayTip == null) {
                id = R.id.ll_last_day_tip;
                break missingId;
            }
            LinearLayout llNextDayTip = rootView.findViewById(R.id.ll_next_day_tip);
            if (llNextDayTip == null) {
                id = R.id.ll_next_day_tip;
                break missingId;
            }
            // The lookup result is assigned to a RulerItemView variable, so a view with this ID of
            // another type would fail with ClassCastException rather than be reported as missing.
            RulerItemView rivRulerItem = rootView.findViewById(R.id.riv_ruler_item);
            if (rivRulerItem == null) {
                id = R.id.riv_ruler_item;
                break missingId;
            }
            // The root is cast to RelativeLayout, so a layout with a different root type throws
            // ClassCastException after all seven lookups pass.
            return new ItemRulerBinding((RelativeLayout) rootView, ivLeft, ivRight, ivTipLeft,
                    ivTipRight, llLastDayTip, llNextDayTip, rivRulerItem);
        }
        // Converts the numeric ID to its full package:type/entry name so the message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
