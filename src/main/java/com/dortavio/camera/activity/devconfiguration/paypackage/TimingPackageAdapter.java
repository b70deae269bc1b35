/*
 * Fills each row of a package list from one Package item: the package name, a marker shown only
 * for charge type 2, a status label whose text and color depend on state, and a duration text
 * built from capacity. The adapter library calls convert once for each row it binds, passing that
 * row's holder and item.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DurationsUtils;

import java.util.List;

/**
 * TimingPackageAdapter 定时包适配器
 */
public class TimingPackageAdapter extends BaseQuickAdapter<Package, BaseViewHolder> {

    /**
     * Resolves the localized strings and colors for every row.
     */
    Context context;
    public TimingPackageAdapter(Context context, List<Package> data) {
        super(R.layout.item_timing_package, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Package item) {
        helper.setText(R.id.tv_page_type_name, item.getPackage_name());
        // Charge type 2 is the only value that shows tv_page_type; every other value hides it,
        // which also resets a recycled row.
        if(item.getCharge_type()==2){
            helper.setVisible(R.id.tv_page_type, true);
        }else{
            helper.setVisible(R.id.tv_page_type, false);
        }
        // States 1, 2 and 3 each set both the label and its color; any other state leaves
        // tv_user_type as it was, so a recycled row keeps the previous item's label.
        if(item.getState()==1){
            helper.setText(R.id.tv_user_type, context.getString(R.string.expired));
            helper.setTextColor(R.id.tv_user_type, ContextCompat.getColor(context, R.color.style_gray_1_text_color));
        }else if(item.getState()==2){
            helper.setText(R.id.tv_user_type, context.getString(R.string.in_force_page));
            helper.setTextColor(R.id.tv_user_type, ContextCompat.getColor(context, R.color.style_blue_2_color));
        }else if(item.getState()==3){
            helper.setText(R.id.tv_user_type, context.getString(R.string.tv_pending_effect_page));
            helper.setTextColor(R.id.tv_user_type, ContextCompat.getColor(context, R.color.style_dark_text_color));
        }

        // Capacity is treated as a count of seconds and passed to DurationsUtils.secondToString as
        // a long.
        helper.setText(R.id.tv_validity_time, DurationsUtils.secondToString(Long.valueOf((long) item.getCapacity())));
    }


}
