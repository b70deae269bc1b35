/*
 * Shows the first setup step for adding a sensor: a tappable confirmation item acts as a checkbox,
 * and the next button opens AddSensorStep2Activity only once it is checked. The checked state
 * lives in the item's view tag as the string "true" or "false", and the click handler reads it
 * before acting on either button. Both the toolbar back action and the hardware back key open one
 * reusable confirmation dialog, and only its cancel callback closes the screen.
 */
package com.dortavio.camera.activity.adddev;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.dialog.CustomDialog;

public class AddSensorStep1Activity extends BaseActivity implements BaseActivity.OnBackClickListener {
    
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ap_dev_logo)
    ImageView apDevLogo; 
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        setView(R.layout.activity_add_sensor_step1);
        setTvTitle(getString(R.string.tv_initial_configuration));
        setBackClickListener(this);
    }

    @OnClick({R.id.tv_selected, R.id.btn_next})
    public void onViewClicked(View v) {
        // The tag is read on every click, so it must already be set before the first one; a null
        // tag would throw NullPointerException here.
        String select = tvSelected.getTag().toString();
        switch (v.getId()) {
            case R.id.tv_selected:
                // Any tag other than "false" counts as checked, so the toggle goes to "false" and
                // the unchecked icon.
                if ("false".equals(select)) {
                    tvSelected.setTag("true");
                    tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_setout_btn_check_pre, 0, 0, 0);
                } else {
                    tvSelected.setTag("false");
                    tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_setout_btn_check, 0, 0, 0);
                }
                break;
            case R.id.btn_next:
                // With the item unchecked the next button does nothing and gives no message. This
                // screen finishes after starting step 2, so back from step 2 does not return here.
                if ("true".equals(select)) {
                    startActivity(new Intent(this, AddSensorStep2Activity.class));
                    finish();
                }
                break;
        }
    }


    @Override
    public void onBackClick() {
        initDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through the dialog's
        // cancel callback and not by the default back action.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is built once and reused on later back presses. isFinishing is checked so that no
     * dialog is shown on an activity that is already closing.
     */
    private void initDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, 3, new CustomDialog.onBtnCancelListener() {
                @Override
                public void onCancel() {
                    customDialog.dismiss();
                    finish();
                }
            });
            if (!isFinishing()) {
                customDialog.show();
            }
            return;
        }
        if (!isFinishing()) {
            customDialog.show();
        }
    }
}
