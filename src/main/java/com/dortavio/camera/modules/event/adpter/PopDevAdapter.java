/*
 * Lists devices as selectable entries in which position 0 stands for all devices, and tracks the
 * selection in a flag list kept parallel to the device list. Taps keep one of two states: either
 * only position 0 is on, or one or more other positions are on and position 0 is off. The SN
 * getters read those flags. setFirstData, updateT and updateDynamic reset the flags, and the last
 * two first replace the devices.
 */
package com.dortavio.camera.modules.event.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.ArrayList;
import java.util.List;

public class PopDevAdapter extends RecyclerView.Adapter<PopDevAdapter.ViewHolder> {
    private Context context;
    private List<DevicesBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Selection flags, one per device by index; position 0 is the all-devices entry.
     */
    private List<Boolean> isClicks;
    private ArrayList<String> listSn = new ArrayList<>();

    public PopDevAdapter(Context context, List<DevicesBean> data) {
        this.context = context;
        this.data.addAll(data);
        inflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        synchronized (isClicks) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    isClicks.add(false);
                }
                // Starts with the all-devices entry selected; an empty list leaves no flags at
                // all.
                isClicks.set(0, true);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pop_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DevicesBean devicesBean = data.get(position);
        holder.tv.setText(devicesBean.getDev_name());
        if (isClicks.get(position)) {
            holder.tv.setBackgroundResource(R.mipmap.screen_frame_pre);
        } else {
            holder.tv.setBackgroundResource(R.mipmap.screen_frame);
        }
        holder.ll.setOnClickListener(view -> {
            //如果是全部设备的选中   第一位为全部
            if (isClicks.get(position)) {
                isClicks.set(position, false);
                boolean shouldSetFirst = true;
                for (int i = 1; i < isClicks.size(); i++) {
                    if (isClicks.get(i)) {
                        shouldSetFirst = false;
                    }
                }

                //都是没选中的 直接设置值为选中的
                if (shouldSetFirst) {
                    isClicks.set(0, true);
                }
            } else {
                // Selecting position 0 clears every device entry, and selecting a device clears
                // position 0; for example, [on, off, off] tapped at 1 becomes [off, on, off].
                isClicks.set(position, true);
                if (position == 0 && isClicks.size() > 0) {
                    for (int i = 1; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                } else if (position != 0 && isClicks.size() > 0) {
                    isClicks.set(0, false);
                }
            }

            // The whole list is redrawn because one tap can change the flags of other rows.
            notifyDataSetChanged();
        });
    }

    /**
     * Returns the SN of every device except position 0, counted by the size of the flag list. The
     * same list object is reused, and the next call to either getter clears it.
     */
    public ArrayList<String> getAllDevSn() {
        listSn.clear();
        for (int i = 0; i < isClicks.size(); i++) {
            if (i != 0) {
                listSn.add(data.get(i).getSn());
            }
        }
        return listSn;
    }

    public ArrayList<String> getSelectDevSn() {
        listSn.clear();
        for (int i = 0; i < isClicks.size(); i++) {
            // Position 0 being on means all devices, and the result is then empty; otherwise the
            // SN of each selected device is added.
            if (isClicks.get(i) && i == 0) {
                break;
            } else if (isClicks.get(i) && i != 0) {
                listSn.add(data.get(i).getSn());
            }
        }
        return listSn;
    }

    /**
     * Resets the selection to the all-devices entry without changing the devices.
     */
    public void setFirstData() {
        synchronized (isClicks) {
            if (isClicks.size() > 0) {
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(0, true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void update(List<DevicesBean> res2) {
        this.data.clear();
        this.data.addAll(res2);
        notifyDataSetChanged();
    }

    public void updateT(List<DevicesBean> devBeanList) {
        this.data.clear();
        this.data.addAll(devBeanList);
        synchronized (isClicks) {
            isClicks.clear();
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    isClicks.add(false);
                }
                isClicks.set(0, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects every device whose SN equals checkSn and falls back to position 0 when none matches.
     * checkSn must not be null, because equals is called on it.
     */
    public void updateDynamic(ArrayList<DevicesBean> devBeanList, String checkSn) {
        this.data.clear();
        this.data.addAll(devBeanList);
        synchronized (isClicks) {
            isClicks.clear();
            boolean found = false;
            for (int i = 0; i < data.size(); i++) {
                if (checkSn.equals(data.get(i).getSn())) {
                    isClicks.add(true);
                    found = true;
                    continue;
                }
                isClicks.add(false);
            }
            if (!found) {
                if (isClicks.size() > 0) {
                    isClicks.set(0, true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            tv = (TextView) itemView.findViewById(R.id.tv);

        }
    }
}
