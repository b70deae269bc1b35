/*
 * Builds typed references to the views of the R.layout.activity_devset_cloud screen, whose root
 * must be a RelativeLayout. inflate creates the view tree from that layout. bind looks up
 * thirty-six child views by ID and passes them to the private constructor, which keeps them in
 * final fields. The constructor is private, so callers go through inflate or bind; after that,
 * getRoot and the public fields give direct access with no further lookups. If any required view
 * is absent, bind throws instead of returning a partly filled object, so every field of a returned
 * instance is non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevsetCloudBinding implements ViewBinding {
    /**
     * The top view of the layout, typed as RelativeLayout because bind casts the view it receives
     * to that type. It is reachable only through getRoot, not as a public field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the TextView found under R.id.c_pay_end_day. This field and every public field after
     * it is assigned once in the constructor, and bind never builds an instance with a missing
     * view, so none of them is null.
     */
    @NonNull
    public final TextView cPayEndDay;

    @NonNull
    public final TextView cPayEndDayTiming;

    @NonNull
    public final TextView cPayEndtime;

    @NonNull
    public final TextView cPayEndtimeTiming;

    @NonNull
    public final TextView cPayMenu;

    @NonNull
    public final TextView cPayMenuTiming;

    @NonNull
    public final TextView cPayNextMenu;

    /**
     * The view with ID c_pay_par must be a RelativeLayout, because bind assigns its lookup result
     * to a variable of this type.
     */
    @NonNull
    public final RelativeLayout cPayPar;

    @NonNull
    public final RelativeLayout cPayTiming;

    /**
     * A Button, so click handling for the view with ID cloud_btn_toget is attached to this
     * reference by the code using the binding. The binding itself sets no listener.
     */
    @NonNull
    public final Button cloudBtnToget;

    @NonNull
    public final ImageView cloudIg;

    @NonNull
    public final ImageView cloudSet;

    @NonNull
    public final ImageView cloudSetOut;

    @NonNull
    public final ImageView cloudSetYun;

    @NonNull
    public final TextView cloudTimingStorage;

    @NonNull
    public final TextView cloudTitleTip;

    @NonNull
    public final TextView cloudTitleTip1;

    @NonNull
    public final RelativeLayout cloudToget;

    @NonNull
    public final RelativeLayout cloudV;

    @NonNull
    public final ImageView ivAutoRenewal;

    @NonNull
    public final ImageView ivTip1;

    @NonNull
    public final ImageView ivTip2;

    @NonNull
    public final ImageView ivTip3;

    @NonNull
    public final LinearLayout llCloudTimingSet;

    @NonNull
    public final Button payBtngo;

    @NonNull
    public final RelativeLayout rlCapacotyLay;

    /**
     * The binding leaves the SeekBar as inflated. Progress, range and change listeners must be set
     * by whoever holds the binding.
     */
    @NonNull
    public final SeekBar skbStorage;

    @NonNull
    public final TextView tip1;

    @NonNull
    public final TextView tip2;

    @NonNull
    public final TextView tip3;

    @NonNull
    public final TextView tvAllStorage;

    @NonNull
    public final TextView tvTip1Info;

    @NonNull
    public final TextView tvTip2Info;

    @NonNull
    public final TextView tvTip3Info;

    @NonNull
    public final TextView tvUseOfStorageCapacity;

    @NonNull
    public final TextView tvUsedStorage;

    /**
     * Only bind calls this constructor, and each argument is stored unchanged in the field of the
     * same name. The argument order must match the call in bind: swapping two arguments of the
     * same type, such as two TextViews, would still compile but would put the wrong view in each
     * field.
     */
    private ActivityDevsetCloudBinding(@NonNull RelativeLayout rootView, @NonNull TextView cPayEndDay,
            @NonNull TextView cPayEndDayTiming, @NonNull TextView cPayEndtime,
            @NonNull TextView cPayEndtimeTiming, @NonNull TextView cPayMenu,
            @NonNull TextView cPayMenuTiming, @NonNull TextView cPayNextMenu,
            @NonNull RelativeLayout cPayPar, @NonNull RelativeLayout cPayTiming, @NonNull Button cloudBtnToget,
            @NonNull ImageView cloudIg, @NonNull ImageView cloudSet, @NonNull ImageView cloudSetOut,
            @NonNull ImageView cloudSetYun, @NonNull TextView cloudTimingStorage,
            @NonNull TextView cloudTitleTip, @NonNull TextView cloudTitleTip1, @NonNull RelativeLayout cloudToget,
            @NonNull RelativeLayout cloudV, @NonNull ImageView ivAutoRenewal, @NonNull ImageView ivTip1,
            @NonNull ImageView ivTip2, @NonNull ImageView ivTip3, @NonNull LinearLayout llCloudTimingSet,
            @NonNull Button payBtngo, @NonNull RelativeLayout rlCapacotyLay, @NonNull SeekBar skbStorage,
            @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tip3,
            @NonNull TextView tvAllStorage, @NonNull TextView tvTip1Info, @NonNull TextView tvTip2Info,
            @NonNull TextView tvTip3Info, @NonNull TextView tvUseOfStorageCapacity,
            @NonNull TextView tvUsedStorage) {
        // This is the same object bind received, after its cast to RelativeLayout.
        this.rootView = rootView;
        this.cPayEndDay = cPayEndDay;
        this.cPayEndDayTiming = cPayEndDayTiming;
        this.cPayEndtime = cPayEndtime;
        this.cPayEndtimeTiming = cPayEndtimeTiming;
        this.cPayMenu = cPayMenu;
        this.cPayMenuTiming = cPayMenuTiming;
        this.cPayNextMenu = cPayNextMenu;
        this.cPayPar = cPayPar;
        this.cPayTiming = cPayTiming;
        this.cloudBtnToget = cloudBtnToget;
        this.cloudIg = cloudIg;
        this.cloudSet = cloudSet;
        this.cloudSetOut = cloudSetOut;
        this.cloudSetYun = cloudSetYun;
        this.cloudTimingStorage = cloudTimingStorage;
        this.cloudTitleTip = cloudTitleTip;
        this.cloudTitleTip1 = cloudTitleTip1;
        this.cloudToget = cloudToget;
        this.cloudV = cloudV;
        this.ivAutoRenewal = ivAutoRenewal;
        this.ivTip1 = ivTip1;
        this.ivTip2 = ivTip2;
        this.ivTip3 = ivTip3;
        this.llCloudTimingSet = llCloudTimingSet;
        this.payBtngo = payBtngo;
        this.rlCapacotyLay = rlCapacotyLay;
        this.skbStorage = skbStorage;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tvAllStorage = tvAllStorage;
        this.tvTip1Info = tvTip1Info;
        this.tvTip2Info = tvTip2Info;
        this.tvTip3Info = tvTip3Info;
        this.tvUseOfStorageCapacity = tvUseOfStorageCapacity;
        this.tvUsedStorage = tvUsedStorage;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can
     * use RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the layout's root gets no
     * layout parameters from a container, and the new view is not attached anywhere.
     */
    @NonNull
    public static ActivityDevsetCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used to supply layout parameters during inflation and, when attachToParent is
     * true, as the target of addView. In that case it must be non-null, because addView is called
     * on it directly.
     */
    @NonNull
    public static ActivityDevsetCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root view rather
        // than parent. bind needs that root view, and attaching is done as a separate step below.
        View root = inflater.inflate(R.layout.activity_devset_cloud, parent, false);
        if (attachToParent) {
            // addView with no index places the root after parent's existing children. bind then
            // runs on the attached view, so the returned fields refer to views already in parent's
            // hierarchy.
            parent.addView(root);
        }
        // bind runs after the addView above, so with attachToParent true the root stays inside
        // parent even if bind throws for a missing view.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as rootView is a RelativeLayout that
     * contains every ID checked below. findViewById searches rootView and all its descendants, so
     * the views may sit at any depth.
     */
    @NonNull
    public static ActivityDevsetCloudBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup. When a lookup returns null, the break leaves this labeled
        // block with id still holding the ID that was not found. Checking stops at the first
        // missing view, and later IDs are not tried.
        missingId: {
            // Lookups run in field declaration order. For example, if c_pay_end_day is present but
            // c_pay_end_day_timing is absent, the second check breaks with id set to
            // R.id.c_pay_end_day_timing. The message reports only that name, even if views further
            // down are also absent.
            id = R.id.c_pay_end_day;
            TextView cPayEndDay = rootView.findViewById(id);
            if (cPayEndDay == null) {
                break missingId;
            }

            id = R.id.c_pay_end_day_timing;
            TextView cPayEndDayTiming = rootView.findViewById(id);
            if (cPayEndDayTiming == null) {
                break missingId;
            }

            id = R.id.c_pay_endtime;
            TextView cPayEndtime = rootView.findViewById(id);
            if (cPayEndtime == null) {
                break missingId;
            }

            id = R.id.c_pay_endtime_timing;
            TextView cPayEndtimeTiming = rootView.findViewById(id);
            if (cPayEndtimeTiming == null) {
                break missingId;
            }

            id = R.id.c_pay_menu;
            TextView cPayMenu = rootView.findViewById(id);
            if (cPayMenu == null) {
                break missingId;
            }

            id = R.id.c_pay_menu_timing;
            TextView cPayMenuTiming = rootView.findViewById(id);
            if (cPayMenuTiming == null) {
                break missingId;
            }

            id = R.id.c_pay_next_menu;
            TextView cPayNextMenu = rootView.findViewById(id);
            if (cPayNextMenu == null) {
                break missingId;
            }

            id = R.id.c_pay_par;
            // findViewById is generic, so assigning its result to a RelativeLayout variable
            // inserts a cast. A view with this ID of another type throws ClassCastException here
            // instead of being reported through the missing-view message.
            RelativeLayout cPayPar = rootView.findViewById(id);
            if (cPayPar == null) {
                break missingId;
            }

            id = R.id.c_pay_timing;
            RelativeLayout cPayTiming = rootView.findViewById(id);
            if (cPayTiming == null) {
                break missingId;
            }

            id = R.id.cloud_btn_toget;
            Button cloudBtnToget = rootView.findViewById(id);
            if (cloudBtnToget == null) {
                break missingId;
            }

            id = R.id.cloud_ig;
            ImageView cloudIg = rootView.findViewById(id);
            if (cloudIg == null) {
                break missingId;
            }

            id = R.id.cloud_set;
            ImageView cloudSet = rootView.findViewById(id);
            if (cloudSet == null) {
                break missingId;
            }

            id = R.id.cloud_set_out;
            ImageView cloudSetOut = rootView.findViewById(id);
            if (cloudSetOut == null) {
                break missingId;
            }

            id = R.id.cloud_set_yun;
            ImageView cloudSetYun = rootView.findViewById(id);
            if (cloudSetYun == null) {
                break missingId;
            }

            id = R.id.cloud_timing_storage;
            TextView cloudTimingStorage = rootView.findViewById(id);
            if (cloudTimingStorage == null) {
                break missingId;
            }

            id = R.id.cloud_title_tip;
            TextView cloudTitleTip = rootView.findViewById(id);
            if (cloudTitleTip == null) {
                break missingId;
            }

            id = R.id.cloud_title_tip1;
            TextView cloudTitleTip1 = rootView.findViewById(id);
            if (cloudTitleTip1 == null) {
                break missingId;
            }

            id = R.id.cloud_toget;
            RelativeLayout cloudToget = rootView.findViewById(id);
            if (cloudToget == null) {
                break missingId;
            }

            id = R.id.cloud_v;
            RelativeLayout cloudV = rootView.findViewById(id);
            if (cloudV == null) {
                break missingId;
            }

            id = R.id.iv_auto_renewal;
            ImageView ivAutoRenewal = rootView.findViewById(id);
            if (ivAutoRenewal == null) {
                break missingId;
            }

            id = R.id.iv_tip1;
            ImageView ivTip1 = rootView.findViewById(id);
            if (ivTip1 == null) {
                break missingId;
            }

            id = R.id.iv_tip2;
            ImageView ivTip2 = rootView.findViewById(id);
            if (ivTip2 == null) {
                break missingId;
            }

            id = R.id.iv_tip3;
            ImageView ivTip3 = rootView.findViewById(id);
            if (ivTip3 == null) {
                break missingId;
            }

            id = R.id.ll_cloud_timing_set;
            LinearLayout llCloudTimingSet = rootView.findViewById(id);
            if (llCloudTimingSet == null) {
                break missingId;
            }

            id = R.id.pay_btngo;
            Button payBtngo = rootView.findViewById(id);
            if (payBtngo == null) {
                break missingId;
            }

            id = R.id.rl_capacoty_lay;
            RelativeLayout rlCapacotyLay = rootView.findViewById(id);
            if (rlCapacotyLay == null) {
                break missingId;
            }

            id = R.id.skb_storage;
            // The same typed-lookup rule applies: the view with ID skb_storage must be a SeekBar
            // or one of its subclasses.
            SeekBar skbStorage = rootView.findViewById(id);
            if (skbStorage == null) {
                break missingId;
            }

            id = R.id.tip1;
            TextView tip1 = rootView.findViewById(id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tip2;
            TextView tip2 = rootView.findViewById(id);
            if (tip2 == null) {
                break missingId;
            }

            id = R.id.tip3;
            TextView tip3 = rootView.findViewById(id);
            if (tip3 == null) {
                break missingId;
            }

            id = R.id.tv_all_storage;
            TextView tvAllStorage = rootView.findViewById(id);
            if (tvAllStorage == null) {
                break missingId;
            }

            id = R.id.tv_tip1_info;
            TextView tvTip1Info = rootView.findViewById(id);
            if (tvTip1Info == null) {
                break missingId;
            }

            id = R.id.tv_tip2_info;
            TextView tvTip2Info = rootView.findViewById(id);
            if (tvTip2Info == null) {
                break missingId;
            }

            id = R.id.tv_tip3_info;
            TextView tvTip3Info = rootView.findViewById(id);
            if (tvTip3Info == null) {
                break missingId;
            }

            id = R.id.tv_use_of_storage_capacity;
            TextView tvUseOfStorageCapacity = rootView.findViewById(id);
            if (tvUseOfStorageCapacity == null) {
                break missingId;
            }

            id = R.id.tv_used_storage;
            TextView tvUsedStorage = rootView.findViewById(id);
            if (tvUsedStorage == null) {
                break missingId;
            }

            // Reached only when all thirty-six lookups found a view. The cast of rootView throws
            // ClassCastException if the layout's root is not a RelativeLayout, and that error is
            // not converted into the missing-view message.
            return new ActivityDevsetCloudBinding((RelativeLayout) rootView, cPayEndDay, cPayEndDayTiming,
                    cPayEndtime, cPayEndtimeTiming, cPayMenu, cPayMenuTiming, cPayNextMenu, cPayPar,
                    cPayTiming, cloudBtnToget, cloudIg, cloudSet, cloudSetOut, cloudSetYun, cloudTimingStorage,
                    cloudTitleTip, cloudTitleTip1, cloudToget, cloudV, ivAutoRenewal, ivTip1, ivTip2,
                    ivTip3, llCloudTimingSet, payBtngo, rlCapacotyLay, skbStorage, tip1, tip2, tip3,
                    tvAllStorage, tvTip1Info, tvTip2Info, tvTip3Info, tvUseOfStorageCapacity, tvUsedStorage);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
        // For example, if only the last view is absent, the name ends in id/tv_used_storage.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name. A layout
        // lacking any required ID therefore fails when bind runs, not later when a field would be
        // read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
