/*
 * Shows a horizontal strip of devices in a popup so the user can pick one, and reports the pick to
 * an OnDevFilterClickListener. setData refills mFilterList, resolves which entry is selected and
 * sizes the popup to fit the strip. Tapping an item replaces the selection, notifies the listener
 * with click set to true and dismisses, which in turn fires onDevFilterDismiss. An entry whose sn
 * equals COUNTERFEIT_SN stands for all devices, and getSelectSn expands it into every real serial
 * number.
 */
package com.prilalix.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiDevPopWindow extends PopupWindow implements OnRecyclerItemClickListener, PopupWindow.OnDismissListener {
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private RecyclerView mRecycler;

    /**
     * Currently selected device. It may be null until setData or convert picks one, and setData
     * swaps it for the matching object from the new list.
     */
    private DevicesBean mData;
    private int screenWidth = 0;
    /**
     * The same list instance is handed to the adapter in initRecycler, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DevicesBean> mFilterList = new ArrayList<>();

    private MyAdapter myAdapter;
    /**
     * Reused result list for getSelectSn. Each call clears it, so a list returned earlier changes
     * under the caller.
     */
    ArrayList<String> localSns = new ArrayList<String>();

    public static final String COUNTERFEIT_SN = "COUNTERFEIT_SN";

    private OnDevFilterClickListener devFilterClickListener = null;

    public MultiDevPopWindow(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.dlg_ulti_dev_pop,null);
        mRecycler = (RecyclerView) mContentView.findViewById(R.id.m_recycler);

        initRecycler();

        setContentView(mContentView);

        // Despite the variable name this is the popup height: 65 dp converted to pixels. The width
        // stays wrap-content until setData computes it.
        int width = DensityUtil.dip2px(mContext, 65);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(width);

        screenWidth = getScreenWidth();
        setAnimationStyle(R.style.anim_pop_rightbar);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);

        // Consumes ACTION_OUTSIDE events and lets every other event through to the content.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i("AlarmsDevFilterPopWindow", "setTouchInterceptor : " + (event.getAction() == MotionEvent.ACTION_OUTSIDE));
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        setOnDismissListener(this);
    }

    private int getScreenWidth() {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm); // 获取分辨率宽度
        int dwidth = dm.widthPixels;
        int dheight = dm.heightPixels;
        return dwidth > dheight ? dwidth : dheight; // 返回较长一边的分辨率
    }

    /**
     * datas must hold at least one element: its first item is the default selection, and get(0)
     * throws on an empty list.
     */
    public void setData(List<DevicesBean> datas) {
        LogUtil.i("AlarmsFragment", "-- setData  AlarmsDevFilterPopWindow --");
        mFilterList.clear();
        mFilterList.addAll(datas);
        DevicesBean bean = datas.get(0);
        boolean findSn = false;
        if (mData != null) {
            // When an earlier selection exists, it is looked up by sn and the object from the new
            // list is adopted. If that sn is gone, the whole list has been scanned, so the
            // fallback is the last COUNTERFEIT_SN entry, or the first item if there is none. With
            // no earlier selection, the first item is used.
            for (DevicesBean devicesBean : mFilterList) {
                if (devicesBean.getSn().equals(mData.getSn())) {
                    mData = devicesBean;
                    findSn = true;
                    break;
                } else if (COUNTERFEIT_SN.equals(devicesBean.getSn()))
                    bean = devicesBean;
            }
        }
        if (!findSn) {
            mData = bean;
        }
        // Passes click false here and true in onItemClick, so the listener can tell a data refresh
        // from a user tap.
        if (devFilterClickListener != null)
            devFilterClickListener.onDevFilterClick(mData, false);

        int devNums = mFilterList.size();
        // Width in dp is 66 per device plus 54, e.g. 3 devices give 3*66+54 = 252 dp, before
        // conversion to pixels.
        int w = devNums * 66 + 54;
        int width = DensityUtil.dip2px(mContext, w);
        LogUtil.i("MultiDevPopWindow", "width : " + width);
        LogUtil.i("MultiDevPopWindow", "screenWidth : " + screenWidth);
        // Caps the width at 100 pixels less than the longer screen side; past that, the horizontal
        // RecyclerView scrolls instead.
        if (width < screenWidth - 100) {
            setWidth(width);
        } else {
            setWidth(screenWidth - 100);
        }
        myAdapter.setData(mFilterList);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        myAdapter = new MyAdapter(mContext, mFilterList, R.layout.item_multi_dev_pop);
        mRecycler.setAdapter(myAdapter);
        myAdapter.openLoadAnimation(false);
        myAdapter.setOnRecyclerItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The selection is set before the listener runs, so getMData and getSelectSn inside the
        // callback already return the tapped device.
        DevicesBean bean = myAdapter.getItem(position);
        mData = bean;
        if (devFilterClickListener != null)
            devFilterClickListener.onDevFilterClick(bean, true);
        // Rebinds every row so convert sees the new selection. dismiss then triggers onDismiss, so
        // onDevFilterDismiss follows onDevFilterClick.
        myAdapter.notifyDataSetChanged();
        dismiss();
    }

    public void setMData(DevicesBean mData) {
        this.mData = mData;
    }

    public DevicesBean getMData() {
        return mData;
    }

    /**
     * With no selection, or the all-devices entry selected, returns every sn in the adapter's data
     * except COUNTERFEIT_SN; otherwise returns only the selected sn. E.g. data [COUNTERFEIT_SN, A,
     * B] with that entry selected yields [A, B].
     */
    public ArrayList<String> getSelectSn() {
        localSns.clear();
        if (mData == null || COUNTERFEIT_SN.equals(mData.getSn())) {
            List<DevicesBean> currFilterList = myAdapter.getData();
            for (DevicesBean bean : currFilterList) {
                if (!COUNTERFEIT_SN.equals(bean.getSn())) {
                    localSns.add(bean.getSn());
                }
            }
        } else {
            localSns.add(mData.getSn());
        }
        return localSns;
    }

    @Override
    public void onDismiss() {
        if (devFilterClickListener != null)
            devFilterClickListener.onDevFilterDismiss();
    }

    public interface OnDevFilterClickListener {
        void onDevFilterClick(DevicesBean bean, boolean Click);

        void onDevFilterDismiss();
    }

    public void setDevFilterClickListener(OnDevFilterClickListener devFilterClickListener) {
        this.devFilterClickListener = devFilterClickListener;
    }

    /**
     * Binds a name and picture per row, and makes the COUNTERFEIT_SN entry the selection when none
     * is set yet, so binding alone can change the selection.
     */
    private class MyAdapter extends BaseRecyclerAdapter<DevicesBean> {

        public MyAdapter(Context mContext, List<DevicesBean> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, DevicesBean item) {
            LogUtil.i("AlarmsDevFilterPopWindow", "convert : name = " + item.getDev_name() + " , sn = " + item.getSn());
            if (getMData() == null) {
                if (COUNTERFEIT_SN.equals(item.getSn()))
                    setMData(item);
            } else if (getMData().getSn().equals(item.getSn())) {
            }
            holder.setText(R.id.tv_dev_name, item.getDev_name());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_perImage);
            String logo = item.getLogo();
            // The picture path is stored under cutoPic keyed by sn, or, for type 4 devices, under
            // local keyed by sn plus channels.
            String cutoPic_new = SharedPreferUtils.read("cutoPic", item.getSn(), "");
            if (item.getType() == 4) {
                cutoPic_new = SharedPreferUtils.read("local", item.getSn() + item.getChannels(), "");
            }
            // Falls back to the device logo when no path is stored or the stored file no longer
            // exists.
            if (TextUtils.isEmpty(cutoPic_new)) {
                GlideUtil.getInstance().loadNewDevNOCrop(mContext, imageView, logo);
            } else {
                File cutoPic_new_file = new File(cutoPic_new);
                if (cutoPic_new_file.exists()) {
                    GlideUtil.getInstance().loadDevC(mContext, imageView, cutoPic_new);
                } else {
                    GlideUtil.getInstance().loadNewDevNOCrop(mContext, imageView, logo);
                }
            }
        }
    }
}
