/*
 * Shows a bottom-anchored action sheet dialog with four share options and reports which one the
 * user tapped. The constructor inflates the layout, positions the dialog window and makes this
 * object the click listener for all four options. showPopupWindow and dismissPopupWindow open and
 * close the sheet. onClick dismisses the dialog and then passes the tapped view and an index to
 * the listener set through setOnSelectedListener: 0 for WeChat, 1 for message, 2 for QR code and 3
 * for email.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.cropphoto.view.SelectPicturePopupWindow;

public class ShareDevicePopWindow implements View.OnClickListener {
	private Dialog mainDlg;
	private TextView tvShareWeChat;
	private TextView tvShareMsg;
	private TextView tvShareQrCode;
	private TextView tvShareEmail;
	public ShareDevicePopWindow(Context context) {
		mainDlg = new Dialog(context, R.style.ActionSheet);

		LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.share_device_pop_items, null);
		// A minimum width far above any screen width makes the content ask for the widest size the
		// dialog window allows.
		layout.setMinimumWidth(10000);

		tvShareEmail = (TextView) layout.findViewById(R.id.tv_share_email);
		tvShareWeChat = (TextView) layout.findViewById(R.id.tv_share_wechat);
		tvShareMsg = (TextView) layout.findViewById(R.id.tv_share_msg);
		tvShareQrCode = (TextView) layout.findViewById(R.id.tv_share_qr_code);

		// Anchors the window to the bottom edge with no horizontal offset, and
		// onWindowAttributesChanged applies the edited attributes.
		WindowManager.LayoutParams wl = mainDlg.getWindow().getAttributes();
		wl.x = 0;
		wl.y = -1000;
		wl.gravity = Gravity.BOTTOM;
		mainDlg.onWindowAttributesChanged(wl);
		mainDlg.setCanceledOnTouchOutside(false);

		tvShareEmail.setOnClickListener(this);
		tvShareWeChat.setOnClickListener(this);
		tvShareMsg.setOnClickListener(this);
		tvShareQrCode.setOnClickListener(this);

		// This later call wins over the earlier false, so a touch outside the sheet cancels it.
		mainDlg.setCanceledOnTouchOutside(true);
		mainDlg.setContentView(layout);
	}
	public void showPopupWindow() {
		mainDlg.show();
	}

	public void dismissPopupWindow() {
		// The isShowing check lets this run after the sheet is already closed without calling
		// dismiss again.
		if (mainDlg != null && mainDlg.isShowing()) {
			mainDlg.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_share_wechat:
				// Each option closes the sheet before the listener runs; if no listener is set,
				// the tap only closes it.
				dismissPopupWindow();
				if (mOnSelectedListener != null)
					mOnSelectedListener.OnSelected(v, 0);
				break;
			case R.id.tv_share_msg:
				dismissPopupWindow();
				if (mOnSelectedListener != null)
					mOnSelectedListener.OnSelected(v, 1);
				break;
			case R.id.tv_share_qr_code:
				dismissPopupWindow();
				if (mOnSelectedListener != null)
					mOnSelectedListener.OnSelected(v, 2);
				break;
			case R.id.tv_share_email:
				dismissPopupWindow();
				if (mOnSelectedListener != null)
					mOnSelectedListener.OnSelected(v, 3);
				break;
			default:
				break;
		}
	}


	/**
	 * The callback type comes from SelectPicturePopupWindow, and it stays null until
	 * setOnSelectedListener is called.
	 */
	private SelectPicturePopupWindow.OnSelectedListener mOnSelectedListener;
	public void setOnSelectedListener(SelectPicturePopupWindow.OnSelectedListener onSelectedListener){
		this.mOnSelectedListener = onSelectedListener;
	}



	public interface OnSelectedListener {
		void OnSelected(View view, int select);
	}
}
