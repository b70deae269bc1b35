/*
 * A Button can draw extra text at a given position and switch its background colour while pressed.
 * It can also place a drawable above or to the left of its label.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.dortavio.camera.R;

public class XButton extends Button {
	private Paint mPaint = null;
	private int mDownBmpId;
	private int mUpBmpId;
	private String mText;
	private int mX;
	private int mY;
	
	public XButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public XButton(Context context) {
		super(context);
	}
	
	/**
	 * A new Paint is created on each call. Until this is called, mPaint stays null and onDraw adds
	 * no text.
	 */
	public void onSetText(String str, int x, int y, int size, int color) {
		mPaint = new Paint();
		mPaint.setTextSize(size);
		mPaint.setColor(color);
		mText = str;
		mX = x;
		mY = y;
	}
	
	public void onSetBmp(int down, int up) {
		mDownBmpId = down;
		mUpBmpId = up;
	}
	//添加在top上
	public void setImageDrawable(int resId) {
		// Behaves the same as setImageDrawableTop.
		this.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
	}

	//添加到左侧
	public void setImageDrawableLeft(int resId){
		this.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId),null,null,null);
	}

	public void setImageDrawableTop(int resId){
		this.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
	}


	
	@Override
    public void onDraw(Canvas canvas) {
		if (null != mPaint) {
			// The custom text is drawn before super.onDraw, so the button's own content is painted
			// over it.
			canvas.drawText(mText, mX, mY, mPaint);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			setBackgroundColor(getResources().getColor(R.color.style_bright_color));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release, the colour is set and then the background alpha is set to 0, which
			// leaves it fully transparent.
			setBackgroundColor(0x90ffffff);
			getBackground().setAlpha(0);
		}
		// Returning the superclass result keeps the normal press and click handling.
		return super.onTouchEvent(event);
	}
}
