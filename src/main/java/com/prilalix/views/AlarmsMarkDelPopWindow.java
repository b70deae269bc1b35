/*
 * Shows a full-width 56dp bottom bar with two actions, mark as read and delete, inside a
 * BaseNoDisappearPop. Taps on the two layouts and the window's dismissal are forwarded to
 * OnMarkDelItemLinstener. The popup's touch-modal mode is switched off by reflection, so touches
 * outside it reach the windows beneath.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

import java.lang.reflect.Method;

public class AlarmsMarkDelPopWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private LinearLayout llMarkReadLay;
    private LinearLayout llDelLay;

    private Context mContext;
    private BaseNoDisappearPop mPopWindow;
    private LayoutInflater mInflater;

    public AlarmsMarkDelPopWindow(Context mContext) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.dlg_alarms_mark_del_pop, null, false);
        int popupHeight = DensityUtil.dip2px(mContext,56);
        mPopWindow = new BaseNoDisappearPop(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
        // Called before show; any lookup or invoke failure is only printed, and the window then
        // keeps its default touch-modal behavior.
        setPopupWindowTouchModal(mPopWindow, false);

        llMarkReadLay = (LinearLayout) contentView.findViewById(R.id.ll_mark_read_lay);
        llDelLay = (LinearLayout) contentView.findViewById(R.id.ll_del_lay);

        llMarkReadLay.setOnClickListener(this);
        llDelLay.setOnClickListener(this);
        mPopWindow.setOnDismissListener(this);
    }

    /**
     * 将PopupWindow的touchModal设为false，点击外部的区域不隐藏
     *
     */
    private void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (null == popupWindow) {
            return;
        }
        Method method;
        try {
            // setTouchModal is not public on PopupWindow, so it is found with getDeclaredMethod
            // and made accessible before the call.
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAtLocation(View v, int gravity, int x, int y) {
        mPopWindow.showAtLocation(v, gravity, x, y);
    }

    /**
     * Closes through BaseNoDisappearPop.dismiss2 rather than dismiss, and the OnDismissListener
     * set in the constructor is still the one registered.
     */
    public void dismiss() {
        mPopWindow.dismiss2();
    }

    public boolean isShowing() {
        if (mPopWindow == null) {
            return false;
        }
        return mPopWindow.isShowing();
    }

    private OnMarkDelItemLinstener itemLinstener;

    /**
     * Taps are dropped while no listener is set. The view id picks the callback, and the bar stays
     * open after either action.
     */
    @Override
    public void onClick(View v) {
        if(itemLinstener == null)
            return;
        if(v.getId() == R.id.ll_mark_read_lay){
            itemLinstener.onModifyState();
        }else if(v.getId() == R.id.ll_del_lay){
            itemLinstener.onDelAlarms();
        }
    }

    @Override
    public void onDismiss() {
        if(itemLinstener != null){
            itemLinstener.onMarkPopDismiss();
        }
    }

    public interface OnMarkDelItemLinstener {
        void onModifyState();

        void onDelAlarms();

        void onMarkPopDismiss();
    }


    public void setMarkDelItemLinstener(OnMarkDelItemLinstener listener) {
        itemLinstener = listener;
    }
}
