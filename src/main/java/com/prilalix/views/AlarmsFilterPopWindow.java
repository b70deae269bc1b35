/*
 * Shows a drop-down list of alarm filter types and keeps the one the user or the caller has
 * selected. The caller fills it with setData, and the selection held in mData decides which row
 * the adapter draws as checked. getAlarms turns that selection into AlarmTypeBean entries, where
 * the entry with id 0 stands for every type in the list. Changes reach OnAlarmFilterClickListener
 * in two ways: isDismiss is true after a user tap and false when the code changes the selection.
 * onAlarmFilterDismiss fires when the window closes. Set the listener before setData, or the first
 * selection callback is lost.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.DynamicTypeBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmsFilterPopWindow extends PopupWindow implements OnRecyclerItemClickListener , PopupWindow.OnDismissListener {

    private View mContentView;
    private RecyclerView mRecycler;
    private LayoutInflater mInflater;

    /**
     * 当前选中的布防类型
     */
    private DynamicTypeBean.DynamicType mData = null;
    private MyAdapter myAdapter;

    /**
     * 当前选中的设备
     */
    private int mDevType = -1;

    /**
     * The list handed to the adapter in initRecycler; setData clears and refills it in place, then
     * passes it to the adapter again.
     */
    private List<DynamicTypeBean.DynamicType> mFilterList = new ArrayList<>();
    Context mContext;

    public AlarmsFilterPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.dlg_alarms_filter_pop, null);
        mRecycler = (RecyclerView) mContentView.findViewById(R.id.m_recycler);

        initRecycler();
        setContentView(mContentView);
        // Starting height of 240dp; setData replaces it once the number of items is known.
        int popupHeight = DensityUtil.dip2px(mContext,240);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(popupHeight);
        this.setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes outside touches before the window's own
        // handling of them; every other event returns false and goes on as usual.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i("AlarmsFilterPopWindow", "setTouchInterceptor : " + (event.getAction() == MotionEvent.ACTION_OUTSIDE));
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }

        });
        setOnDismissListener(this);
    }

    public void setData(List<DynamicTypeBean.DynamicType> listItem) {
        LogUtil.i("AlarmsFragment", "-- setData AlarmsFilterPopWindow --");
        mFilterList.clear();
        mFilterList.addAll(listItem);
        // Starts from the current selection, so a new list without an id 0 entry keeps the old
        // selection even if that item is no longer listed; the first id 0 entry replaces it.
        DynamicTypeBean.DynamicType itemData = mData;
        for(DynamicTypeBean.DynamicType item : listItem){
            if(item.getId() == 0){
                itemData = item;
                break;
            }
        }
        mData = itemData;
        // isDismiss is false because this selection comes from code, not from a tap.
        if(filterClickListener != null) {
            filterClickListener.onAlarmFilterClick(itemData, false);
        }
        int popupHeight = -1;
        int itemSize = mFilterList.size();
        // Each row gets 45dp up to four rows, so 3 items give dip2px(mContext, 135); five or more
        // are capped at 225dp and the rest scroll. An empty list gives dip2px(mContext, 0).
        if(itemSize < 5){
            popupHeight = DensityUtil.dip2px(mContext,itemSize*45);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(popupHeight);
        }else {
            popupHeight = DensityUtil.dip2px(mContext,225);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(popupHeight);
        }

        myAdapter.setData(mFilterList);
    }


    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        myAdapter = new MyAdapter(mContext, mFilterList, R.layout.item_dlg_alarms_filter_pop);

        mRecycler.setAdapter(myAdapter);
        myAdapter.openLoadAnimation(false);
        myAdapter.setOnRecyclerItemClickListener(this);

    }

    /**
     * Stores the tapped item and reports it with isDismiss true. It then redraws so convert moves
     * the check mark, and dismisses, so onAlarmFilterDismiss follows onAlarmFilterClick.
     */
    @Override
    public void onItemClick(View view, int position) {
        LogUtil.i("AlarmsFilterPopWindow","onItemClick : i = " + position);
        DynamicTypeBean.DynamicType item = myAdapter.getItem(position);
        mData = item;

        if(filterClickListener != null){
            filterClickListener.onAlarmFilterClick(item, true);
        }
        myAdapter.notifyDataSetChanged();
        dismiss();
    }
    private void setMData(DynamicTypeBean.DynamicType dynamicType){
        mData = dynamicType;
    }
    public DynamicTypeBean.DynamicType getMData() {
        return mData;
    }
    /**
     * Shared by getAlarms and getAllAlarms: each call clears and refills this same instance, so a
     * list returned earlier changes on the next call.
     */
    ArrayList<AlarmTypeBean> localTypes = new ArrayList <>();

    /**
     * With no selection or the id 0 selection, returns one bean per non-zero entry in the adapter
     * data; for example ids 0, 1, 2 give beans for 1 and 2. Any other selection yields just its
     * own bean.
     */
    public ArrayList <AlarmTypeBean> getAlarms(){
        localTypes.clear();

        if(mData == null || mData.getId() == 0){
            List<DynamicTypeBean.DynamicType> data = myAdapter.getData();
            for(DynamicTypeBean.DynamicType type : data){
                if(type.getId() == 0)
                    continue;

                AlarmTypeBean bean = new AlarmTypeBean();
                bean.setAlarmType(type.getAlarmType());
                bean.setSubAlarmType(type.getSubAlarmType());
                localTypes.add(bean);
            }
            return localTypes;
        }
        AlarmTypeBean bean = new AlarmTypeBean();
            bean.setAlarmType(mData.getAlarmType());
            bean.setSubAlarmType(mData.getSubAlarmType());
            localTypes.add(bean);
            return localTypes;
    }
    /**
     * Always expands the whole list like the id 0 case, whatever is selected; id 0 entries are
     * skipped.
     */
    public ArrayList <AlarmTypeBean> getAllAlarms(){
        localTypes.clear();

            List<DynamicTypeBean.DynamicType> data = myAdapter.getData();
            for(DynamicTypeBean.DynamicType type : data){
                if(type.getId() == 0)
                    continue;

                AlarmTypeBean bean = new AlarmTypeBean();
                bean.setAlarmType(type.getAlarmType());
                bean.setSubAlarmType(type.getSubAlarmType());
                localTypes.add(bean);
            }
            return localTypes;
    }
    /**
     * A null argument is ignored. Otherwise it selects the type, reports it with isDismiss false
     * and redraws the check marks.
     */
    public void setCurremtType(DynamicTypeBean.DynamicType dynamicType) {
        if (dynamicType != null) {
            mData = dynamicType;
            if(filterClickListener != null){
                filterClickListener.onAlarmFilterClick(dynamicType, false);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    private class MyAdapter extends BaseRecyclerAdapter<DynamicTypeBean.DynamicType> {
        public MyAdapter(Context context, List<DynamicTypeBean.DynamicType> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, DynamicTypeBean.DynamicType item) {
            // 设备类型没有选择或 与设置中的布防项类型相等
            LogUtil.i("AlarmsFilterPopWindow","convert : name = " + item.getName() + " , id = " + item.getId());
            boolean selected;
            if(getMData() == null){
                if(item.getId()== 0){
                    selected = true;
                    setMData(item);
                }else {
                    selected = false;
                }
            }else {
                selected = getMData().getId() == item.getId();
            }
            ImageView iv_state_image = (ImageView) holder.getView(R.id.iv_state_image);
            if (selected) {
                iv_state_image.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                holder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color));
                iv_state_image.setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_text_view, item.getName());
        }
    }

    @Override
    public void onDismiss() {
        if(filterClickListener != null) {
            filterClickListener.onAlarmFilterDismiss();
        }
    }

    public interface OnAlarmFilterClickListener{
        /**
         * isDismiss is true only from onItemClick, which then closes the window.
         */
        void onAlarmFilterClick(DynamicTypeBean.DynamicType bean, boolean isDismiss);
        void onAlarmFilterDismiss();
    }

    private OnAlarmFilterClickListener filterClickListener = null;

    public void setDevFilterClickListener(OnAlarmFilterClickListener lister){
        this.filterClickListener = lister;
    }
}
