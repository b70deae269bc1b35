/*
 * Draws a slider of dots along one axis, with a circular knob that shows the current zoom as text,
 * and turns touches on it into a zoom value between minZoom and maxZoom. The constructor reads
 * styled attributes and builds the paints. onLayout sizes the cross axis, fixes the pixel range
 * MIN_ZOOM_PX..MAX_ZOOM_PX, and maps selectZoom onto CURRENT_ZOOM through setCurrentZoom.
 * onTouchEvent clamps the finger to that range, converts it back to selectZoom and notifies the
 * listener; onDraw paints from CURRENT_ZOOM and selectZoom. Pixel positions only mean something
 * after the view has been laid out with a nonzero size.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;

import com.dortavio.camera.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义缩放刻度控件
 */
public class ZoomView extends View {
	private String TAG = getClass().getSimpleName();

	/**
	 * Zoom range; the mappings divide by maxZoom - minZoom, so the two must differ.
	 */
	private int minZoom = 0;
	private int maxZoom = 3;
	/**
	 * Number of large dots; the track has (bigPointCount - 1) * 3 gaps, so every third dot is
	 * large.
	 */
	private int bigPointCount = 10;
	private int smallPointRadius = 2;
	private int bigPointRadius = 4;
	/**
	 * Knob radius in pixels; together with padding it sets both the inset at each end of the track
	 * and the auto-sized thickness.
	 */
	private int textCircleRadius = 18;
	private int padding = 5;
	/**
	 * Current zoom value, kept within minZoom..maxZoom by the constructor and setCurrentZoom;
	 * touch mapping can produce fractional values.
	 */
	private float selectZoom = 0;

	int defPaintColor = 0xFF999999;
	int selectPaintColor = 0xFF49A6F6;
	int textBgPaintColor = 0xFFFFFFFF;
	int textBdPaintColor = 0xFF49A6F6;
	int textPaintColor = 0xFF49A6F6;
	int zoomTextSize = 9;
	
	/**
	 * Pixel positions along the active axis: the two track ends and the knob centre. MIN_ZOOM_PX
	 * and MAX_ZOOM_PX stay 0 until onLayout runs.
	 */
	private float MIN_ZOOM_PX = 0;
	private float CURRENT_ZOOM = 0;
	private float MAX_ZOOM_PX = 0;
	/**
	 * Size requested by attributes; WRAP_CONTENT or 0 means onLayout picks the thickness from the
	 * knob size.
	 */
	private int ViewWidth =  ViewGroup.LayoutParams.WRAP_CONTENT;
	private int ViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * Source-only IntDef, so lint can check orientation arguments; it has no runtime effect.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef(value = { ZOOM_HORIZONTAL, ZOOM_VERTICAL })
	public @interface ZoomOrientation {
	}

	public final static int ZOOM_HORIZONTAL = 0;
	public final static int ZOOM_VERTICAL = 1;

	int zoomOrientation = 0;

	Paint defPaint, selectPaint, textBgPaint, textBdPaint, zoomTextPaint;

	private OnZoomChangedListener mListener;

	/**
	 * OnZoomChanged fires on each touch step that updates the knob; OnZoomChangedComplate fires
	 * when the finger lifts.
	 */
	public interface OnZoomChangedListener {
		void OnZoomChanged(float zoom);

		void OnZoomChangedComplate(float zoom);
	}

	public ZoomView(Context context) {
		this(context, null);
	}

	public ZoomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (attrs != null) {
			// Values are read by index into R.styleable.ZoomView, so each index must match the
			// order of attributes in that styleable.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZoomView);
			bigPointRadius = a.getDimensionPixelOffset(5, bigPointRadius);
			smallPointRadius = a.getDimensionPixelOffset(8, smallPointRadius);
			textCircleRadius = a.getDimensionPixelOffset(11, textCircleRadius);

			defPaintColor = a.getColor(12, defPaintColor);
			selectPaintColor = a.getColor(13, selectPaintColor);
			textBgPaintColor = a.getColor(10, textBgPaintColor);
			textBdPaintColor = a.getColor(9, selectPaintColor);

			zoomOrientation = a.getInt(1, zoomOrientation);
			minZoom = a.getInt(7, minZoom);
			maxZoom = a.getInt(6, maxZoom);
			bigPointCount = a.getInt(4, bigPointCount);

			// When attributes are given, missing size attributes fall back to 0 rather than
			// WRAP_CONTENT; onLayout treats both the same.
			selectZoom = a.getFloat(14, 0);
			ViewWidth = a.getDimensionPixelOffset(3, 0);
			ViewHeight = a.getDimensionPixelOffset(2, 0);
			zoomTextSize = a.getDimensionPixelSize(0, 12);
		}

		// Clamp the initial zoom, so a styled value outside the range starts at the nearest end.
		if (selectZoom < minZoom) {
			selectZoom = minZoom;
		} else if (selectZoom > maxZoom) {
			selectZoom = maxZoom;
		}

		// defPaint draws inactive dots, selectPaint active dots, textBgPaint fills the knob and
		// textBdPaint outlines it.
		defPaint = new Paint();
		defPaint.setStrokeWidth(2.0f);
		defPaint.setAntiAlias(true);
		defPaint.setStyle(Paint.Style.FILL);//填充
		defPaint.setAlpha(50);//不透明度
		defPaint.setColor(defPaintColor);
		defPaint.setStrokeJoin(Paint.Join.ROUND);
		defPaint.setStrokeCap(Paint.Cap.ROUND);

		selectPaint = new Paint();
		selectPaint.setStrokeWidth(2.0f);
		selectPaint.setAntiAlias(true);
		selectPaint.setStyle(Paint.Style.FILL);//填充
		selectPaint.setAlpha(50);//不透明度
		selectPaint.setColor(selectPaintColor);
		selectPaint.setStrokeJoin(Paint.Join.ROUND);
		selectPaint.setStrokeCap(Paint.Cap.ROUND);

		textBgPaint = new Paint();
		textBgPaint.setStrokeWidth(2.0f);
		textBgPaint.setAntiAlias(true);
		textBgPaint.setStyle(Paint.Style.FILL);//填充
		textBgPaint.setAlpha(50);//不透明度
		textBgPaint.setColor(textBgPaintColor);
		textBgPaint.setStrokeJoin(Paint.Join.ROUND);
		textBgPaint.setStrokeCap(Paint.Cap.ROUND);

		textBdPaint = new Paint();
		textBdPaint.setAntiAlias(true);
		textBdPaint.setStyle(Paint.Style.STROKE);//描边
		textBdPaint.setAlpha(50);//不透明度
		textBdPaint.setColor(textBdPaintColor);
		textBdPaint.setStrokeWidth(2);
		textBdPaint.setStrokeJoin(Paint.Join.ROUND);
		textBdPaint.setStrokeCap(Paint.Cap.ROUND);

		zoomTextPaint = new Paint();
		zoomTextPaint.setStrokeWidth(1.0f);
		zoomTextPaint.setAntiAlias(true);
		zoomTextPaint.setTextSize(zoomTextSize);
		zoomTextPaint.setStyle(Paint.Style.FILL);//填充
		zoomTextPaint.setAlpha(50);//不透明度
		zoomTextPaint.setColor(selectPaintColor);
		zoomTextPaint.setStrokeJoin(Paint.Join.ROUND);
		zoomTextPaint.setStrokeCap(Paint.Cap.ROUND);

	}

	 /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
      private float px2dip(float pxValue) {
          // Divides by the display density, e.g. 10 px at density 2.0 gives 5 dp.
          float scale = getContext().getResources().getDisplayMetrics().density;
         return pxValue / scale;
      }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 sp
     */
    private int dip2sp(int dpValue) {
        // Goes from dp to px, then from px to sp with scaledDensity, truncating at each step.
        return px2sp(dip2px(dpValue));
    }

	private int px2dip(int pxValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Integer variant truncates toward zero, so 5 px at density 2.0 gives 2.
        return (int) (pxValue / scale);
    }

	private int px2sp(int pxValue) {
		float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scale);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Log.i(TAG, "=== onLayout ===" + getWidth() + " , " + getHeight());
		// Skip until the view has a real size, since the track range is derived from it.
		if(getWidth()>0 && getHeight()>0){
			if(zoomOrientation == ZOOM_HORIZONTAL){
				// Auto-size the cross axis to fit the knob: with radius 18 and padding 5 the
				// height becomes 46 px. setLayoutParams requests another layout pass, which runs
				// this method again with the new size.
				if(ViewHeight == ViewGroup.LayoutParams.WRAP_CONTENT || ViewHeight ==0){
					ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
					layoutParams.width = getWidth();
					layoutParams.height = (textCircleRadius+padding)*2;
					this.setLayoutParams(layoutParams);
				}
				Log.i(TAG, "=== onLayout (ZOOM_HORIZONTAL) ===");
			}else{
				if(ViewWidth == ViewGroup.LayoutParams.WRAP_CONTENT || ViewWidth ==0){
					ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
					layoutParams.width = (textCircleRadius+padding)*2;
					layoutParams.height = getHeight();
					this.setLayoutParams(layoutParams);
				}
				Log.i(TAG, "=== onLayout (ZOOM_VERTICAL) ===");
			}
			// The knob centre can move from one inset to the other, e.g. width 300 gives 23..277.
			MIN_ZOOM_PX = textCircleRadius + padding;
			if(zoomOrientation == ZOOM_HORIZONTAL){
				MAX_ZOOM_PX = (getWidth() - textCircleRadius - padding);
			}else{
				MAX_ZOOM_PX = (getHeight() - textCircleRadius - padding);
			}

			Log.i(TAG, "=== onMeasure === minZoom : " + minZoom + " , maxZoom : " + maxZoom + " , selectZoom : " + selectZoom);
			// Re-map the stored zoom onto the new pixel range so the knob follows size changes.
			setCurrentZoom(selectZoom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Rect rect = new Rect();
		// Knob label with one decimal; its bounds are measured so it can be centred below.
		String text = String.format("%.1f",selectZoom);
		zoomTextPaint.getTextBounds(text, 0, text.length(), rect);

		// With bigPointCount 10 this gives 27 gaps and 28 dots, large at i = 0, 3, ..., 27.
		int zoomLineCount = (bigPointCount -1) * 3;

		if(zoomOrientation == ZOOM_HORIZONTAL){
			//繪制大小圓點
			float y1 = getHeight()/2;
			int cx = getWidth()/2;
			int cy = getHeight()/2;

			// Gap between dots: (300 - 46) / 27 ≈ 9.41 px for width 300, so the last dot lands on
			// MAX_ZOOM_PX = 277.
			float pointX = (float) (getWidth() - (textCircleRadius+padding)*2)/zoomLineCount;

			float scaleX = CURRENT_ZOOM;
			for (int i = 0; i <= zoomLineCount; i++) {
				// Dots start at half the height, which equals MIN_ZOOM_PX when onLayout has sized
				// the height to (textCircleRadius + padding) * 2.
				float x = y1 + (pointX*i);
				if(i == 0 || (i%3==0)){
					// Dots left of the knob use selectPaint, the rest defPaint.
					if(x<scaleX){
						canvas.drawCircle(x, y1, bigPointRadius, selectPaint);
					}else{
						canvas.drawCircle(x, y1, bigPointRadius, defPaint);
					}
				}else{
					if(x<scaleX){
						canvas.drawCircle(x, y1, smallPointRadius, selectPaint);
					}else{
						canvas.drawCircle(x, y1, smallPointRadius, defPaint);
					}
				}
			}
			//绘制中间圆
			canvas.drawCircle(scaleX, y1, textCircleRadius, textBgPaint);
			canvas.drawCircle(scaleX, y1, textCircleRadius, textBdPaint);
			// Subtracting rect.left and half the width centres the text horizontally; subtracting
			// rect.top (negative above the baseline) and half the height centres it vertically on
			// the knob.
			canvas.drawText(text, (scaleX - rect.left) - (rect.width()/2),  (y1 - rect.top) - (rect.height()/2), zoomTextPaint);
		}else{
			//繪制大小圓點
			int vcx = getWidth()/2;
			int vcy = getWidth()/2;
			// The vertical track runs bottom to top: i = 0 sits at the bottom inset, and higher
			// zoom sits higher up.
			float y0 = getHeight() - textCircleRadius - padding;
			float pointY = (float) (getHeight() - (textCircleRadius+padding)*2)/zoomLineCount;

			// With no knob position yet, place the knob at the bottom end.
			if(CURRENT_ZOOM == 0){
				CURRENT_ZOOM = MAX_ZOOM_PX;
			}
			float zoomPx = CURRENT_ZOOM;
			float vx = getWidth()/2;
			for (int i = 0; i <= zoomLineCount; i++) {
				float py = y0 - (pointY*i);
				if(i == 0 || (i%3==0)){
					// Dots above the knob use defPaint and dots below it selectPaint, so the track
					// fills from the bottom.
					if(py<zoomPx){
						canvas.drawCircle(vx, py, bigPointRadius, defPaint);
					}else{
						canvas.drawCircle(vx, py, bigPointRadius, selectPaint);
					}
				}else{
					if(py<zoomPx){
						canvas.drawCircle(vx, py, smallPointRadius, defPaint);
					}else{
						canvas.drawCircle(vx, py, smallPointRadius, selectPaint);
					}
				}
			}
			//绘制中間圓
			canvas.drawCircle(vx, zoomPx, textCircleRadius, textBgPaint);
			canvas.drawCircle(vx, zoomPx, textCircleRadius, textBdPaint);
			canvas.drawText(text, (vx - rect.left) - (rect.width()/2),  (zoomPx - rect.top) - (rect.height()/2), zoomTextPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(zoomOrientation == ZOOM_HORIZONTAL){
			// Inside the track the knob follows the finger on every event. Outside it, the knob
			// snaps to the nearer end and only notifies when it was not already there, so dragging
			// past an end doesn't repeat callbacks.
			if(MIN_ZOOM_PX <= event.getX() && event.getX() <= MAX_ZOOM_PX){
				CURRENT_ZOOM = event.getX();
				this.setZoomHorizontalChanged(CURRENT_ZOOM);
			}else if(event.getX() > MAX_ZOOM_PX){
				if(CURRENT_ZOOM!=MAX_ZOOM_PX){
					CURRENT_ZOOM = MAX_ZOOM_PX;
					this.setZoomHorizontalChanged(CURRENT_ZOOM);
				}
			} else if(event.getX() < MIN_ZOOM_PX){
				if(CURRENT_ZOOM != MIN_ZOOM_PX){
					CURRENT_ZOOM = MIN_ZOOM_PX;
					this.setZoomHorizontalChanged(CURRENT_ZOOM);
				}
			}
		}else{
			if(MIN_ZOOM_PX <= event.getY() && event.getY() <= MAX_ZOOM_PX){
				CURRENT_ZOOM = event.getY();
				this.setZoomVerticalChanged(CURRENT_ZOOM);
			}else if(event.getY() > MAX_ZOOM_PX){
				if(CURRENT_ZOOM!=MAX_ZOOM_PX){
					CURRENT_ZOOM = MAX_ZOOM_PX;
					this.setZoomVerticalChanged(CURRENT_ZOOM);
				}
			} else if(event.getY() < MIN_ZOOM_PX){
				if(CURRENT_ZOOM != MIN_ZOOM_PX){
					CURRENT_ZOOM = MIN_ZOOM_PX;
					this.setZoomVerticalChanged(CURRENT_ZOOM);
				}
			}
		}

		// Lifting the finger reports the final value through OnZoomChangedComplate.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				Log.i(TAG, "=== MotionEvent.ACTION_UP ===");
				if(mListener != null){
					mListener.OnZoomChangedComplate(selectZoom);
				}
				break;
		}
		Log.i(TAG, "onTouchEvent CURRENT_ZOOM : " + CURRENT_ZOOM);
		// Returning true consumes the gesture, so the view keeps receiving the events that follow
		// ACTION_DOWN.
		return true;
	}

	/**
	 * Horizontal mapping from a pixel x to a zoom value. The exact ends snap to minZoom and
	 * maxZoom; in between, the offset is taken from padding + textCircleRadius, as in setCurrentZoom,
	 * so a value set and then read back through touch round-trips.
	 */
	private void setZoomHorizontalChanged(float zoomPx) {
		// Exact ends snap to the integer bounds.
		if(zoomPx == MIN_ZOOM_PX){
			this.selectZoom = this.minZoom;
		} else if(zoomPx == MAX_ZOOM_PX){
			this.selectZoom = this.maxZoom;
		}else{
			// With MAX_ZOOM_PX 277, insets of 23 and range 0..3, zoomPx 150 gives 127 / (254 / 3)
			// = 1.5.
			float effectZoomPx = zoomPx - padding - textCircleRadius;
			float maxZoomPx = MAX_ZOOM_PX - padding - textCircleRadius;
			float fMinPx = maxZoomPx/(this.maxZoom - this.minZoom);
			selectZoom = this.minZoom + (effectZoomPx/fMinPx);
			Log.i(TAG, "setZoomHorizontalChanged effectZoomPx :"+effectZoomPx+" , maxZoomPx : " + maxZoomPx +" , minPx :"+fMinPx);
		}
		if(mListener != null){
			mListener.OnZoomChanged(selectZoom);
		}
		invalidate();
	}

	/**
	 * Vertical mapping: the top end (MIN_ZOOM_PX) gives maxZoom and the bottom end gives minZoom,
	 * the inverse of the vertical branch of setCurrentZoom.
	 */
	private void setZoomVerticalChanged(float zoomPx) {
		if(zoomPx == MIN_ZOOM_PX){
			this.selectZoom = this.maxZoom;
		} else if(zoomPx == MAX_ZOOM_PX){
			this.selectZoom = this.minZoom;
		}else{
			float maxZoomPx = MAX_ZOOM_PX - padding - textCircleRadius;
			float fMinPx = maxZoomPx/(this.maxZoom - this.minZoom);
			// Distance is measured up from the bottom: zoomPx 192.33 with MAX_ZOOM_PX 277, insets
			// of 23 and range 0..3 gives (254 - 169.33) / 84.67 = 1.
			selectZoom = this.minZoom + ((maxZoomPx - (zoomPx-padding-textCircleRadius))/fMinPx);
		}
		if(mListener != null){
			mListener.OnZoomChanged(selectZoom);
		}
		invalidate();
	}

	public void setZoomOrientation(int mZoomOrientation){
		// Only repaints; the pixel range for the new axis is set on the next onLayout.
		zoomOrientation = mZoomOrientation;
		invalidate();
	}

	public void setZoomMax(int maxZoom){
		// Values of 2 or less are ignored. CURRENT_ZOOM is not re-mapped here; setCurrentZoom or
		// the next layout does that.
		if(maxZoom>2){
			this.maxZoom = maxZoom;
		}
		invalidate();
	}

	public void setZoomMin(int minZoom){
		// Only positive minimums are accepted, so once changed, 0 cannot be set again.
		if(minZoom>0){
			this.minZoom = minZoom;
		}
		invalidate();
	}

	/**
	 * Clamps the value to the range, then converts it to a knob pixel position. Called before
	 * layout, it computes the position from MAX_ZOOM_PX = 0, and onLayout recomputes it.
	 */
	public void setCurrentZoom(float zoom){
		if(zoom < this.minZoom){
			this.selectZoom = this.minZoom;
		}else if(zoom > this.maxZoom){
			this.selectZoom = this.maxZoom;
		}else{
			this.selectZoom = zoom;
		}
		Log.i(TAG, "setCurrentZoom MAX_ZOOM_PX : " + MAX_ZOOM_PX + " , padding : " + padding
				+ " , textCircleRadius : " + textCircleRadius + " , maxZoom : " + maxZoom + " , minZoom:" + minZoom);
		if(zoomOrientation == ZOOM_HORIZONTAL){
			// E.g. width 300 (ends 23..277), range 0..3, zoom 1.5: 254 * 1.5 / 3 + 23 = 150, the
			// track midpoint.
			CURRENT_ZOOM = (MAX_ZOOM_PX - padding - textCircleRadius) * (selectZoom - minZoom) / (maxZoom - minZoom) + padding + textCircleRadius;
		}else{
			float maxZoomPx = MAX_ZOOM_PX - padding - textCircleRadius;
			// Measured up from the bottom: zoom 1 gives 277 - 254 / 3 ≈ 192.33, and zoom 3 gives
			// the top end, 23.
			CURRENT_ZOOM = (MAX_ZOOM_PX - maxZoomPx * (selectZoom - minZoom) / (maxZoom - minZoom));
		}
		Log.i(TAG, "CURRENT_ZOOM : " + CURRENT_ZOOM);
		invalidate();
	}

	/**
	 * The colour setters update the stored colour and the paint together, then repaint.
	 */
	public void setTextBdPaintColor(int color){
		this.textBdPaintColor = color;
		this.textBdPaint.setColor(textBdPaintColor);
		invalidate();
	}

	public void setTextBgPaintColor(int color){
		this.textBgPaintColor = color;
		this.textBgPaint.setColor(textBgPaintColor);
		invalidate();
	}

	/**
	 * Only one listener is held; a new call replaces the previous one, and null stops callbacks.
	 */
	public void setZoomChangedListener(OnZoomChangedListener mlistener) {
		this.mListener = mlistener;
	}
}
