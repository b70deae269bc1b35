/*
 * Binds notice list rows: title, content, date, an unread dot driven by status and an icon chosen
 * from the alarm type pair. Tapping a row hides its dot at once and passes the notice to
 * onItemClick. Tapping the delete view passes the notice to onDelItemClick. The adapter itself
 * changes no data; it only reports these events to OnClickNoticeItemListener.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.notices.SeverNoticeBean;
import com.dortavio.camera.utils.DateUtil;

import java.util.List;

public class SeverNoticeAdapter extends BaseRecyclerAdapter<SeverNoticeBean.SystemNewsBean> {
    /**
     * Set in the constructor but not read in this class.
     */
    private Context mContext;
    OnClickNoticeItemListener onClickNoticeItemListener;

    public SeverNoticeAdapter(Context context, List<SeverNoticeBean.SystemNewsBean> data) {
        super(context, data, R.layout.adpter_severnotice);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SeverNoticeBean.SystemNewsBean data) {
        baseViewHolder.setText(R.id.server_notice_title, data.getTitle());
        baseViewHolder.setText(R.id.server_notice_content, data.getContent());
        baseViewHolder.setText(R.id.server_notice_time, DateUtil.getStringDateByLong(data.getCtime(), "yyyy-MM-dd"));

        // Status 0 shows the unread dot and 1 hides it. Other values leave the dot's visibility
        // unchanged.
        int state = data.getStatus();
        //未读
        if (state == 0) {
            baseViewHolder.setVisible(R.id.circle_point_view, true);
        }
        //已读
        else if (state == 1) {
            baseViewHolder.setVisible(R.id.circle_point_view, false);
        }

        int alarm_type = data.getAlarm_type();
        int sub_alarm_type = data.getSub_alarm_type();
        //数据包剩余容量将不足提醒
        if (alarm_type == 1000 && sub_alarm_type == 3) {
            baseViewHolder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_icon_package);
        }
        //设备流量不足提醒
        else if (alarm_type == 1000 && sub_alarm_type == 4) {
            baseViewHolder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_icon_flow);
        }
        //设备数量超限提醒
        else if (alarm_type == 1000 && sub_alarm_type == 5) {
            baseViewHolder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_icon_excess);
        }else{
            //系统公告
            baseViewHolder.setImageResource(R.id.server_notice_img_tip, R.mipmap.bulletin_icon_system);
        }



        // Hiding the dot here gives feedback on tap without touching the bean. A rebind from data
        // that still has status 0 shows the dot again.
        baseViewHolder.getViewById(R.id.sever_adpter_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseViewHolder.setVisible(R.id.circle_point_view, false);
                if (onClickNoticeItemListener != null) {
                    onClickNoticeItemListener.onItemClick(data);
                }
            }
        });

        // The listener is looked up on each tap, so it can be set after binding.
        baseViewHolder.setOnClickListener(R.id.tv_delete, v -> {
            if (onClickNoticeItemListener != null) {
                onClickNoticeItemListener.onDelItemClick(data);
            }
        });

    }


    public void setOnClickNoticeItemListener(OnClickNoticeItemListener l) {
        this.onClickNoticeItemListener = l;
    }

    public interface OnClickNoticeItemListener {
        //item点击事件
        void onItemClick(SeverNoticeBean.SystemNewsBean bean);

        //item删除事件
        void onDelItemClick(SeverNoticeBean.SystemNewsBean bean);
    }

}
