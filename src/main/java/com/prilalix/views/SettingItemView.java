/*
 * Builds a settings row with a left icon and label, a status description, a right label and a
 * right image, where a progress spinner can replace the right label. Its only constructor reads
 * the combinationView attributes, inflates the layout and applies them. showProgress, hideProgress
 * and setRightText share the finished flag, and a 15-second main-thread timeout ends the spinner
 * if nothing else has.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class SettingItemView extends RelativeLayout {
    private TextView  tv_left;
    private ImageView iv_left;
    private TextView tv_right;
    private ImageView iv_right;
    private ProgressBar progressBar;
    /**
     * Set by hideProgress, which setRightText also calls, and never cleared; after that, a later
     * showProgress posts no timeout.
     */
    private boolean finished = false;
    private Handler mHandler = null;

    private Runnable mRunable = new Runnable(){

        @Override
        public void run() {
            if(!finished){
                hideProgress();
            }
        }
    };

    private int image;
    private int rightImage;
    private String left;
    private String right;
    private  String description;
    private TextView tvStatusDescription;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Indexes 3, 4 and 6 give the left text, right text and description; 2 and 5 give the left
        // and right image resource ids, or -1 when missing.
        TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.combinationView);
        left= ta.getString(3);
        description = ta.getString(6);
        right= ta.getString(4);
        image=ta.getResourceId(2, -1);
        rightImage=ta.getResourceId(5, -1);
        ta.recycle();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.setting_item_view, this);
        tv_left= (TextView) findViewById(R.id.tv_left);
        tvStatusDescription = (TextView) findViewById(R.id.tvStatusDescription);
        tv_right=(TextView) findViewById(R.id.tv_right);
        iv_left= (ImageView) findViewById(R.id.iv_left);
        iv_right= (ImageView) findViewById(R.id.iv_right);
        progressBar = (ProgressBar)findViewById(R.id.progress_image);

        if(left!=null){
            tv_left.setText(left);
        }
        if(right!=null){
            tv_right.setText(right);
        }

        // Without a left image the icon is removed from layout. Without a right image the right
        // icon keeps the layout's own image and visibility.
        if(image!=-1){
            iv_left.setImageResource(image);
        }
        else{
            iv_left.setVisibility(GONE);
        }

        if(rightImage!=-1)
            iv_right.setImageResource(rightImage);

        // An empty or missing description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(description))
            tvStatusDescription.setText(description);
    }

    /**
     * The spinner takes the right label's place; the timeout is posted only while finished is
     * false.
     */
    public void showProgress(){
        tv_right.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        if(finished){
            return;
        }
        if(mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());

        // After 15 seconds the runnable hides the spinner unless hideProgress ran first.
        mHandler.postDelayed(mRunable, 15*1000);
    }

    /**
     * Marks the operation finished, so a pending timeout does nothing, and brings the right label
     * back.
     */
    public void hideProgress(){
        finished = true;
        progressBar.setVisibility(GONE);
        tv_right.setVisibility(VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setRightVisibility(int status){
        iv_right.setVisibility(status);
    }

    public void setRightImage(int res){
        iv_right.setImageResource(res);
    }

    public void setLeftText(String status){
        tv_left.setText(status);
    }

    public String getLeftText(){
        return tv_left.getText().toString();
    }

    public void setRightText(String text){
    	// Setting the text ends any spinner and marks the operation finished before the new text
    	// is shown.
    	hideProgress();
    	tv_right.setVisibility(VISIBLE);
    	tv_right.setText(text);
    }

    public String getRightText(){
        return tv_right.getText().toString();
    }

    /**
     * Only the left label changes color.
     */
    public void setTextColor(int color){
    	this.tv_left.setTextColor(color);
    }

    public void setLeftImg(int res) {
        iv_left.setImageResource(res);
    }

    /**
     * The value goes straight to setTextColor, so it is a color value, not a resource id.
     */
    public void setRightTextColor(int colorRes) {
        tv_right.setTextColor(colorRes);
    }

    public void setStatusDescription(String des) {
        tvStatusDescription.setText(des);
    }

    public void setStatusTextColor(int color) {
        tvStatusDescription.setTextColor(color);
    }
}
