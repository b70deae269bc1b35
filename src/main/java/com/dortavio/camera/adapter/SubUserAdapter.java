/*
 * Backs a ListView of sub-user rows. Callers fill the shared _data list, and getView builds each
 * row as a CommItemLayout that pairs a username view with a delete view. Recycled rows are reused
 * through a ViewHolder kept in the row's tag. updateList and deleteItem refresh the list
 * themselves, but clear and addItem do not, so the caller must call notifyDataSetChanged after
 * them.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalix.views.CommItemLayout;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.SubUserBean;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubUserAdapter extends BaseAdapter {
    @Override
    public int getItemViewType(int position) {
        return TYPE_DEL;
    }

    public List<SubUserBean> _data = new ArrayList<>();
    public int _flag = 0;

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public static final int TYPE_DEL = 1;

    public void clear() {
        _data.clear();
    }

    public void addItem(List<SubUserBean> data) {
        _data.addAll(data);
    }

    /**
     * Replaces the whole list and refreshes it, then returns the new count; for example, an empty
     * input returns 0.
     */
    public int updateList(List<SubUserBean> data) {
        _data.clear();
        _data.addAll(data);
        this.notifyDataSetChanged();
        return _data.size();
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public SubUserBean getItem(int position) {
        return _data.get(position);
    }

    /**
     * pos must lie in 0..getCount()-1, otherwise List.remove throws IndexOutOfBoundsException
     * before any refresh happens.
     */
    public void deleteItem(int pos) {
        _data.remove(pos);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        TextView title;
        LinearLayout delLayout;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Context context;

    public SubUserAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = null;
        // A new row is inflated only when no recycled view is offered. The holder travels with the
        // row through setTag, so a reused row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            View contentView = LayoutInflater.from(context).inflate(R.layout.share_to_friend_item, null);
            View delView = LayoutInflater.from(context).inflate(R.layout.share_to_friend_item_del, null);
            holder.title = contentView.findViewById(R.id.share_friend_title);
            holder.delLayout = delView.findViewById(R.id.sub_holder);
            // Swipeable row: content view plus a delete view revealed behind it
            rowView = new CommItemLayout(contentView, delView, null, null);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }
        // Text and listener are rebound on every call because a recycled row may last have shown
        // another position.
        SubUserBean SubUserBean = _data.get(position);
        holder.title.setText(SubUserBean.getUsername());
        holder.title.setTag(Integer.valueOf(position));
        // The delete area's listener only shows a centered toast through ToastUtils; it does not
        // call deleteItem.
        holder.delLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.MyToastCenter("");
            }
        });
        return rowView;
    }

}
