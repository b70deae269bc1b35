/*
 * Draws a horizontal slider: a grey track, a filled part up to the knob, a knob drawn as two
 * circles or as a bitmap, and a value label shown above, left, right or not at all. The knob
 * position is kept in progress as a pixel X coordinate. getMinX and getMaxX bound the usable track
 * and getCountProgress gives pixels per unit, so getProgress turns an X into a value and setValue
 * turns a value into an X. initView reads the XML attributes and builds the paints, onMeasure
 * sizes the height from the label and knob, onDraw renders, and onTouch moves the knob and reports
 * to a ProgressbarChangeListener. A value set before the view has a size is held and applied at
 * the first draw.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortavio.camera.R;

/**
 * initView registers the view as its own touch listener, so every touch on it goes to onTouch and
 * is consumed there.
 */
public class LineProgressbar extends View implements  View.OnTouchListener{
	private String TAG="LineProgressbar";
	/** 是否属于可拖动的  */
	boolean ENABLE_CTION_MOVE=true;
	/** 相对控件的位置 , 默认居中上放 */
	private SITE SITE_MODE=SITE.TOP_CENTER;
	/** 文字的颜色 */
	private int textPointColor=0xFF25D1D3;
	/** 文字的大小 */
	private float textPointSize=15;
	/** 单位 */
	private String unit ="";
	/** 进度条的颜色*/
	private int progressbgColor=0xFF999999;
	/** 进度条花费的颜色*/
	private int progressSpendColor=0xFF25D1D3;
	/** 进度条 高度    */
	private int progressHeight=6;
	/** 内圆圆心半径  */
	private float innerRadius;
	/** 外圆的半径 */
	private float outerRadius;

	//#############################################
	
	/** 当前进度所在的X坐标 */
	private float progress=0;
	/** 取值类别 : float 类型 和 int 类型   */
	private int valueType=VALUE_TYPE.FLOAT_TYPE.ordinal();
	/** 最小值 */
	private int min_Value=0;
	/** 最大值  */
	private int max_Value=100;
	/** 提示图片的高度  */
	private float puzzle_height = 10;
	/** 提示图片的宽度  */
	private float puzzle_width = 10;
	
	/** 提示图片Drawable的资源ID */
	private int pointImageResId=0;
	/** TEXT文字边框宽度*/
	private int margin=5;
	/** 是否显示圆点和文字 默认true */
	private boolean showPoint=true;
	
	//####################set方法的赋值##########################################
	private float set_value=0;
	/**
	 * Set together with set_value when setValue runs before layout; onDraw replays setValue once
	 * width and height are known, because the value-to-pixel mapping needs getMinX and getMaxX.
	 */
	private boolean IS_SET_VALUE=false;
	
	/** 左间距 */
	private float marginLeft;
	/** 右间距 */
	private float marginRight;
	
	/** 不透明画笔 绘制及控制位置文字 */
	private Paint textPoint;
	/** 默认进度条 */
	private Paint progressPoint;
	/** 进度花费条 */
	private Paint progressSpendPoint;
	/** 内圆圆心圆 不透明 */
	private Paint innerRadiusPoint;
	/** 描述外圆 透明 */
	private Paint outerRadiusPoint;
	 /** 用于获取文字的宽高 */
	private Rect textRect;
	/**
	 * Bounds of the label now shown, used only in RIGHT mode to right-align it; textRect instead
	 * holds the bounds of the max-value label and reserves the space for it.
	 */
	private Rect rightRect;
	/** 提示图标的图片 */
	Bitmap bitmap;
	/** 进度变化的监听  */
	private ProgressbarChangeListener mListener;
	/**
	 * onScrollChange fires for every touch event handled, down and up included, while
	 * onProgressChanged fires only on release; both get the value from getProgress, not the pixel
	 * X.
	 */
	public interface ProgressbarChangeListener{
		/** 进度变化的监听  */
		public void onScrollChange(LineProgressbar seekbar , float progress);
		/** 进度变化的监听  */
		public void onProgressChanged(LineProgressbar seekbar , float progress);
	}
	/**取值范围/ 进度方式*/
	public enum VALUE_TYPE {
		/** float取值范围 */
		FLOAT_TYPE,
		/** int取值范围 */
		INT_TYPE
	};
	
	/**文字的位置 / 或者说是相当于 可拖动的小球  */
	public enum SITE{
		/**文字的显示位置在上方 居中*/
		TOP_CENTER,
		/**文字的显示位置和小圆点 一起随着移动 */
		TOP_MOVE,
		/**文字的显示位置在左边 */
		LEFT,
		/**文字的显示位置在右边 */
		RIGHT,
		/**没有文字的显示 */
		GONE
	};
	
	/**
	 * 进度监听事件
	 * @param l
	 */
	public void setProgressbarChangeListener(ProgressbarChangeListener l) {
		mListener = l;
	}

	public LineProgressbar(Context context) {
		super(context);
		initView(context, null);
	}
	public LineProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	public LineProgressbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		if (null != attrs) {
			// Defaults here differ from the field initialisers in one place: text size falls back
			// to 16 px, not 15. Both radii are read as integers, where 0 means unset.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressbar);
				// 文字属性
				textPointColor = typedArray.getColor(R.styleable.CustomProgressbar_textColor,textPointColor);
				textPointSize = typedArray.getDimensionPixelSize(R.styleable.CustomProgressbar_textSize, 16);
				// siteMode is read as an ordinal; below, 0 to 3 map to the first four SITE
				// constants and any other number maps to GONE.
				int site_mode = typedArray.getInt(R.styleable.CustomProgressbar_siteMode, SITE_MODE.ordinal());
				valueType = typedArray.getInt(R.styleable.CustomProgressbar_valueType, VALUE_TYPE.FLOAT_TYPE.ordinal());
				// 进度类型
				progressbgColor = typedArray.getColor(R.styleable.CustomProgressbar_progress_bg_color,progressbgColor);
				progressSpendColor = typedArray.getColor(R.styleable.CustomProgressbar_progress_spend_color,progressSpendColor);
				progressHeight = (int) typedArray.getDimension(R.styleable.CustomProgressbar_progress_bar_height,progressHeight);
				// The initial value is read here but applied through setValue only after all
				// fields are set; at construction the view has no size, so setValue defers it to
				// the first draw.
				float value = typedArray.getFloat(R.styleable.CustomProgressbar_progress, progress);
				// 提示圆点的属性
				showPoint = typedArray.getBoolean(R.styleable.CustomProgressbar_showPoint, true);
				max_Value = typedArray.getInt(R.styleable.CustomProgressbar_progress_move_max, 100);
				min_Value = typedArray.getInt(R.styleable.CustomProgressbar_progress_move_min, 0);
				innerRadius = typedArray.getInt(R.styleable.CustomProgressbar_progress_inner_radius, 0);
				outerRadius = typedArray.getInt(R.styleable.CustomProgressbar_progress_outer_radius, 0);
				pointImageResId = typedArray.getResourceId(R.styleable.CustomProgressbar_progress_point_image, 0);
				String suffix = typedArray.getString(R.styleable.CustomProgressbar_textSuffix);
				// 没有设置单位时保持为空字符串
				unit = suffix != null ? suffix : "";
			typedArray.recycle();
			if(site_mode==0){
				SITE_MODE=SITE.TOP_CENTER;
			}else if(site_mode==1){
				SITE_MODE=SITE.TOP_MOVE;
			}else if(site_mode==2){
				SITE_MODE=SITE.LEFT;
			}else if(site_mode==3){
				SITE_MODE=SITE.RIGHT;
			}else{
				SITE_MODE=SITE.GONE;
			}
			// 设置默认值
			setValue(value);
		}
		Log.i(TAG,"initView() progress => " + progress);
		// Radii matter only for the drawn circles; with an image, onMeasure later sets outerRadius
		// to half the bitmap height.
		if (pointImageResId == 0) { // 没有设置明确的byImageResId属性
			// 先校验参数是否合理
			if(outerRadius<innerRadius){
				float temp=outerRadius;   // 如果是外圆半径小于内圆半径则交换
				outerRadius=innerRadius;
				innerRadius=temp;
			}
			// 判断默认配置
			if(innerRadius==0) innerRadius= progressHeight*3/4;
			if(outerRadius==0) outerRadius= progressHeight*1.4f;
		}
		// 初始化文字 进度条 圆心的画笔
		textRect = new Rect();
		textPoint = new Paint();
		textPoint.setColor(textPointColor);
		textPoint.setTextSize(textPointSize);
		textPoint.setStrokeWidth(1);
		textPoint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPoint.setStrokeJoin(Paint.Join.ROUND);
		textPoint.setStrokeCap(Paint.Cap.ROUND);
		textPoint.setAntiAlias(true);
		// 进度条的画笔
		progressPoint = new Paint();
		progressPoint.setColor(progressbgColor);
		// The track and the filled part are drawn as lines, so the stroke width sets their
		// thickness and the ROUND caps extend each end by half of it.
		progressPoint.setStrokeWidth(progressHeight);
		progressPoint.setStyle(Paint.Style.FILL_AND_STROKE);
		progressPoint.setStrokeJoin(Paint.Join.ROUND);
		progressPoint.setStrokeCap(Paint.Cap.ROUND);
		progressPoint.setAntiAlias(true);
		// 花费进度条的画笔
		progressSpendPoint = new Paint();
		progressSpendPoint.setColor(progressSpendColor);
		progressSpendPoint.setStrokeWidth(progressHeight);
		progressSpendPoint.setStyle(Paint.Style.FILL_AND_STROKE);
		progressSpendPoint.setStrokeJoin(Paint.Join.ROUND);
		progressSpendPoint.setStrokeCap(Paint.Cap.ROUND);
		progressSpendPoint.setAntiAlias(true);
		// 内圆圆心的画笔
		innerRadiusPoint = new Paint();
		innerRadiusPoint.setColor(progressSpendColor);
		innerRadiusPoint.setStrokeWidth(2);
		innerRadiusPoint.setStyle(Paint.Style.FILL_AND_STROKE);
		innerRadiusPoint.setStrokeJoin(Paint.Join.ROUND);
		innerRadiusPoint.setStrokeCap(Paint.Cap.ROUND);
		innerRadiusPoint.setAntiAlias(true);
		// 外圆的画笔
		outerRadiusPoint = new Paint();
		outerRadiusPoint.setColor(progressSpendColor);
		outerRadiusPoint.setStrokeWidth(2);
		// Stroke only, so the outer circle draws as a ring around the filled inner circle.
		outerRadiusPoint.setStyle(Paint.Style.STROKE);
		outerRadiusPoint.setStrokeJoin(Paint.Join.ROUND);
		outerRadiusPoint.setStrokeCap(Paint.Cap.ROUND);
		outerRadiusPoint.setAntiAlias(true);
		this.setOnTouchListener(this);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 1. 排除不显示圆点的时候高度的自适应；2. 默认值高度的自适应；
		String showString= String.format("%.1f", (float)max_Value) + unit;
		if (valueType == VALUE_TYPE.INT_TYPE.ordinal()) {
			showString = Math.round((float)max_Value) + unit;
		}
		//通过数值获取字体所占的边界 
		textPoint.getTextBounds(showString , 0, showString.length(), textRect);
		
		if (pointImageResId != 0) {
			// Decoded here so the knob size is known before the height is computed; outerRadius is
			// overwritten with half the image height.
			bitmap = BitmapFactory.decodeResource(getResources(), pointImageResId);
			if (bitmap != null) {
				puzzle_height = bitmap.getHeight();
				puzzle_width = bitmap.getWidth();
				outerRadius = bitmap.getHeight()/2;
			}
		}
		
		float height = 0;
		if ( SITE_MODE==SITE.TOP_CENTER || SITE_MODE==SITE.TOP_MOVE ) {
			// Label, margins, then the knob: a text height of 20, margin 5 and outer radius 8.4
			// give 16.8+20+15 = 51.8, cast to 51.
			height =outerRadius*2+textRect.height() + margin*3;
		} else if (SITE_MODE==SITE.LEFT || SITE_MODE==SITE.RIGHT) {
			if(textRect.height()>outerRadius*2){
				height = textRect.height() + margin*2;
			}else{
				height = outerRadius*2 + margin*2;
			}
		} else if (SITE_MODE==SITE.GONE) {
			// Without the knob the view is exactly the track height.
			if(!showPoint){
				height=progressHeight;
			}else{
				// 因为有圆点，圆点的画可能会比进度条的线宽，所有计算需要，进行高度自适应
				height = outerRadius*2 + margin*2;
			}
		}
		// 动态改变View 的高度
		ViewGroup.LayoutParams param = getLayoutParams();
		param.height = (int) height;
		param.width = ViewGroup.LayoutParams.MATCH_PARENT;
		setLayoutParams(param);
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		// Applies a value given before layout; setValue clears the flag once it has mapped the
		// value to an X.
		if (IS_SET_VALUE) {
			setValue(set_value);
		}
		// showPoint参数控制是否绘制圆点和文字
		if (showPoint) {
			// progress is a pixel X; getProgress turns it into the value shown in the label.
			float progress_default = getProgress(progress);
			String showString = String.format("%.1f", progress_default) + unit;
			if (valueType == VALUE_TYPE.INT_TYPE.ordinal()) {
				showString = Math.round(progress_default) + unit;
			}
			// The end of the filled part and the knob centre are both the stored X clamped into
			// getMinX..getMaxX.
			float textProgress = getLineProgressX(progress, textRect.width());
			// 根据控制点当前X坐标 获取圆点的位置
			float ProgressX = getPointProgressX(progress, textRect.width());
			float text_left=0;
			float draw_left=0;
			float draw_right=0;
			float draw_heigth=0;
			//绘制文字 和 进度条 和 圆心
			if (SITE_MODE == SITE.TOP_CENTER) {
				text_left= (getWidth()/2)-(textRect.width()/2);
				draw_right=getWidth()-margin-outerRadius;
				// The track centre sits below the label: text height, two margins, then one outer
				// radius, e.g. 20+10+8.4 = 38.4.
				draw_heigth= textRect.height()+margin*2+outerRadius;
				draw_left=margin+outerRadius;
			} else if (SITE_MODE == SITE.TOP_MOVE) {
				text_left= getTextProgressX(progress, textRect.width());
				draw_right=getWidth()-margin-outerRadius;
				draw_heigth= textRect.height()+margin*2+outerRadius;
				draw_left=margin+outerRadius;
			} else if (SITE_MODE == SITE.LEFT) {
				text_left= margin;
				draw_right=getWidth()-margin-outerRadius;
				draw_heigth= getHeight()/2;
				// The track starts after the label width plus two margins, matching getMinX for
				// LEFT.
				draw_left=textRect.width()+margin*2 + outerRadius;
			} else if (SITE_MODE == SITE.RIGHT) {
				if(rightRect == null){
					rightRect = new Rect();
				}
				textPoint.getTextBounds(showString,0, showString.length(), rightRect);
				text_left= getWidth()-margin-rightRect.width();
				// The track ends before the space reserved for the max-value label, matching
				// getMaxX for RIGHT.
				draw_right=getWidth()-margin*2-textRect.width()-outerRadius;
				draw_heigth= getHeight()/2;
				draw_left=margin+outerRadius;
			} else if (SITE_MODE == SITE.GONE) {
				draw_left=margin+outerRadius;
				draw_right=getWidth()-margin*2-outerRadius;
				draw_heigth = getHeight()/2;
			}
			// 绘制文字
			if(SITE_MODE != SITE.GONE) {
				// textRect.top is negative (measured up from the baseline), so subtracting it
				// places the top of the text at margin.
				canvas.drawText(showString, text_left-textRect.left,margin-textRect.top, textPoint);
			}
			// 1. 绘制默认的进度条
			canvas.drawLine(draw_left,draw_heigth,draw_right,draw_heigth, progressPoint);
			// 2. 绘制花费的进度条
			canvas.drawLine(draw_left,draw_heigth,textProgress,draw_heigth,progressSpendPoint);
			// 绘制圆点
			if (bitmap == null) { 
				// 没有设置提示信息图片   绘制内圆圆心
				canvas.drawCircle(ProgressX,draw_heigth,innerRadius,innerRadiusPoint);
				canvas.drawCircle(ProgressX,draw_heigth,outerRadius,outerRadiusPoint);
			}else{
				// The image is centred on the knob X and on the track line.
				canvas.drawBitmap(bitmap, ProgressX - (puzzle_width/2),draw_heigth - (bitmap.getHeight() / 2), progressSpendPoint);
			}
		} else {
			// 1. 绘制默认的进度条
			canvas.drawRect(0,0,getWidth(),getHeight(),progressPoint);
			// 2. 绘制花费的进度条
			canvas.drawRect(0, 0, progress, getHeight(), progressSpendPoint);
		}
	}
	/**
	 * 获取进度条的最小X坐标
	 * @return
	 */
	private float getMinX(){
		// Left end of the knob's reach: margin plus the knob's half-size, plus the label width and
		// one more margin in LEFT mode; 0 when no knob is shown.
		if (showPoint) {
			if (bitmap == null) {
				if (SITE_MODE == SITE.LEFT) {
					return textRect.width() + margin*2 + outerRadius;
				} else {
					return margin+outerRadius;
				}
				
			} else {
				if (SITE_MODE == SITE.LEFT) {
					return textRect.width() + margin*2 + puzzle_width/ 2;
				} else {
					return margin + puzzle_width/ 2;
				}
			}
		} else {
			return 0;
		}
	}
	/**
	 * 获取进度条的最大X坐标
	 * @return
	 */
	private float getMaxX(){
		// Right end of the knob's reach, mirroring getMinX: RIGHT mode also leaves room for the
		// label and an extra margin; the full width when no knob is shown.
		if (showPoint) {
			if(bitmap==null){
				if (SITE_MODE == SITE.RIGHT) {
					return getWidth()-margin*2 - textRect.width() - outerRadius;
				}else{
					return getWidth()-margin - outerRadius;
				}
			}else{
				if (SITE_MODE == SITE.RIGHT) {
					return getWidth()-margin*2 - textRect.width() - puzzle_width/2;
				}else{
					return getWidth()-margin - puzzle_width/2;
				}
			}
		} else {
			return getWidth();
		}
	}
	/**
	 * 获取每个单位值对应的宽度
	 * @return
	 */
	private float getCountProgress(){
		// Pixels per unit of value; for example on 1000 px with margin 5 and radius 8.4 the track
		// runs 13.4 to 986.6, which over 0..100 gives 973.2/100 = 9.732.
		return (getMaxX()-getMinX())/(max_Value - min_Value);
	}
	/**
	 * 根据当前的X坐标 换算成最小值和最大值之间的进度值
	 * @param moveX  当前条所在的位置，根据移动而变化
	 * @return
	 */
	private  float getProgress(float moveX){
		if(moveX <= getMinX()){
			return min_Value;
		}else if(moveX >= getMaxX()){
			return max_Value;
		}
		// For example X = 500 gives (500-13.4)/9.732 = 50 units above min_Value.
		float total=(moveX - getMinX())/getCountProgress();
		// An offset of 0.1 unit or less snaps to min_Value.
		if(total<=0.1){
			return min_Value;
		}else if(total>=(max_Value-min_Value)){
			return max_Value;
		}
		return total + min_Value;
	}
	/**
	 * 根据文字的宽度对文字的X坐标进行偏移
	 * @param moveX
	 * @param text_width
	 * @return
	 */
	private float getTextProgressX(float moveX,float text_width){
		// Near the left end the label starts at the track start; near the right end it ends at
		// getMaxX; otherwise it is centred on X by subtracting half its width.
		if(moveX <= getMinX() + text_width){
			return getMinX();
		}else if(moveX >= getMaxX() - text_width){
			moveX=getMaxX();
		}else{
			text_width=text_width/2;
		}
		return moveX - text_width;
	}
	/**
	 * 将进度条的X坐标限制在最小值和最大值之间
	 * @param moveX
	 * @param text_width
	 * @return
	 */
	private float getLineProgressX(float moveX,int text_width){
		if(moveX <= getMinX()){
			return getMinX();
		}else if(moveX >= getMaxX()){
			moveX=getMaxX();
		}
		return moveX;
	}
	/**
	 * 将圆点的X坐标限制在最小值和最大值之间
	 * @param moveX
	 * @param text_width
	 * @return
	 */
	private float getPointProgressX(float moveX,int text_width){
		// The image branch clamps the same way; it differs only in which branch an X equal to
		// getMinX takes, with the same result.
		if(bitmap==null){
			if(moveX <= getMinX()){
				return getMinX();
			}else if(moveX >= getMaxX()){
				moveX=getMaxX();
			}
		}else{
			if(moveX > getMinX()){
				if(moveX >= getMaxX()){
					moveX=getMaxX();
				}
			}else {
				moveX=getMinX();
			}
		}
		return moveX;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With dragging off, touches are still consumed but change nothing.
		if(!ENABLE_CTION_MOVE){
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) { // 滑动之下
			// The raw touch X is stored unclamped; getProgress and the draw helpers clamp it when
			// they read it.
			progress = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) { // 松开之下
			if (mListener != null) {
				mListener.onProgressChanged(this, getProgress(progress));
			}
		}
		if (mListener != null) {
			// Runs for each event that reaches here, so on release it follows onProgressChanged
			// with the same value.
			mListener.onScrollChange(this, getProgress(progress));
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return true;
	}
	


	/**
	 * 设置里面圆圆心的半径 需要比外圆的半径小
	 * @param radius
	 */
	public LineProgressbar setInnerRadius(float radius){
		// A radius larger than the outer one is ignored, though a redraw is still posted.
		if(outerRadius>=radius){
			innerRadius=radius;
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置外圆的半径
	 * @param radius
	 */
	public LineProgressbar setOuterRadius(float radius){
		// A radius smaller than the inner one is ignored and no redraw is posted.
		if(innerRadius<=radius){
			outerRadius=radius;
			// 因为有改变，所以需要重绘
			postInvalidate();
		}
		return this;
	}
	/**
	 *  设置拖动的图片
	 * @param resId
	 * @return
	 */
	public LineProgressbar setPointImage(int resId) {
		pointImageResId = resId;
		try {
			bitmap = BitmapFactory.decodeResource(getResources(), pointImageResId);
			if (bitmap != null) {
				// As in onMeasure, the knob's reach and the view height follow half the image
				// height; puzzle_width and puzzle_height are updated in onMeasure.
				outerRadius = bitmap.getHeight() / 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置提示框相当于拖动的位置
	 * @param site 位置
	 * @return
	 */
	public LineProgressbar setRelativeSite(SITE site) {
		if(SITE_MODE != site){
			this.SITE_MODE=site;
			// 因为有改变，所以需要重绘
			postInvalidate();
		}
		return this;
	}

	public LineProgressbar setValue(float val) {
		// Before layout the value is kept and replayed by onDraw, because the pixel mapping needs
		// the width.
		if(getWidth()<=0 || getHeight() <= 0){
			set_value = val;
			IS_SET_VALUE=true;
			return this;
		}
		IS_SET_VALUE=false;
		// 判断值当前值与实际值
		if(val <= min_Value){
			progress=getMinX();
		}else if(val>=max_Value){
			progress=getMaxX();
		}else{
			// 真实值与最小值的比较 * 每条刻度一直代表的值
			float xx=(val - min_Value) * getCountProgress();
			xx=xx + getMinX();
			if(xx<=getMinX()){
				progress=getMinX();
			}else if(xx >= getMaxX()){
				progress=getMaxX();
			}else{
				progress=xx;
			}
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 进度条默认的背景颜色
	 * @param progressBgColor 进度条默认背景颜色
	 * @return
	 */
	public LineProgressbar setProgressBgColor(int progressBgColor){
		this.progressbgColor = progressBgColor;
		if(progressPoint != null){
			progressPoint.setColor(this.progressbgColor);
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置进度条花费部分和圆点的颜色
	 * @param progressSpendColor 花费部分的颜色
	 * @return
	 */
	public LineProgressbar setProgressSpendColor(int progressSpendColor){
		this.progressSpendColor = progressSpendColor;
		//更新进度条的颜色
		if(progressSpendPoint != null){
			progressSpendPoint.setColor(progressSpendColor);
		}
		//更新内圆圆心的颜色
		if(innerRadiusPoint != null ){
			innerRadiusPoint.setColor(progressSpendColor);
		}
		//更新外圆圆心的颜色
		if(outerRadiusPoint != null){
			outerRadiusPoint.setColor(progressSpendColor);
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置取值方式：float方式，还是int方式
	 * @param type
	 * @return
	 */
	public LineProgressbar setValueType(VALUE_TYPE type) {
		// Stored as an ordinal so it compares the same way as the valueType attribute read in
		// initView.
		this.valueType = type.ordinal();
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置显示的文字的大小
	 * @param textSize 文字大小
	 * @return
	 */
	public LineProgressbar setTextSize(float textSize ) {
		// The argument is taken in sp and converted to pixels, while the XML attribute is read
		// directly in pixels.
		textPointSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,textSize, getResources().getDisplayMetrics());
		if(textPoint != null){
			textPoint.setTextSize(textPointSize);
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
		
	}
	/**
	 * 设置显示的文字的颜色
	 * @param textColor
	 * @return
	 */
	public LineProgressbar setTextColor(int textColor ) {
		textPointColor = textColor;
		if(textPoint != null){
			textPoint.setColor(textColor);
		}
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置显示在进度值后面的单位
	 * @param text
	 * @return
	 */
	public LineProgressbar setUnit(String text){
		unit = text;
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置可取值中的最大值
	 * @param maxValue 最大值
	 * @return
	 */
	public LineProgressbar setMaxValue(int maxValue){
		// progress stays a pixel X, so changing the range changes the value shown for the same
		// knob position: the midpoint shows 50 on 0..100 and 100 after max becomes 200.
		this.max_Value=maxValue;
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
	/**
	 * 设置可取值中的最小值
	 * @param minValue 最小值
	 * @return
	 */
	public LineProgressbar setMinValue(int minValue){
		// As with setMaxValue, the knob keeps its X and its value is read again against the new
		// range.
		this.min_Value=minValue;
		// 因为有改变，所以需要重绘
		postInvalidate();
		return this;
	}
}
