/*
 * A row view that combines a title, a detection text and a switch icon, inflated from
 * view_compound_switch into this RelativeLayout. Both texts come from the compoundSwitchView XML
 * attributes. The on/off state is stored as the icon's tag, which setSwitch writes and
 * getSwitchState reads.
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

public class CompoundSwitchView extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvDetection;
    private ImageView ivSwitch;
    private String titleStr;
    private String detectionStr;

    public CompoundSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.compoundSwitchView);

        // Attributes are read by index within the styleable: index 1 is the title and index 0 is
        // the detection text. Each is null when absent, and the layout's own text then stays.
        titleStr = typedArray.getString(1);
        detectionStr = typedArray.getString(0);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_compound_switch, this);

        tvTitle = findViewById(R.id.tv_title);
        tvDetection = findViewById(R.id.tv_detection);
        ivSwitch = findViewById(R.id.iv_switch);

        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }
        if (detectionStr != null) {
            tvDetection.setText(detectionStr);
        }
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setDetectionColor(int color) {
        tvDetection.setTextColor(color);
    }

    /**
     * The tag string is the only record of the state, and the image just mirrors it.
     */
    public void setSwitch(boolean state) {
        if (state) {
            ivSwitch.setTag("on");
            ivSwitch.setImageResource(R.mipmap.st_switch_on);
        } else {
            ivSwitch.setTag("off");
            ivSwitch.setImageResource(R.mipmap.st_switch_off);
        }
    }

    /**
     * Returns true only for the tag "on". Before any setSwitch call the tag is null, so the result
     * is false.
     */
    public boolean getSwitchState() {
        if ("on".equals(ivSwitch.getTag())) {
            return true;
        } else {
            return false;
        }
    }
}
