/*
 * Renders alarm events as rows with a thumbnail, source device, time, a video-or-picture icon and
 * a title chosen by alarm type and subtype. Rows are kept in this adapter's own list as well as in
 * the base adapter. getItemCount reads the own list and caps the row count at four. addData
 * replaces both lists with the new rows instead of appending to them.
 */
package com.dortavio.camera.modules.event.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class NewEventRvAdapter extends BaseRecyclerAdapter<AlarmsBean> {

    /**
     * Row list used for the count; addData keeps it in step with the base adapter's data.
     */
    private List<AlarmsBean> alarmsBeen = new ArrayList<>();
    private Context context;
    private int type;

    public NewEventRvAdapter(Context context, List<AlarmsBean> datas, int layoutId,int type) {
        super(context, datas, layoutId);
        alarmsBeen.addAll(datas);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmsBean item) {
        ImageView view = (ImageView) holder.getViewById(R.id.new_rv_image);
        // Skips the image load when the link is missing or empty, and clears the view instead.
        if (item.getImageUrl() != null && !"".equals(item.getImageUrl())) {//防止后台没有给链接  的情况
            GlideUtil.getInstance().loadRound(context, view, item.getImageUrl());
        } else {
            view.setImageDrawable(null);
        }

        holder.setText(R.id.new_rv_from,context.getString(R.string.alarm_fro) + ":" + item.getDevName());

        holder.setText(R.id.new_rv_time, DateUtil.getStringDateByLong(item.getAlarmTime(), DateUtil.DEFAULT_TIME_FORMAT));


        // A non-empty video link selects the video icon; a null or empty link selects the picture
        // icon.
        if (item.getVideoUrl() != null && !"".equals(item.getVideoUrl())) {
            holder.setImageResource(R.id.type_icon,R.mipmap.event_icon_video);
        } else {
            holder.setImageResource(R.id.type_icon,R.mipmap.event_icon_pic);
        }

        // Types 3 and 8 hide the second icon, while type 10 shows it with an icon that matches the
        // call subtype. Type 3 takes its title from subtype 4 or 3, and subtype 3 includes the
        // person's name; type 8 uses one fixed title.
        if (item.getAlarmType() == 3) {
            holder.setVisible(R.id.type_icon2,false);
            if (item.getSubAlarmType() == 4) {
                holder.setText(R.id.new_rv_title,context.getString(R.string.alarm_finstr));
            } else if (item.getSubAlarmType() == 3) {
                holder.setText(R.id.new_rv_title,context.getString(R.string.alarm_fin)+ item.getPersonName()
                        +context.getString(R.string.alarm_come));
            }
        } else if (item.getAlarmType() == 8) {
            holder.setVisible(R.id.type_icon2,false);
            holder.setText(R.id.new_rv_title,context.getString(R.string.special_remind));
        } else if (item.getAlarmType() == 10) {//呼叫
            holder.setVisible(R.id.type_icon2,true);
            if (item.getSubAlarmType() == 1) {
                holder.setText(R.id.new_rv_title,context.getString(R.string.missed_call));
                holder.setImageResource(R.id.type_icon2,R.mipmap.event_icon_not);
            } else if ( item.getSubAlarmType() == 2) {
                holder.setImageResource(R.id.type_icon2,R.mipmap.event_icon_yes);
                holder.setText(R.id.new_rv_title,context.getString(R.string.incoming_call));
            } else if (item.getSubAlarmType() == 3) {
                holder.setImageResource(R.id.type_icon2,R.mipmap.event_icon_reject);
                holder.setText(R.id.new_rv_title,context.getString(R.string.call_rejected));
            }
        }
    }

    @Override
    public void addData(List<AlarmsBean> alarmsBeans) {
        // Replaces the list instead of appending; the base adapter gets a copy of the same rows.
        this.alarmsBeen.clear();
        this.alarmsBeen.addAll(alarmsBeans);
        // The base adapter gets its own new list, so later changes to alarmsBeans do not reach it.
        setData(new ArrayList<>(alarmsBeans));

    }

    @Override
    public int getItemCount() {
        // Shows at most four rows: 6 items give a count of 4, 2 items give 2, and none give 0.
        if(alarmsBeen.size() < 4)
        {
            return alarmsBeen.size();
        }else{
            return 4;
        }

    }
}
