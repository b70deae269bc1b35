/*
 * Adapter for a list where each row is one date group: a date heading, a row-select checkbox image
 * and a grid of that date's images, fed by a nested GridViewAdapter. upDatas replaces the backing
 * rows and refreshes the list, and getView binds each row from mList. A checkbox click changes no
 * state here. It reports the row and the toggled value to the PicFragmentCallback, which every
 * grid adapter also shares, so the callback owner must update the PicBaseData and refresh for the
 * change to show.
 */
package com.dortavio.camera.modules.person.picture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.PicActivity;
import com.dortavio.camera.modules.person.picture.models.PicBaseData;
import com.dortavio.camera.modules.person.picture.views.PicFragmentCallback;
import com.dortavio.camera.modules.person.tools.ImageItem;
import com.dortavio.camera.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PicListViewAdapter extends BaseAdapter {

    private static final String TAG = "PicListViewAdapter";

    private Context _mContext;
    /**
     * Passed unchanged to each row's GridViewAdapter; this class doesn't read it otherwise.
     */
    private int _mAdapterState;
    private PicFragmentCallback _mAdapterCallback;

    //可以被选中
    private boolean _selectAble = false;

    /**
     * upDatas clears and refills this same list rather than keeping the caller's list, so later
     * adds or removes on the caller's list don't reach the adapter.
     */
    List<PicBaseData> mList = new ArrayList<>();

    public PicListViewAdapter(Context context, int adapterState, PicFragmentCallback adapterCallback) {
        _mContext = context;
        _mAdapterState = adapterState;
        _mAdapterCallback = adapterCallback;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PicBaseData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever upDatas reorders or removes rows.
        return position;
    }

    /**
     * Selected rows draw selected_blue and others select_not_blue; the holder must already have
     * titleCheckBox bound, which getView does on inflation.
     */
    public void setRowAllSelectState(ViewHolder holder, boolean isSelect){
        if(isSelect)  holder.titleCheckBox.setBackgroundResource(R.drawable.selected_blue);
        else holder.titleCheckBox.setBackgroundResource(R.drawable.select_not_blue);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are recycled: the layout is inflated once and the holder is cached on the view
        // tag, so a recycled view keeps its holder and that holder's grid adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(_mContext).inflate(R.layout.person_pic_listview_item, parent, false);
            // The ViewHolder constructor already calls setTag(this), so the setTag below stores
            // the same holder again.
            holder=new ViewHolder(convertView);
            holder.titleTime = convertView.findViewById(R.id.title_time);
            holder.titleCheckBox = convertView.findViewById(R.id.title_checkbox);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        PicBaseData rowInfo = mList.get(position);
        // The stored time is reparsed from the DateUtil.DEFAULT_YOURMMDD pattern into
        // DEFAULT_DATE_FORMAT for display.
        String dateTime = DateUtil.formatStringDate(rowInfo.getTime(),DateUtil.DEFAULT_YOURMMDD,DateUtil.DEFAULT_DATE_FORMAT);
        holder.titleTime.setText(dateTime);

        // This static flag is read on every bind, so entering or leaving select mode shows only
        // after the list is refreshed.
        if (PicActivity.enableSelect) {
            holder.titleCheckBox.setVisibility(View.VISIBLE);
            setRowAllSelectState(holder, rowInfo.getRowSelect());
        } else {
            holder.titleCheckBox.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that a recycled view reports its current
        // position, not the one it was inflated for.
        holder.titleCheckBox.setOnClickListener(new MyCheckBoxClick(position, holder));

        // The row position is passed down so the grid's item callbacks can name their row.
        holder.updata(mList.get(position).getImageItems(),position);
        return convertView;
    }

    /**
     * 更新适配器数据
     *
     */
    public void upDatas(List<PicBaseData> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The position is captured at bind time, and the row's flag is read from mList at click time,
     * so the callback always gets the inverse of the current flag.
     */
    private class MyCheckBoxClick implements View.OnClickListener {
        private ViewHolder mHolder;
        private int mPoistion;

        public MyCheckBoxClick(int poistion, ViewHolder holder) {
            mPoistion = poistion;
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {

            boolean isSelect = mList.get(mPoistion).getRowSelect();
            _mAdapterCallback.onSelectRowChanged(mPoistion, !isSelect);

        }
    }


    /**
     * Each holder owns one GridViewAdapter for as long as its view is recycled.
     */
    class ViewHolder {
        TextView titleTime;
        ImageView titleCheckBox;
        GridView gridView;

        GridViewAdapter adapter;

        public ViewHolder(View view) {
            gridView = view.findViewById(R.id.gridview);
            adapter = new GridViewAdapter(_mContext, _mAdapterState, _mAdapterCallback);
            gridView.setAdapter(adapter);
            view.setTag(this);
        }

        public void updata(List<ImageItem> list,int pArent) {
            adapter.updata(list,pArent);
        }
    }



}
