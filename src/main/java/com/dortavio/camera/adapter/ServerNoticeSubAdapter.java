/*
 * Binds one system notice row: title, content, the creation time shown as a yyyy-MM-dd date, and
 * an icon picked from the alarm type pair.
 */
package com.dortavio.camera.adapter;

import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.notices.SeverNoticeSubBean;
import com.dortavio.camera.utils.DateUtil;

import java.util.List;

public class ServerNoticeSubAdapter extends BaseRecyclerAdapter<SeverNoticeSubBean.SystemNewsBean> {


    public ServerNoticeSubAdapter(Context context, List<SeverNoticeSubBean.SystemNewsBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeverNoticeSubBean.SystemNewsBean data) {
        holder.setText(R.id.sub_title, data.getTitle());
        holder.setText(R.id.sub_content, data.getContent());
        // ctime goes to DateUtil.getStringDateByLong with a day-only pattern, so the time of day
        // is not shown.
        holder.setText(R.id.sub_time, DateUtil.getStringDateByLong(data.getCtime(), "yyyy-MM-dd"));
        int alarm_type = data.getAlarm_type();
        int sub_alarm_type = data.getSub_alarm_type();
        //数据包剩余容量将不足提醒
        if (alarm_type == 1000 && sub_alarm_type == 3) {
            holder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_detail_icon_package);
        }
        //设备流量不足提醒
        else if (alarm_type == 1000 && sub_alarm_type == 4) {
            holder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_detail_icon_flow);
        }
        //设备数量超限提醒
        else if (alarm_type == 1000 && sub_alarm_type == 5) {
            holder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_detail_icon_excess);
        }
        //系统公告
        else {
            holder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_detail_icon_system);
        }


    }
}
