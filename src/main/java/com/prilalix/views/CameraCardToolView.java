/*
 * Builds a card showing a message, an optional action button and an optional close icon, and
 * reports taps on the button and the icon to its own OnClickListener. setContextText fills in the
 * text and decides which controls are visible. onClick maps the clicked view id to onClick or
 * onClose, and both callbacks carry the current button text.
 */
package com.prilalix.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class CameraCardToolView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rlItemLay;
    private TextView tvContext;
    private LinearLayout llButtonLay;
    private TextView tvButtonName;
    private ImageView ivClose;

    private CameraCardToolView.OnClickListener mListener;

    public CameraCardToolView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_camera_card_tool,this);

        rlItemLay= (RelativeLayout) findViewById(R.id.rl_item_lay);
        tvContext= (TextView) findViewById(R.id.tv_context);
        llButtonLay= (LinearLayout) findViewById(R.id.ll_button_lay);
        tvButtonName= (TextView) findViewById(R.id.tv_button_name);
        ivClose= (ImageView) findViewById(R.id.iv_close);

        // All three views get this handler, but onClick only reacts to the button and the close
        // icon. A tap on the item layout is consumed with no callback.
        llButtonLay.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlItemLay.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        if(view.getId()==R.id.ll_button_lay){
            if(mListener!=null){
                mListener.onClick(tvButtonName,tvButtonName.getText());
            }
        }else if(view.getId()==R.id.iv_close){
            if(mListener!=null){
                // Passes the button text even for a close tap; the text is empty when
                // setContextText hid the button.
                mListener.onClose(ivClose,tvButtonName.getText());
            }
        }
    }

    public void setContextText(String context,String buttonname,boolean showClose){

        tvContext.setText(context);
        // A null or empty name hides the button and clears its text, so later callbacks report an
        // empty CharSequence.
        if(TextUtils.isEmpty(buttonname)){
            llButtonLay.setVisibility(View.GONE);
            tvButtonName.setText("");
        }else{
            llButtonLay.setVisibility(View.VISIBLE);
            tvButtonName.setText(buttonname);
        }

        if(showClose){
            ivClose.setVisibility(View.VISIBLE);
        }else{
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * Takes this class's own listener interface, which overloads View.setOnClickListener and is
     * stored separately from the view's standard click listener.
     */
    public void setOnClickListener(CameraCardToolView.OnClickListener clickListener){
        this.mListener=clickListener;
    }

    public interface OnClickListener{
        void onClick(View view, CharSequence buttonName);
        void onClose(View view, CharSequence buttonName);
    }
}
