/*
 * Wraps a full-width popup, 56 dp tall, that offers a single delete action at a given place on
 * screen. Taps on the delete view and dismissal of the popup are both forwarded to one optional
 * listener. Before showing it, the caller sets that listener and calls `showAtLocation`; `dismiss`
 * closes it through the popup subclass.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

import java.lang.reflect.Method;

public class PerLocalModifyWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {
    Context mContext;
    private LayoutInflater mInflater;
    /**
     * Height comes from converting 56 dp with `DensityUtil.dip2px`; width matches the parent.
     */
    private  BaseNoDisappearPop mPopWindow;
    private TextView tvDelMark;
    /**
     * Optional; while it is null, clicks and dismissals are ignored.
     */
    private OnPerPointDelLinstener itemLinstener;

    public PerLocalModifyWindow(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.pop_per_local_modify, null,
                false);
        int screenHeight = DensityUtil.dip2px(mContext,56.0F);
        mPopWindow = new BaseNoDisappearPop(view,ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
        // A transparent background drawable, together with outside-touchable, lets `PopupWindow`
        // react to touches outside its bounds.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
        setPopupWindowTouchModal(mPopWindow, false);
        tvDelMark =(TextView) view.findViewById(R.id.tv_del);
        tvDelMark.setOnClickListener(this);
        mPopWindow.setOnDismissListener(this);
    }

    /**
     * `setTouchModal` is not public on `PopupWindow`, so it is called by reflection. Any failure
     * is printed and ignored, leaving the popup's default modality in place. Called here with
     * false, so the popup is not touch-modal.
     */
    private void setPopupWindowTouchModal(PopupWindow popupWindow,
                                          boolean touchModal) {
        if (null == popupWindow) {
            return;
        }
        Method method;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showAtLocation(View parent, int gravity, int x, int y) {

        mPopWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Goes through `dismiss2` on the popup subclass rather than the plain `dismiss`.
     */
    public void dismiss() {
        mPopWindow.dismiss2();
    }

    @Override
    public void onClick(View v) {
        if (null == itemLinstener) {
            return;
        }
        // Only the delete view reports a tap; it does not close the popup by itself.
        if (v.getId() == R.id.tv_del) {
            itemLinstener.onDelPerPoint();
        }

    }

    public interface OnPerPointDelLinstener {
        public void onDelPerPoint();

        public void onPerPointPopDismiss();
    }

    @Override
    public void onDismiss() {
        if (null != itemLinstener) {
            itemLinstener.onPerPointPopDismiss();
        }
    }

    /**
     * 设置按钮监听
     */
    public void setOnPerPointDelLinstener(OnPerPointDelLinstener itemsOnClick) {
        this.itemLinstener = itemsOnClick;
    }

}
