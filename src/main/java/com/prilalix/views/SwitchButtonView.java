/*
 * A row with a title and an on/off switch image, where the state is kept only in the image's tag
 * as the string "on" or "off". setSwitch writes the tag and picks the matching image, and
 * getSwitchState reads the tag back.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class SwitchButtonView extends RelativeLayout {

    private String titleStr;
    private TextView tvTitle;
    private ImageView ivSwitch;

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.compoundSwitchView);
        // Reads index 1 of the compoundSwitchView attributes. It is null when the attribute is not
        // set, and then the layout's own title text stays.
        titleStr = a.getString(1);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_switch_button, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSwitch = (ImageView) findViewById(R.id.iv_switch);

        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setSwitch(boolean isOn){
        if(isOn){
            ivSwitch.setTag("on");
            ivSwitch.setImageResource(R.mipmap.st_switch_on);
        }else{
            ivSwitch.setTag("off");
            ivSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    public boolean getSwitchState(){
        // Before setSwitch is first called the tag is unset, so the state reads as off.
        if("on".equals(ivSwitch.getTag())) return true;
        else return false;
    }

}
