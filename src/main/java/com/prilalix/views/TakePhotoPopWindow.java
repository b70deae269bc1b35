/*
 * Wraps a focusable PopupWindow that offers two actions, taking a photo or selecting one, and
 * reports the choice to an OnSelectedListener as index 0 or 1. Choosing an action dismisses the
 * popup. Every dismissal, whether by a choice or by a touch outside, calls onTakePhotoPopDismiss.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;

public class TakePhotoPopWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

	public interface OnSelectedListener {
		public void OnSelected(View v, int index);
        void onTakePhotoPopDismiss();
	}

	private LayoutInflater mInflater;
	private PopupWindow mPopWindow;
	private Context mContext;
	private TextView btnTakePhoto;
	private TextView btnSelectPhoto;
	OnSelectedListener itemLinstener;

	public TakePhotoPopWindow(Context ctx, OnSelectedListener listener) {
		this.mContext = ctx;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menu = mInflater.inflate(R.layout.pop_take_photo, null, false);
		// 根据屏幕分辨率适配popWindow的大小
		int height = DensityUtil.dip2px(mContext, 110);
		mPopWindow = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
		// A non-null background together with outside-touchable lets a touch outside the popup
		// dismiss it.
		mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mPopWindow.setAnimationStyle(R.style.anim_pop_bottombar);
		mPopWindow.setOutsideTouchable(true);
		mPopWindow.setTouchable(true);
		this.itemLinstener = listener;
		btnTakePhoto = menu.findViewById(R.id.btn_takePhoto);
		btnSelectPhoto = menu.findViewById(R.id.btn_selectPhoto);

		btnTakePhoto.setOnClickListener(this);
		btnSelectPhoto.setOnClickListener(this);


		mPopWindow.setOnDismissListener(this);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		mPopWindow.showAtLocation(parent, gravity, x, y);
	}

	public boolean isShowing() {
		if (mPopWindow == null)
			return false;
		else
			return mPopWindow.isShowing();
	}

	@Override
	public void onClick(View v) {
		// Without a listener, clicks neither report nor dismiss, and the popup stays open.
		if (itemLinstener != null) {
			if (v.getId() == R.id.btn_takePhoto) {
				itemLinstener.OnSelected(v, 0);
				// OnSelected runs before dismiss, so the listener sees the choice first and then
				// receives onTakePhotoPopDismiss.
				mPopWindow.dismiss();
			} else if (v.getId() == R.id.btn_selectPhoto) {
				itemLinstener.OnSelected(v, 1);
				mPopWindow.dismiss();
			}
		}
	}

	@Override
	public void onDismiss() {
		if (itemLinstener != null) {
			itemLinstener.onTakePhotoPopDismiss();
		}
	}
}
