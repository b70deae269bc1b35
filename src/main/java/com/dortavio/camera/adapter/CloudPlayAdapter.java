/*
 * Lists AlarmsBean events as rows showing a thumbnail, a video marker, an alarm type label with
 * its icon, the source device name and the formatted alarm time. One alarm at a time is the
 * current selection, and its row gets a blue background. Tapping any row makes that alarm current,
 * redraws the whole list and reports it to the OnAlarmItemClickListener. setCurrentAlarm changes
 * the selection without redrawing or notifying, so the caller must refresh the list itself.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

public class CloudPlayAdapter extends BaseRecyclerAdapter<AlarmsBean> {
    private String TAG = CloudPlayAdapter.class.getSimpleName();
    private Context mContext;
    private AlarmsBean currentAlarm;
    private OnAlarmItemClickListener itemClickListener;

    public CloudPlayAdapter(Context context, List<AlarmsBean> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AlarmsBean item) {
        LogUtil.i(TAG, "== convert ==");
        ImageView imageView = holder.getView(R.id.iv_alarm_image);
        Glide.with(mContext).load(item.getImageUrl()).into(imageView);
        // The video marker appears only for a non-null, non-empty video URL.
        if (null != item.getVideoUrl() && !item.getVideoUrl().equals("")) {
            holder.setVisible(R.id.iv_video_type, true);
        } else {
            holder.setVisible(R.id.iv_video_type, false);
        }
        String time_str = DateUtil.getStringDateByLong(item.getAlarmTime(), DateUtil.DEFAULT_TIME_FORMAT);
        // getAlarmTypeName also sets this row's type icon as a side effect, so it must be given
        // the holder currently being bound.
        holder.setText(R.id.tv_type, getAlarmTypeName(holder, item));
        holder.setText(R.id.tv_from, mContext.getString(R.string.come_from) + item.getDevName());
        holder.setText(R.id.tv_time, time_str);


        LinearLayout llBgLay = (LinearLayout) holder.getView(R.id.select_bg_lay);
        // Selection is matched by alarm id rather than by object identity, so a reloaded list
        // keeps the highlight on the same alarm.
        if (currentAlarm != null && currentAlarm.getAlarmId().equals(item.getAlarmId())) {
            holder.setBackgroundColor(R.id.select_bg_lay,
                    ContextCompat.getColor(mContext, R.color.style_blue_2_color));

        } else {
            holder.setBackgroundColor(R.id.select_bg_lay,
                    ContextCompat.getColor(mContext, R.color.style_final_white_text_color));
        }


        // Each row binds its own item, so a tap reports the alarm shown in that row.
        holder.setOnClickListener(R.id.select_bg_lay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    /**
     * Maps alarm type and sub type to a label and an icon. For example, type 10 with sub type 2
     * gives the incoming_call string and the news_icon_reject icon, and type 3 with sub type 3
     * builds a sentence from alarm_fin, the person's name and alarm_come. A combination not
     * listed, such as type 3 with sub type 1, returns an empty string and leaves the icon as it
     * was.
     */
    public String getAlarmTypeName(BaseViewHolder holder, AlarmsBean item) {
        String reslut = "";
        if (item.getAlarmType() == 3) {
            if (item.getSubAlarmType() == 4) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_stranger);
                reslut = mContext.getString(R.string.alarm_finstr);
            } else if (item.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_fam);
                reslut = mContext.getString(R.string.alarm_fin) + item.getPersonName() + mContext.getString(R.string.alarm_come);
            }
        } else if (item.getAlarmType() == 8) {
            reslut = mContext.getString(R.string.special_remind);
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_move);
        } else if (item.getAlarmType() == 10) {
            if (item.getSubAlarmType() == 1) {
                reslut = mContext.getString(R.string.missed_call);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_missed);
            } else if (item.getSubAlarmType() == 2) {
                reslut = mContext.getString(R.string.incoming_call);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_reject);
            } else if (item.getSubAlarmType() == 3) {
                reslut = mContext.getString(R.string.call_rejected);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_connect);
            }
        } else if (item.getAlarmType() == 11) {
            reslut = mContext.getString(R.string.human_body_detection_notice_switch);
            holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_human);
        } else if (item.getAlarmType() == 12) {
            if (item.getSubAlarmType() == 1) {
                reslut = mContext.getString(R.string.sound_detection_notice_switch);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_cry);
            }
        } else if (item.getAlarmType() == 0X100) {
            if (item.getSubAlarmType() == 1) {
                reslut = mContext.getString(R.string.box_vibration_alarm);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_shake);
            } else if (item.getSubAlarmType() == 2) {
                reslut = mContext.getString(R.string.Illegal_out_of_the_box_alarm);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_tear);
            } else if (item.getSubAlarmType() == 3) {
                reslut = mContext.getString(R.string.door_back_cover_removal_alarm);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_open);
            } else if (item.getSubAlarmType() == 4) {
                reslut = mContext.getString(R.string.Low_battery_alarm);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_low);
            } else if (item.getSubAlarmType() == 5) {
                reslut = mContext.getString(R.string.authentication_error);
                holder.setImageResource(R.id.iv_alarm_type, R.mipmap.news_icon_status);
            }
        }
        return reslut;
    }

    public void setCurrentAlarm(AlarmsBean alarm) {
        this.currentAlarm = alarm;
    }

    /**
     * The selection is stored and a redraw requested before the listener is called, and the
     * listener runs even when the tapped alarm was already current.
     */
    public void onItemClick(AlarmsBean alarm) {
        currentAlarm = alarm;
        notifyDataSetChanged();
        if (null != itemClickListener) {
            itemClickListener.onAlarmItemClick(currentAlarm);
        }
    }

    public void setOnAlarmItemClickListener(OnAlarmItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnAlarmItemClickListener {
        void onAlarmItemClick(AlarmsBean alarm);
    }
}
