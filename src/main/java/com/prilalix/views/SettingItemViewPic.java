/*
 * A settings row that inflates a layout with left and right text and images and fills them from
 * XML attributes. The right text can be swapped for a progress spinner. showProgress hides the
 * right text, shows the bar and, until the first hideProgress, posts a main-thread timeout that
 * runs hideProgress after 15 seconds. Once hideProgress or setRightText sets the shared finished
 * flag, later showProgress calls still show the bar but schedule no timeout.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class SettingItemViewPic extends RelativeLayout{
	private TextView tv_left;
	private TextView tv_right;
	private ProgressBar progressBar;
	private ImageView iv_left;
	private ImageView iv_right;

	private String left, right;
	private int image, rightImage;
	/**
	 * Only hideProgress sets this, and nothing here clears it, so it stays true after the first
	 * hide.
	 */
	private boolean finished = false;

	private Handler mHandler = null;
	/**
	 * Timeout body: it only hides the bar if no hide has happened yet.
	 */
	private Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			if (!finished)
			hideProgress();
		}
	};

	public SettingItemViewPic(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes are read by index: 2 is the left image, 3 the left text, 4 the right text
		// and 5 the right image.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.combinationView);

		left = array.getString(3);
		right = array.getString(4);
		// -1 marks a missing image attribute, and the checks further down skip setImageResource
		// for it.
		image = array.getResourceId(2,
				-1);// 默认值为：-1
		rightImage = array.getResourceId(5, -1);
		array.recycle();

		// Passing this as the parent attaches the children to this row, so the findViewById calls
		// below find them.
		LayoutInflater.from(context).inflate(R.layout.setting_item_view_pic, this);
		tv_left = (TextView) findViewById(R.id.tv_left);
		tv_right = (TextView) findViewById(R.id.tv_right);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		iv_right = (ImageView) findViewById(R.id.iv_right);
		progressBar = (ProgressBar) findViewById(R.id.progress_image);
		if (left != null) {
			tv_left.setText(left);
		}
		if (right != null) {
			tv_right.setText(right);
		}
		if (image != -1) {
			iv_left.setImageResource(image);
		}
		if (rightImage != -1) {
			iv_right.setImageResource(rightImage);
		}
	}
	public void showProgress() {
		tv_right.setVisibility(GONE);
		progressBar.setVisibility(VISIBLE);

		// After a hide, a showProgress call shows the bar with no timeout, and it stays visible
		// until a caller hides it.
		if (finished)
			return;

		if (mHandler == null){
			mHandler = new Handler(Looper.getMainLooper());
		}

		// Each call made before the first hide posts another copy of the timeout, 15000 ms after
		// that call.
		mHandler.postDelayed(mRunable, 15000);
	}
	public void hideProgress() {
		finished = true;
		progressBar.setVisibility(GONE);
		tv_right.setVisibility(VISIBLE);
	}
	public void setRightVisibility(int visible) {
		iv_right.setVisibility(visible);
	}
	public void setLeftText(String text) {
		tv_left.setText(text);
	}
	/**
	 * 设置文本
	 *
	 * @param text
	 */
	public void setRightText(String text) {
		// The spinner is replaced by the new text, and any pending timeout then finds finished set
		// and does nothing.
		hideProgress();
		tv_right.setVisibility(VISIBLE);
		tv_right.setText(text);
	}
	/**
	 * 获取右边内容
	 *
	 * @return
	 */
	public String getRightText() {
		return tv_right.getText().toString();
	}
	public void setTextColor(int color) {tv_left.setTextColor(color);}

	public void setLeftImg(int id){iv_left.setImageResource(id);}

	public void setRightTextColor(int color) {tv_right.setTextColor(color);}
}
