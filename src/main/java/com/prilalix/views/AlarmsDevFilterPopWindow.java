/*
 * Top-anchored device filter popup. setData puts a synthetic "all devices" row in front of the
 * caller's devices, keeps the previous selection by serial number when it is still present, and
 * reports the result to the listener without a tap. MyAdapter highlights the selected row. A tap
 * on a row changes the selection, notifies the listener and dismisses the popup, and each
 * dismissal also fires onDevFilterDismiss. getSelectSnNotNull and getSelectIds turn the selection
 * into the serial numbers or ids to filter by, expanding "all devices" to every listed device.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlarmsDevFilterPopWindow extends PopupWindow implements OnRecyclerItemClickListener, PopupWindow.OnDismissListener {
    /**
     * Marker serial number of the synthetic "all devices" row. The selection getters read it as
     * "every real device".
     */
    public static final String COUNTERFEIT_SN = "COUNTERFEIT_SN";
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private RecyclerView mRecycler;
    private MyAdapter myAdapter;
    /**
     * The same list object is given to the adapter in initRecycler, and setData rebuilds it with
     * the marker row at index 0.
     */
    private List<DevicesBean> mFilterList = new ArrayList<>();
    /**
     * Current selection. It stays null until setData runs, or until convert binds the marker row
     * while nothing is selected.
     */
    private DevicesBean mData;
    private String TAG = AlarmsDevFilterPopWindow.class.getSimpleName();
    /**
     * Reused result buffers: each getter clears and refills the same instance, so a list returned
     * earlier changes on the next call.
     */
    ArrayList<String> localSns = new ArrayList<>();
    ArrayList<String> localIds = new ArrayList<>();
    private OnDevFilterClickListener devFilterClickListener = null;

    public AlarmsDevFilterPopWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInflater = layoutInflater;
        View contentView = layoutInflater.inflate(R.layout.dlg_alarms_filter_pop, null);
        this.mContentView = contentView;
        this.mRecycler = (RecyclerView) contentView.findViewById(R.id.m_recycler);
        initRecycler();
        setContentView(this.mContentView);
        // Starting height of 240dp, which setData replaces with a height based on the row count.
        int dip2px = DensityUtil.dip2px(context, 240.0f);
        setWidth(-1);
        setHeight(dip2px);
        setAnimationStyle(R.style.anim_pop_top_to_bottombar);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtil.i("AlarmsDevFilterPopWindow", "setTouchInterceptor : " + (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE));
                // Consuming ACTION_OUTSIDE keeps outside touches from passing through while the
                // popup closes.
                return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setOnDismissListener(this);
    }

    /**
     * Rebuilds the rows, restores the selection and resizes the popup. For example, with a
     * previous selection "A" and new devices [B, C], "A" is not found, so the selection becomes
     * the "all devices" row and the listener gets it with fromClick false.
     */
    public void setData(List<DevicesBean> list) {
        LogUtil.i("AlarmsFragment", "-- setData  AlarmsDevFilterPopWindow --");
        this.mFilterList.clear();
        DevicesBean devicesBean = new DevicesBean();
        devicesBean.setDev_name(this.mContext.getString(R.string.all_device));
        devicesBean.setSn(COUNTERFEIT_SN);
        this.mFilterList.add(devicesBean);
        this.mFilterList.addAll(list);
        DevicesBean defaultBean = this.mFilterList.get(0);
        Iterator<DevicesBean> it = this.mFilterList.iterator();
        // Keep the current selection if it is still listed, otherwise fall back to the "all devices" entry
        boolean found = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            DevicesBean next = it.next();
            DevicesBean current = this.mData;
            if (current != null) {
                if (next.getSn().equals(current.getSn())) {
                    // The selection is swapped for the matching object from the new list, so later
                    // reads see the latest device fields.
                    this.mData = next;
                    found = true;
                    break;
                }
            } else if (COUNTERFEIT_SN.equals(next.getSn())) {
                // With no previous selection the loop stops on the marker row, which is always
                // first, so the default is "all devices".
                defaultBean = next;
                break;
            }
        }
        if (!found) {
            this.mData = defaultBean;
        }
        OnDevFilterClickListener onDevFilterClickListener = this.devFilterClickListener;
        // fromClick false lets the listener tell this refresh apart from a user tap.
        if (onDevFilterClickListener != null) {
            onDevFilterClickListener.onDevFilterClick(this.mData, false);
        }
        // The list always has at least the marker row. Fewer than 5 rows get 45dp each (4 rows
        // gives 180dp); 5 or more are capped at 225dp, five rows tall, and the list scrolls.
        int size = this.mFilterList.size();
        if (size < 5) {
            int dip2px = DensityUtil.dip2px(this.mContext, (float) (size * 45));
            setWidth(-1);
            setHeight(dip2px);
        } else {
            int dip2px = DensityUtil.dip2px(this.mContext, 225.0f);
            setWidth(-1);
            setHeight(dip2px);
        }
        this.myAdapter.setData(this.mFilterList);
    }

    /**
     * Binds one row: the device name, a check mark and a tinted icon when the row's serial number
     * matches the selection, plain grey styling otherwise.
     */
    private class MyAdapter extends BaseRecyclerAdapter<DevicesBean> {
        public MyAdapter(Context context, List<DevicesBean> list, int layoutResId) {
            super(context, list, layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DevicesBean devicesBean) {
            boolean selected;
            LogUtil.i("AlarmsDevFilterPopWindow", "convert : name = " + devicesBean.getDev_name() + " , sn = " + devicesBean.getSn());
            // With no selection yet, binding the marker row selects it as a side effect, so "all
            // devices" shows as checked by default.
            if (AlarmsDevFilterPopWindow.this.getMData() == null) {
                if (AlarmsDevFilterPopWindow.COUNTERFEIT_SN.equals(devicesBean.getSn())) {
                    AlarmsDevFilterPopWindow.this.setMData(devicesBean);
                    selected = true;
                } else {
                    selected = false;
                }
            } else if (AlarmsDevFilterPopWindow.this.getMData().getSn().equals(devicesBean.getSn())) {
                selected = true;
            } else {
                selected = false;
            }
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_state_image);
            if (selected) {
                // Unselected rows are INVISIBLE, not GONE, so they keep the check mark's space
                // and stay aligned.
                imageView.setVisibility(View.VISIBLE);
                baseViewHolder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(AlarmsDevFilterPopWindow.this.mContext, R.color.style_blue_2_color));
                // Device type codes pick the highlighted icon variant. Codes 3, 5 and any code not
                // listed share the generic icon.
                if (devicesBean.getType() == 1 || devicesBean.getType() == 6) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_n2_pre);
                } else if (devicesBean.getType() == 2) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_doorbell_pre);
                } else if (devicesBean.getType() == 3 || devicesBean.getType() == 5) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_other_pre);
                } else if (devicesBean.getType() == 4) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_nvr_pre);
                } else if (devicesBean.getType() == 7 || devicesBean.getType() == 8) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_yuntai_pre);
                } else if (devicesBean.getType() == 9) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_box_pre);
                } else if (devicesBean.getType() == 10) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_two_pre);
                } else if (devicesBean.getType() == 13 || devicesBean.getType() == 34) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_ptz_pre);
                } else if (devicesBean.getType() == 16) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_gunlock_pre);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_other_pre);
                }
            } else {
                baseViewHolder.setTextColor(R.id.tv_text_view, ContextCompat.getColor(AlarmsDevFilterPopWindow.this.mContext, R.color.style_gray_2_text_color_dark));
                imageView.setVisibility(View.INVISIBLE);
                // The same type mapping as the selected branch, using the non-highlighted icon
                // variants.
                if (devicesBean.getType() == 1 || devicesBean.getType() == 6) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_n2);
                } else if (devicesBean.getType() == 2) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_doorbell);
                } else if (devicesBean.getType() == 3 || devicesBean.getType() == 5) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_other);
                } else if (devicesBean.getType() == 4) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_nvr);
                } else if (devicesBean.getType() == 7 || devicesBean.getType() == 8) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_yuntai);
                } else if (devicesBean.getType() == 9) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_box);
                } else if (devicesBean.getType() == 10) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_two);
                } else if (devicesBean.getType() == 13 || devicesBean.getType() == 34) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_ptz);
                } else if (devicesBean.getType() == 16) {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_gunlock);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_dev_type, R.mipmap.home_icon_other);
                }
            }
            baseViewHolder.setText(R.id.tv_text_view, devicesBean.getDev_name());
        }
    }

    private void initRecycler() {
        this.mRecycler.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The adapter is built over mFilterList while it is still empty; rows appear only after
        // setData.
        MyAdapter adapter = new MyAdapter(this.mContext, this.mFilterList, R.layout.item_dlg_dev_filter_pop);
        this.myAdapter = adapter;
        this.mRecycler.setAdapter(adapter);
        this.myAdapter.openLoadAnimation(false);
        this.myAdapter.setOnRecyclerItemClickListener(this);
    }

    public void setMData(DevicesBean devicesBean) {
        this.mData = devicesBean;
    }

    public DevicesBean getMData() {
        return this.mData;
    }

    /**
     * The listener gets the tapped device with fromClick true, then the rows redraw and the popup
     * closes. Closing then fires onDismiss, so the click callback always comes before
     * onDevFilterDismiss.
     */
    public void onItemClick(View view, int position) {
        DevicesBean data = this.myAdapter.getItem(position);
        this.mData = data;
        OnDevFilterClickListener onDevFilterClickListener = this.devFilterClickListener;
        if (onDevFilterClickListener != null) {
            onDevFilterClickListener.onDevFilterClick(data, true);
        }
        this.myAdapter.notifyDataSetChanged();
        dismiss();
    }

    public interface OnDevFilterClickListener {
        void onDevFilterClick(DevicesBean devicesBean, boolean fromClick);

        void onDevFilterDismiss();
    }

    /**
     * Serial numbers to filter by. For rows [all, A, B], selecting "all" (or having no selection)
     * returns [A, B], leaving out the marker row, while selecting B returns [B].
     */
    public ArrayList<String> getSelectSnNotNull() {
        this.localSns.clear();
        DevicesBean devicesBean = this.mData;
        if (devicesBean == null || COUNTERFEIT_SN.equals(devicesBean.getSn())) {
            for (DevicesBean bean : myAdapter.getData()) {
                if (!COUNTERFEIT_SN.equals(bean.getSn())) {
                    this.localSns.add(bean.getSn());
                }
            }
        } else {
            this.localSns.add(this.mData.getSn());
        }
        return this.localSns;
    }

    /**
     * Same expansion as getSelectSnNotNull, but collects device ids, and logs the result as JSON.
     */
    public ArrayList<String> getSelectIds() {
        this.localIds.clear();
        DevicesBean devicesBean = this.mData;
        if (devicesBean == null || COUNTERFEIT_SN.equals(devicesBean.getSn())) {
            for (DevicesBean bean : myAdapter.getData()) {
                if (!COUNTERFEIT_SN.equals(bean.getSn())) {
                    this.localIds.add(bean.getId());
                }
            }
        } else {
            this.localIds.add(this.mData.getId());
        }
        LogUtil.i(this.TAG, "localIds : " + new Gson().toJson(this.localIds));
        return this.localIds;
    }

    /**
     * Runs on every dismissal, whether from a row tap, an outside touch or the back key.
     */
    public void onDismiss() {
        OnDevFilterClickListener onDevFilterClickListener = this.devFilterClickListener;
        if (onDevFilterClickListener != null) {
            onDevFilterClickListener.onDevFilterDismiss();
        }
    }

    /**
     * Set this before calling setData so the listener also gets setData's restored selection.
     */
    public void setDevFilterClickListener(OnDevFilterClickListener onDevFilterClickListener) {
        this.devFilterClickListener = onDevFilterClickListener;
    }
}
