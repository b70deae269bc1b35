/*
 * Feeds a ListView with time-zone names. Each row shows the name, a location looked up in the
 * timezones_array resource, and a check mark on the row at index. Tapping a row moves index to
 * that row, reports it through OnItemClickLinstener and redraws, so only one row is checked at a
 * time.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends BaseAdapter {
    private String TAG = TimeZoneAdapter.class.getSimpleName();
    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Position of the checked row. It is set by upDataList and by taps.
     */
    private int index = 0;
    private int channel = 1;
    private OnItemClickLinstener itemClickLinstener;
    String[] city;

    public TimeZoneAdapter(Context context) {
        mContext = context;
        // Loaded once from the application context. getZoneLocation reads each entry as
        // "<zone>|<location>".
        city = BaseApplication.getContext().getResources().getStringArray(R.array.timezones_array);
    }

    /**
     * Replaces the contents and the checked position, then returns the new row count.
     */
    public int upDataList(List<String> list, int position, int index) {
        this.index = index;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
        return this.list.size();
    }

    public void setData(List<String> allDate) {
        list.clear();
        list.addAll(allDate);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.time_zone_item, null);
            // The holder is kept in the view's tag, so recycled views skip findViewById.
            view.setTag(new TimeZoneHolder(view));
        }
        TimeZoneHolder holder = (TimeZoneHolder) view.getTag();

        String zoneName = list.get(position);
        holder.tvLocaltion.setText(getZoneLocation(zoneName));
        holder.zoneText.setText(zoneName);

        if (position == index) {
            holder.zoneImg.setImageResource(R.drawable.login_checkbox_selected);
        } else {
            holder.zoneImg.setImageResource(R.mipmap.st_unchoose);
        }

        // The listener is set again on every bind so that it captures this row's position.
        holder.zone.setOnClickListener(v -> {
            index = position;
            if (itemClickLinstener != null) {
                itemClickLinstener.onItemClick(position, getItem(position));
            }
            notifyDataSetChanged();

        });

        return view;
    }

    /**
     * Picks the first entry, in array order, whose text starts with zoneName, and returns the part
     * after the first '|'. It returns "" when the array is empty or no entry matches.
     */
    public String getZoneLocation(String zoneName){
        String retString = "";
        if(city==null || city.length==0){
            LogUtil.i(TAG,"city == null || city.length == 0");
            return retString;
        }
        for(String entry:city){
            String[] val =entry.split("\\|");
            if(entry.startsWith(zoneName)){
                retString = val[1];
                break;
            }
        }
        return retString;
    }

    public class TimeZoneHolder {
        TextView tvLocaltion;
        TextView zoneText;
        ImageView zoneImg;
        RelativeLayout zone;

        public TimeZoneHolder(View view) {
            tvLocaltion = (TextView) view.findViewById(R.id.tv_localtion);
            zoneText = (TextView) view.findViewById(R.id.tv_zoneText);
            zoneImg = (ImageView) view.findViewById(R.id.iv_zoneImg);
            zone = (RelativeLayout) view.findViewById(R.id.zone);

        }
    }

    /**
     * 具体布局item设置的时间点击监听
     */
    public interface OnItemClickLinstener {
        void onItemClick(int postion, String data);
    }

    public void SetItemClickLinstener(OnItemClickLinstener linstener) {
        itemClickLinstener = linstener;
    }
}
