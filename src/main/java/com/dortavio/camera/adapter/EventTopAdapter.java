/*
 * RecyclerView adapter that shows alarm events from the public _data list as a thumbnail plus the
 * formatted alarm time. A tap on a thumbnail goes to the listener given at construction, along
 * with the row position and its alarm.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EventTopAdapter extends RecyclerView.Adapter<EventTopAdapter.ReViewHoder> {
    private Context context;

    /**
     * Public and mutable; direct changes only appear after a notify call.
     */
    public List<AlarmsBean> _data = new ArrayList<AlarmsBean>();
    private EventTopItemClickListener itemClickListener;

    public EventTopAdapter(Context context, EventTopItemClickListener listener) {
        this.context = context;
        this.itemClickListener = listener;
    }

    @Override
    public ReViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.realplay_cloud_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReViewHoder holder, final int position) {
        final AlarmsBean msg = _data.get(position);
        LogUtil.i("EventTopAdapter", "VISIBLE");
        GlideUtil.getInstance().load(context, holder.iv, msg.getImageUrl());
        String time_str = DateUtil.getStringDateByLong(msg.getAlarmTime(), DateUtil.DEFAULT_TIME_FORMAT);
        holder.tv.setText(time_str);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor must receive a non-null
                // listener; position is the value captured at this bind.
                itemClickListener.onItemClick(position, msg);
            }
        });
    }

    public void clear() {
        _data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than appending: the current items are cleared first, so an
     * empty list empties the adapter. addItemY behaves the same way.
     */
    public void addItem(List<AlarmsBean> data) {
        _data.clear();
        _data.addAll(data);
        notifyDataSetChanged();
    }

    public void addItemY(List<AlarmsBean> data) {
        _data.clear();
        _data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public interface EventTopItemClickListener {
        void onItemClick(int position, AlarmsBean msg);
    }

    /**
     * Holds the thumbnail and time views, looked up once from realplay_cloud_item.
     */
    public static class ReViewHoder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;


        public ReViewHoder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.msg_img);
            tv = itemView.findViewById(R.id.tv_time);


        }

    }


}
