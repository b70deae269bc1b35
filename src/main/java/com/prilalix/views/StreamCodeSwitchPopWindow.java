/*
 * Shows a small popup with three stream-quality entries, highlights the current one, and reports
 * the tapped one through a listener. The public constructor uses a fixed layout and a 56 by 74 dp
 * size, while the protected one lets a subclass supply its own layout and size. Both constructors
 * wire the same three views, so any layout passed in must contain all three ids. setStreamCode and
 * the listener use the same integer code for each entry, so a caller can pass a reported code
 * straight back to move the highlight.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.LogUtil;

public class StreamCodeSwitchPopWindow extends PopupWindow implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();

    private int popupWidth;
    private int popupHeight;
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    private TextView streamHighs;
    private TextView streamCenters;
    private TextView streamFluents;
    private OnStreamCodeChangedListener mListener;

    public StreamCodeSwitchPopWindow(Context context) {
        this(context, R.layout.playtask_stream_pop, 56.0F, 74.0F);
    }

    /**
     * 横屏（全屏）用 StreamCodeSwitchPopH：同样三个码流项，布局和大小不同
     */
    protected StreamCodeSwitchPopWindow(Context context, int layoutId, float widthDp, float heightDp) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's own setWidth and setHeight decide its size
        // rather than the layout's params.
        mContentView = mInflater.inflate(layoutId, null);
        streamHighs = mContentView.findViewById(R.id.stream_highs);
        streamCenters = mContentView.findViewById(R.id.stream_centers);
        streamFluents = mContentView.findViewById(R.id.stream_fluents);

        setContentView(mContentView);
        // The size is fixed in pixels here from the dp arguments, and the content is never
        // measured to set it.
        popupWidth = DensityUtil.dip2px(mContext, widthDp);
        popupHeight = DensityUtil.dip2px(mContext, heightDp);
        setWidth(popupWidth);
        setHeight(popupHeight);
        // An empty ColorDrawable has color 0, which gives a transparent background behind the
        // content.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截窗口外的触摸
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // Consuming ACTION_OUTSIDE keeps the popup's own outside-touch handling from
                    // seeing it, while every other event carries on as normal.
                    return true;
                }
                return false;
            }
        });

        streamHighs.setOnClickListener(this);
        streamCenters.setOnClickListener(this);
        streamFluents.setOnClickListener(this);
    }

    // 0 = 高清, 2 = 标清, 1 = 流畅
    public void setStreamCode(int mode) {
        // Exactly one entry is blue and the other two are gray. A mode other than 0, 1 or 2 leaves
        // the current colors unchanged.
        if (mode == 0) {
            streamHighs.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            streamCenters.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            streamFluents.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        } else if (mode == 2) {
            streamHighs.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            streamCenters.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            streamFluents.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
        } else if (mode == 1) {
            streamHighs.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            streamCenters.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            streamFluents.setTextColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
        }
    }

    public int getPopupHeight() {
        // The measured height is only logged. The value returned is the fixed size from the
        // constructor, for example 74 dp converted to pixels for the public constructor.
        int popHeight = getContentView().getMeasuredHeight();
        LogUtil.i(TAG, "popupHeight : " + popupHeight + " , popHeight : " + popHeight);
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the listener check, so a tap closes the popup even when no
        // listener is set.
        dismiss();
        if (mListener == null)
            return;
        // The codes match setStreamCode, so the centre entry reports 2 and the last entry reports
        // 1. A click from any other view reports nothing.
        switch (v.getId()) {
            case R.id.stream_highs:
                mListener.onStreamCodeChanged(0);
                break;
            case R.id.stream_centers:
                mListener.onStreamCodeChanged(2);
                break;
            case R.id.stream_fluents:
                mListener.onStreamCodeChanged(1);
                break;
        }
    }

    public interface OnStreamCodeChangedListener {
        void onStreamCodeChanged(int streamCode);
    }

    public void setOnStreamCodeChangedListener(OnStreamCodeChangedListener listener) {
        // Only one listener is kept, so a later call replaces it and null turns off reporting.
        mListener = listener;
    }
}
