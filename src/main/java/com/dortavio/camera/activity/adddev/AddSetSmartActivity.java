/*
 * Lets the user choose a motion detection sensitivity for the device whose serial is in
 * Constants.sn, and sends it to the device. On creation it sends the default level 1 at once,
 * either through MotionDetectManager or as a raw MNJni request on a worker thread. Releasing the
 * seek bar snaps it to one of three stops and stores the matching level. That level is only sent
 * when the go button is pressed, after which the page may open the encrypted-device step and
 * always finishes.
 */
package com.dortavio.camera.activity.adddev;

import RENVERA.MNJni;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.MotionDetectManager;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.Utils;

public class AddSetSmartActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.smart_tip)
    TextView smartTip;
    @BindView(R.id.smart_go)
    Button smartGo;
    @BindView(R.id.sb_seekBar)
    SeekBar sbSeekBar;
    @BindView(R.id.add_smart_set_img)
    ImageView addSmartSetImg;
    /**
     * Sensitivity sent to the device, either 1, 50 or 100, as set by onStopTrackingTouch; it
     * starts at 1, so an untouched bar sends the lowest level.
     */
    private int level = 1;//默认值
    MotionDetectManager motionDetectManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_add_set_smart);
        setTvTitle(getString(R.string.name_smart_4));



        motionDetectManager = new MotionDetectManager(null);
        // The protocol flag comes from the device ability data when AddDeviceTypeManager has it,
        // and otherwise from its SDK support check; setMotionPushLevel repeats the same choice.
        if (AbilityTools.isNewProtocolByTypeHjz(AddDeviceTypeManager.getInstance().isHasDeviceAbility() ? AddDeviceTypeManager.getInstance().isContainDevAbilityToNewPro() : AddDeviceTypeManager.getInstance().isSupportToNewSdk(), Constants.sn, true)) {
            setMotionPushLevel(level, Constants.sn);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(Constants.sn, DevApi.setDynictrue);
                }
            }).start();
        }
        sbSeekBar.setOnSeekBarChangeListener(this);
        // Html.fromHtml turns the font tags into colour spans, so the middle string shows in a
        // different colour from the other two.
        String smartTipStr = "<font color='#222222'>" + getString(R.string.add_encry_1) + "</font>" + "<font color='#49a6f6'>" + getString(R.string.add_encry_2) + "</font>" + "<font color='#222222'>" + getString(R.string.add_encry_3);
        smartTip.setText(Html.fromHtml(smartTipStr));
    }


    @OnClick(R.id.smart_go)
    public void onClick() {
        // Ignores a click that Utils.isFastClick reports as coming too soon after the previous
        // one.
        if (Utils.isFastClick())
            return;
        setMotionPushLevel(level, Constants.sn);

        try {
            // If anything in this lookup throws, for example on a null in the chain, the exception
            // is only printed and finish still runs.
            SupportAbilityBean device_ability = AddDeviceTypeManager.getInstance().getDevInfoStateBean().getDevice_ability();
            //判断是否是加密设备
            if (device_ability != null && device_ability.getOtherAbility().getVideoEncryption() == 1) {//是加密设备
                startActivity(new Intent(this, AddEncryptedDevActivity.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the preview image follows the bar while it moves: above 66 shows high, 51 to 66
        // shows medium, and everything else shows low; level is left unchanged here.
        if (progress > 66) {
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_high);
        } else if (progress > 50) {
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_medium);
        } else {
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_low);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.i("AddSetSmartActivity", "progress : " + seekBar.getProgress());
        int progress = seekBar.getProgress();
        // Reuses the current thumb bounds so the replacement drawable appears at the same place
        // and size.
        Rect realBounds = sbSeekBar.getThumb().getBounds();
        // Snaps the bar on release: 80 sets level 100 and progress 100, 40 sets level 50 and
        // progress 50, and 20 sets level 1 with progress 0.
        if (progress > 66) {
            level = 100;
            sbSeekBar.setProgress(100);
            Drawable drawable = getResources().getDrawable(R.mipmap.set_sensitivity_handle_o);
            drawable.setBounds(realBounds);
            sbSeekBar.setThumb(drawable);
        } else if (progress > 33) {
            level = 50;
            sbSeekBar.setProgress(50);
            Drawable drawable = getResources().getDrawable(R.mipmap.set_sensitivity_handle_g);
            drawable.setBounds(realBounds);
            sbSeekBar.setThumb(drawable);
        } else {
            level = 1;
            sbSeekBar.setProgress(0);
            Drawable drawable = getResources().getDrawable(R.mipmap.set_sensitivity_handle);
            drawable.setBounds(realBounds);
            sbSeekBar.setThumb(drawable);
        }
    }

    public void setMotionPushLevel(final int level, final String mDeviceSn) {
        // New-protocol devices get the level through MotionDetectManager; other devices get
        // DevApi.setOldPushLevel(level) sent through MNJni on a new thread.
        if (AddDeviceTypeManager.getInstance().isHasDeviceAbility() ? AddDeviceTypeManager.getInstance().isContainDevAbilityToNewPro() : AddDeviceTypeManager.getInstance().isSupportToNewSdk()) {
            motionDetectManager.setMotionDetectConfig(mDeviceSn, level, true);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MNJni.RequestWithMsgTunnel(mDeviceSn, DevApi.setOldPushLevel(level));
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(motionDetectManager != null){
            motionDetectManager.onRelease();
            motionDetectManager = null;
        }
    }
}
