/*
 * Lets the user pick a motion-detection sensitivity of low, medium or high on a seek bar and sends
 * that choice to the device. The starting level comes in the launching intent and
 * setSensitivityView draws it. onStopTrackingTouch snaps each finished drag to 0, 50 or 100 and
 * sends 1, 50 or 100 through MotionDetectManager; the reply arrives in the set callbacks. Type 4
 * devices use the NVR call with a channel id taken from the intent, and all other types use the
 * single-device call. The field level holds the last chosen value and goes back to the caller with
 * result code 20 when the screen is left by the back key or the title back button.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dev.config.DevSetInterface;
import com.dev.config.MotionDetectManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.MotionDetect;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;

/**
 * des:设置灵敏度
 */
public class DevSetSmartActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, BaseActivity.OnBackClickListener ,
        DevSetInterface.MotionDetectCallBack {
    DevicesBean mDevice;
    MotionDetectManager motionDetectManager;
    /**
     * Last chosen sensitivity. It is -1 until onCreate reads the intent, and after
     * setSensitivityView it is always 1, 50 or 100.
     */
    int level=-1;
    /**
     * Shown while a set request is pending and dismissed by each of the four set callbacks; every
     * use checks for null first.
     */
    private LoadingDialog loadingDialog;
    /**
     * Channel sent with the NVR request. It is read from the intent only for type 4 devices and
     * stays 0 otherwise.
     */
    private int mChannelId=0;
    @BindView(R.id.sb_seekBar)
    SeekBar sbSeekBar;
    @BindView(R.id.add_smart_set_img)
    ImageView addSmartSetImg;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_moderate)
    TextView tvModerate;
    @BindView(R.id.tv_height)
    TextView tvHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_smart_item);
        setTvTitle(getString(R.string.name_smart_4));
        mDevice = (DevicesBean) getIntent().getSerializableExtra("mDevice");
        AbilityTools.isNewProtocol(mDevice,true);
        // A missing extra gives -1, which setSensitivityView treats as low.
        level = getIntent().getIntExtra("sensitivity", -1);
        // Without a device nothing below runs, so no manager is made and the seek bar gets no
        // listener.
        if (mDevice == null) {
            return;
        }
        if (mDevice.getType() == 4) {
            mChannelId = getIntent().getIntExtra("channelId", 0);
        }
        // The manager is built with this activity, which implements the callback interface whose
        // methods follow below.
        motionDetectManager = new MotionDetectManager(this);
        // Runs before the listener is attached, so its setProgress calls notify nobody; that is
        // why it calls onProgressChanged itself.
        setSensitivityView();
        sbSeekBar.setOnSeekBarChangeListener(this);
        setBackClickListener(this);
    }
    /**
     * Maps the incoming level onto the bar. 100 gives progress 100 with the
     * set_sensitivity_handle_o thumb, and 50 gives progress 50 with the _g thumb. Any other value,
     * such as the default -1, gives progress 0 with level forced to 1. The new thumb takes the old
     * thumb's bounds so it keeps its size and place.
     */
    public void setSensitivityView(){
        Rect rect = sbSeekBar.getThumb().getBounds();
        Drawable drawable2 = getResources().getDrawable(R.mipmap.set_sensitivity_handle_g);
        if(level == 100){
            sbSeekBar.setProgress(100);
            level=100;
            drawable2 = getResources().getDrawable(R.mipmap.set_sensitivity_handle_o);
            // The seek bar argument is null here, which is allowed because onProgressChanged never
            // reads it.
            onProgressChanged(null,level,true);
        }else if(level == 50){
            sbSeekBar.setProgress(50);
            level=50;
            drawable2 = getResources().getDrawable(R.mipmap.set_sensitivity_handle_g);
            onProgressChanged(null,level,true);
        }else {
            sbSeekBar.setProgress(0);
            // Low is stored as 1 while the bar sits at 0, matching the value onStopTrackingTouch
            // sends for low.
            level=1;
            drawable2 = getResources().getDrawable(R.mipmap.set_sensitivity_handle);
            onProgressChanged(null,level,true);
        }
        drawable2.setBounds(rect);
        sbSeekBar.setThumb(drawable2);
    }
    /**
     * Recolours the three labels and swaps the picture by band: above 66 is high, 34 to 66 is
     * medium and 0 to 33 is low. For example, progress 40 turns the moderate label green and greys
     * the other two.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress > 66) { 		// 高
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_high);
            tvLow.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
            tvModerate.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
            tvHeight.setTextColor(ContextCompat.getColor(this,R.color.style_yellow_1_color));
        } else if (progress > 33) { // 中
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_medium);
            tvLow.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
            tvModerate.setTextColor(ContextCompat.getColor(this,R.color.style_green_1_color));
            tvHeight.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
        } else {
            addSmartSetImg.setImageResource(R.mipmap.add_set_img_low);
            tvLow.setTextColor(ContextCompat.getColor(this,R.color.style_blue_2_color));
            tvModerate.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
            tvHeight.setTextColor(ContextCompat.getColor(this,R.color.style_gray_2_text_color));
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    /**
     * Snaps the released bar to its band and sends that level at once. Progress 80 becomes 100,
     * progress 40 becomes 50, and progress 20 moves the bar to 0 and sends level 1.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        LogUtil.i("DevSetSmartActivity","progress : " + seekBar.getProgress());
        int progress = seekBar.getProgress();
        // These bounds are copied onto whichever new thumb drawable is chosen so that it keeps the
        // old thumb's size and position.
        Rect rect = sbSeekBar.getThumb().getBounds();
        if(progress>66){
            setMotionPushLevel(100);
            sbSeekBar.setProgress(100);
            level=100;
            Drawable drawable3 = getResources().getDrawable(R.mipmap.set_sensitivity_handle_o);
            drawable3.setBounds(rect);
            sbSeekBar.setThumb(drawable3);
        }else if(progress>33){
            setMotionPushLevel(50);
            sbSeekBar.setProgress(50);
            level=50;
            Drawable drawable2 = getResources().getDrawable(R.mipmap.set_sensitivity_handle_g);
            drawable2.setBounds(rect);
            sbSeekBar.setThumb(drawable2);
        }else{
            setMotionPushLevel(1);
            sbSeekBar.setProgress(0);
            level=1;
            Drawable drawable = getResources().getDrawable(R.mipmap.set_sensitivity_handle);
            drawable.setBounds(rect);
            sbSeekBar.setThumb(drawable);
        }
    }


    /**
     * Sends one sensitivity with motion detection switched on, keyed by the device serial number.
     * Type 4 devices get a one-item list for mChannelId through the NVR call, and other types get
     * the single-device call. mDevice must be non-null; this holds because the seek bar listener
     * is attached only after onCreate's null check.
     */
    public void setMotionPushLevel(int sensitivity) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (mDevice.getType() == 4) {
            ArrayList<MotionDetect> motionDetectList = new ArrayList<>();
            MotionDetect motionDetect = new MotionDetect();
            motionDetect.setChannel(mChannelId);
            motionDetect.setMotionDetect(true);
            motionDetect.setSensitivity(sensitivity);
            motionDetectList.add(motionDetect);
            motionDetectManager.setNvrMotionDetectConfig(mDevice.getSn(), motionDetectList);
        } else {
            motionDetectManager.setMotionDetectConfig(mDevice.getSn(), sensitivity, true);
        }
    }

    /**
     * The read callbacks have empty bodies; this screen takes its starting level from the intent
     * instead.
     */
    @Override
    public void onMotionDetectBack(MotionDetectBean data) {
    }

    @Override
    public void onMotionDetectBackErr() {
    }

    @Override
    public void onNvrMotionDetectBack(MotionDetectNvrBean data) {
    }

    @Override
    public void onNvrMotionDetectBackErr() {
    }

    /**
     * A reply whose result is false shows a failure toast; the dialog is dismissed in either case.
     */
    @Override
    public void onSetMotionDetectBack(DevSetBaseBean data) {
        if (!data.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The request itself failed: the dialog is closed and a network-error toast asks the user to
     * retry.
     */
    @Override
    public void onSetMotionDetectBackErr() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Handles the NVR reply the same way as onSetMotionDetectBack.
     */
    @Override
    public void onSetNvrMotionDetectBack(DevSetMoreBaseBean data) {
        if (!data.isResult()) {
            ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * NVR request failure, handled like onSetMotionDetectBackErr.
     */
    @Override
    public void onSetNvrMotionDetectBackErr() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets two shared static flags in Constants whenever this screen stops being visible.
        Constants.isAbout = false;
        Constants.ISCLICK = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and cleared so that no dialog outlives the window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * The hardware back key returns the current level with result code 20 and finishes, the same
     * as onBackClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.putExtra("level",level);
            setResult(20,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Title bar back button; it gives the caller the same result as the back key.
     */
    @Override
    public void onBackClick() {
        Intent intent=new Intent();
        intent.putExtra("level",level);
        setResult(20,intent);
        finish();
    }
}
