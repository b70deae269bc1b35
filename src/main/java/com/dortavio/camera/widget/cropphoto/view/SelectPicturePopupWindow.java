/*
 * Presents a three-button action sheet as a dialog pinned to the bottom of the screen and reports
 * which button was tapped. The constructor inflates the button layout, places the dialog window
 * and wires every button to onClick. Callers create it, set a listener, then call showPopupWindow.
 * Each click dismisses the dialog first and then passes the clicked view and its position to the
 * listener. With no listener set, a click only closes the sheet.
 */
package com.dortavio.camera.widget.cropphoto.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class SelectPicturePopupWindow implements OnClickListener {
	private Dialog mainDlg;
	private TextView takePhotoBtn, pickPictureBtn, cancelBtn;
	private OnSelectedListener mOnSelectedListener;

	public interface OnSelectedListener {
		void OnSelected(View view, int position);
	}

	public SelectPicturePopupWindow(Context context) {
		mainDlg = new Dialog(context, R.style.ActionSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.new_uploadphoto_items, null);
		// A minimum width far beyond any screen lets the sheet widen as far as the dialog window
		// allows.
		ll.setMinimumWidth(10000);
		takePhotoBtn = (TextView) ll.findViewById(R.id.take_photo);
		pickPictureBtn = (TextView) ll.findViewById(R.id.from_photo);
		cancelBtn = (TextView) ll.findViewById(R.id.cancel_upload);

		// Bottom gravity and offsets are written into the window attributes and applied through
		// onWindowAttributesChanged, which anchors the sheet at the lower edge.
		WindowManager.LayoutParams wmParams = mainDlg.getWindow().getAttributes();
		wmParams.x = 0;
		wmParams.y = -1000;
		wmParams.gravity = Gravity.BOTTOM;

		mainDlg.onWindowAttributesChanged(wmParams);
		// Touches outside the sheet do not close it.
		mainDlg.setCanceledOnTouchOutside(false);
		takePhotoBtn.setOnClickListener(this);
		pickPictureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		mainDlg.setContentView(ll);
	}

	public void showPopupWindow() {
		mainDlg.show();
	}

	public void dismissPopupWindow() {
		// The guard makes calls before show, or repeated calls, do nothing.
		if (mainDlg != null && mainDlg.isShowing()) {
			mainDlg.dismiss();
		}
	}

	/**
	 * Each button dismisses first, then reports position 0 for take photo, 1 for pick picture and
	 * 2 for cancel, along with the clicked view.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.take_photo:
				dismissPopupWindow();
				if (mOnSelectedListener != null) {
					mOnSelectedListener.OnSelected(v, 0);
				}
				break;
			case R.id.from_photo:
				dismissPopupWindow();
				if (mOnSelectedListener != null) {
					mOnSelectedListener.OnSelected(v, 1);
				}
				break;
			case R.id.cancel_upload:
				dismissPopupWindow();
				if (mOnSelectedListener != null) {
					mOnSelectedListener.OnSelected(v, 2);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Set this before showing; a null listener is allowed because onClick checks for it.
	 */
	public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
		mOnSelectedListener = onSelectedListener;
	}
}
