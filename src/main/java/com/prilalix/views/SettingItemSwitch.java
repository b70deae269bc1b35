/*
 * Builds a settings row with a left icon and label, a right label and a right switch icon that a
 * progress spinner can replace. The attribute constructor reads texts and images from the
 * combinationView styleable, and initView then inflates the layout and applies them. The view's
 * tag picks the on or off switch image. showProgress and hideProgress share the finished flag, and
 * a 15-second main-thread timeout ends the spinner if nothing else has.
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

public class SettingItemSwitch extends RelativeLayout {
    private TextView tv_left;
    private ImageView iv_left;
    private TextView tv_right;
    private ImageView iv_right;
    private ProgressBar progressBar;
    /**
     * Set by hideProgress and never cleared, so once the spinner has been hidden, a later
     * showProgress posts no timeout.
     */
    private boolean finished = false;
    private Handler mHandler = null;

    /**
     * Timeout action posted by showProgress; it hides the spinner only if hideProgress has not
     * already run.
     */
    private Runnable mRunable = new Runnable() {

        @Override
        public void run() {
            if (!finished) {
                hideProgress();
            }
        }
    };

    private int image;
    private int rightImage;
    private String left;
    private String right;

    public SettingItemSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 3 and 4 give the left and right text; 2 and 5 give the left and right image
        // resource ids, or -1 when the attribute is missing.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.combinationView);
        left = ta.getString(3);
        right = ta.getString(4);
        image = ta.getResourceId(2, -1);
        rightImage = ta.getResourceId(5, -1);
        ta.recycle();
        initView(context);
    }

    public SettingItemSwitch(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.setting_item_viewtwo, this);
        tv_left = (TextView) findViewById(R.id.textView1s);
        iv_left = (ImageView) findViewById(R.id.imageView1s);
        tv_right = (TextView) findViewById(R.id.textView2s);
        iv_right = (ImageView) findViewById(R.id.imageView2s);
        progressBar = (ProgressBar) findViewById(R.id.progress_image);
        if (left != null) {
            tv_left.setText(left);
        }
        if (right != null) {
            tv_right.setText(right);
        }
        if (image != -1) {
            iv_left.setVisibility(VISIBLE);
            iv_left.setImageResource(image);
        } else {
            iv_left.setVisibility(GONE);
        }
        if (rightImage != -1) {
            iv_right.setVisibility(VISIBLE);
            iv_right.setImageResource(rightImage);
        } else {
            iv_right.setVisibility(GONE);
        }

        // 无标签或标签为 "on" 时显示打开状态
        Object tagObj = getTag();
        // The tag comes from android:tag, read by the View constructor before initView runs. No
        // tag, an empty tag or "on" shows the on icon, and any other value shows the off icon,
        // replacing a right image from the attributes.
        String tag = tagObj == null ? null : tagObj.toString();
        if ("on".equals(tag) || tag == null || "".equals(tag)) {
            iv_right.setImageResource(R.mipmap.st_switch_on);
        } else {
            iv_right.setImageResource(R.mipmap.st_switch_off);
        }
    }

    /**
     * The spinner replaces the switch icon at once; the timeout is posted only while finished is
     * false.
     */
    public void showProgress() {
        iv_right.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        if (finished) {//转圈取消
            return;
        }
        if (mHandler == null) {
            // Created on first use and bound to the main looper, so the timeout runs on the UI
            // thread.
            mHandler = new Handler(Looper.getMainLooper());
        }

        // After 15 seconds the spinner is hidden unless hideProgress ran first.
        mHandler.postDelayed(mRunable, 15 * 1000);
    }

    /**
     * Marks the operation finished, so a pending timeout does nothing, then swaps the spinner back
     * for the switch icon.
     */
    public void hideProgress() {
        finished = true;
        progressBar.setVisibility(GONE);
        iv_right.setVisibility(VISIBLE);
    }

    public void setLeftImg(int res) {
        // -1 hides the left icon instead of setting an image.
        if (res != -1) {
            iv_left.setImageResource(res);
            iv_left.setVisibility(VISIBLE);
        } else {
            iv_left.setVisibility(GONE);
        }
    }

    public void setRightImg(int res) {
        // The spinner is hidden here but finished is left as it is, so a timeout already posted
        // still runs hideProgress.
        progressBar.setVisibility(GONE);
        if (res != -1) {
            iv_right.setImageResource(res);
            iv_right.setVisibility(VISIBLE);
        } else {
            iv_right.setVisibility(GONE);
        }
    }


    public void setLeftText(String text) {
        tv_left.setText(text);
    }

    /**
     * The argument goes straight to TextView.setTextColor, so it must be a color value rather than
     * a resource id.
     */
    public void setLeftTextColor(int colorRes) {
        tv_left.setTextColor(colorRes);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
    }
}
