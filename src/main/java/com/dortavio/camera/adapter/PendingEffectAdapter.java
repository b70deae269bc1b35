/*
 * Draws one row per purchased storage package with its name, end date, paid badge, state label and
 * auto-renewal marker. Names come from the server for package type 5, and for type 1 when one is
 * given. Unnamed type 1 packages get a name built from the day count. Every other type is shown
 * with the photo storage text.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.PageNameBean;
import com.dortavio.camera.utils.DateUtil;

import java.util.List;
import java.util.Locale;

public class PendingEffectAdapter extends BaseRecyclerAdapter<PageNameBean.PackageListBean> {

    private Context mContext;

    public PendingEffectAdapter(Context mContext, List<PageNameBean.PackageListBean> data) {
        super(mContext, data, R.layout.item_pending_effect);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PageNameBean.PackageListBean bean) {
        int packageType = bean.getStorage_package_type();//服务类型
        int storage_type = bean.getStorage_type();//云存储类型 24小时或事件
        int cloudDays = bean.getCloud_days();//服务时间天数
        int currentStatus = bean.getState(); //当前套餐状态  0 待生效,1 保障期 2 已过期
        int charge_type = bean.getCharge_type();
        String package_name = bean.getPackage_name();
        long validityDate = bean.getEnd_time();
        long overDate = bean.getStart_time();
        long payment_type = bean.getPayment_type();
        // For example, an unnamed type 1 package with 30 days and storage_type 2 is formatted with
        // the 24-hour text and 30. Any storage_type other than 2 uses the event text, and 0 days
        // falls back to the generic video storage text.
        if (packageType == 1) {//云存储
            if (TextUtils.isEmpty(package_name)) {
                if (cloudDays > 0) {
                    if (storage_type == 2) {
                        package_name = String.format(Locale.CHINA, mContext.getString(R.string.nday_cloud_24_cloud), cloudDays);
                    } else {
                        package_name = String.format(Locale.CHINA, mContext.getString(R.string.nday_cloud_event_cloud), cloudDays);
                    }
                } else {
                    package_name = mContext.getString(R.string.video_storage_service);
                }
            }
        } else if (packageType == 5) {
        } else {
            package_name = mContext.getString(R.string.photo_storage_service);
        }
        holder.setText(R.id.tv_page_type_name, package_name);//更换为套餐名
        // The validity column shows end_time, not start_time.
        holder.setText(R.id.tv_validity_time, DateUtil.getStringDateByLong(validityDate, DateUtil.DEFAULT_DATE_FORMAT));

        TextView textView = holder.getView(R.id.tv_page_type);
        // Only charge_type 2 shows the badge, gray when the package has expired and green
        // otherwise.
        if (charge_type == 2) {
            holder.setVisible(R.id.tv_page_type, true);
            if (currentStatus == 2) {
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_lt_a_rm_normal));
            } else {
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_green_lt_a_rm_normal));
            }
        } else {
            holder.setVisible(R.id.tv_page_type, false);
        }
        // States other than 0, 1 and 2 leave the state label untouched.
        if (currentStatus == 0) {
            holder.setText(R.id.tv_user_type, mContext.getString(R.string.tv_pending_effect_page));
            holder.setTextColor(R.id.tv_user_type, ContextCompat.getColor(mContext, R.color.style_dark_text_color));
        } else if (currentStatus == 1) {
            holder.setText(R.id.tv_user_type, mContext.getString(R.string.in_force_page));
            holder.setTextColor(R.id.tv_user_type, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        } else if (currentStatus == 2) {
            holder.setText(R.id.tv_user_type, mContext.getString(R.string.expired));
            holder.setTextColor(R.id.tv_user_type, ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        }
        //显示套餐自动续费中
        if (payment_type==1) {
            holder.setVisible(R.id.ll_auto_renewal, true);
        } else {
            holder.setVisible(R.id.ll_auto_renewal, false);
        }
    }
}
