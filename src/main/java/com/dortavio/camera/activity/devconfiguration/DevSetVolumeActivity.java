/*
 * Screen that reads and writes a device's speaker volume, microphone volume and two sound-prompt
 * switches (message sound and offline prompt). onCreate takes the device from the intent and
 * builds the volume and sound managers with the two inner callback objects. It then requests the
 * microphone, volume and sound settings, and each reply arrives in a callback that fills the seek
 * bars and switch tags. A single loading dialog is shared: reads close it only once both
 * getVolumeFinished and getSoundFinished are set, while each write closes it on its own reply.
 * Device type 4 takes a four-channel path that skips the sound request, and onDestroy releases all
 * three managers.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.config.AudioVolumeManager;
import com.dev.config.DevSetInterface;
import com.dev.config.MicrophoneManager;
import com.dev.config.SoundManager;
import com.dev.config.bean.AudioOutputBean;
import com.dev.config.bean.AudioOutputNvrBean;
import com.dev.config.bean.AudioOutputSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.DevSoundBean;
import com.dev.config.bean.MicrophoneBean;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.LivePlayActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;

/**
 *  音量设置界面
 */
public class DevSetVolumeActivity extends BaseActivity {

    private final String TAG = DevSetVolumeActivity.class.getSimpleName();

    //音量
    @BindView(R.id.sb_volume)
    SeekBar volumeSeekBar;
    @BindView(R.id.volume_ig)
    ImageView volumeIg;
    @BindView(R.id.volume_tv)
    TextView volumeTv;
    /**
     * 声音提示
     */
    @BindView(R.id.sis_voice_reminder)
    SettingItemSwitch sisVoiceReminder;
    //设备离线提示
    @BindView(R.id.sis_dev_offline)
    SettingItemSwitch sisDevOffline;

    //麦克风声音
    @BindView(R.id.sb_microphone_bar)
    SeekBar sbMicrophoneBar;
    @BindView(R.id.tv_microphone_volume)
    TextView tvMicrophoneVolume;
    @BindView(R.id.ll_microphone_lay)
    LinearLayout llMicrophoneLay;
    @BindView(R.id.iv_microphone_bg)
    ImageView ivMicrophoneBg;
    //加载框
    private LoadingDialog loadingDialog;
    //设备
    private DevicesBean mDevice;
    //获取音量
    public String getVolume = "{\"id\":187,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"AudioOutputVolume\"}}";
    //获取声音提示,#消息声音
    public String getVoiceSwitch = "{\"id\":601,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"Sound.SilentMode\"}}";
    //获取设备离线设置,#设备离线提示
    public String getOfflineVolume = "{\"id\":302,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"WirelessStatus.CannotConnectAP.EventHandler.VoiceEnable\"}}";


    private MicrophoneManager microphoneManager;
    /**
     * Mode from the last microphone read that reported the microphone enabled, or 0 before that;
     * every microphone volume write sends it back unchanged.
     */
    private int microphoneMode = 0;
    private AudioVolumeManager audioVolumeManager;
    /**
     * setDevSound sends this together with silentModeSwitch, so toggling one switch also resends
     * the other's current value.
     */
    boolean offlineVoiceEnable = false; // 切换声音状态 开/关
    /**
     * Inverse of the message-sound switch: onClick and onDevSoundBack map true to the "off" tag
     * and icon.
     */
    boolean silentModeSwitch = true; //true：禁止声音,false：声音打开
    private SoundManager soundManager;
    private AudioCallBack audioCallBack = new AudioCallBack();
    private SoundCallBack soundCallBack = new SoundCallBack();
    /**
     * Read-completion flags checked by dismissDlg; both success and error callbacks set them, so a
     * failed read still lets the dialog close.
     */
    boolean getVolumeFinished = false;
    boolean getSoundFinished = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The managers must exist before getVolumeConfig uses them, which is why they are built
        // before any request is sent.
        setView(R.layout.activity_devset_volume);
        setTvTitle(getString(R.string.set_volume));
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        AbilityTools.isNewProtocol(mDevice, true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingAVColor(R.color.style_blue_2_color);

        audioVolumeManager = new AudioVolumeManager(audioCallBack);
        soundManager = new SoundManager(soundCallBack);

        // Hidden first; getMicrophoneConfig's callback shows the row only when the device returns
        // a successful result with params.
        llMicrophoneLay.setVisibility(View.GONE);
        if (AbilityTools.isFourGEnable(mDevice)) {  //4G设备隐藏声音提示
            sisDevOffline.setVisibility(View.GONE);
            sisVoiceReminder.setVisibility(View.GONE);
        }
        getMicrophoneConfig();  //获取麦克风设置
        getVolumeConfig();    //获取声音
        setSeekBarLinstener();
    }

    //音量拖动
    private void setSeekBarLinstener() {
        // The label and icon update on every progress change, including the setProgress calls from
        // the read callbacks. The device is written only when the user releases the thumb, so a
        // whole drag sends a single request.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 picks the small icon and any value above it the big one; e.g. 35
                // shows "35%" with the big icon.
                volumeTv.setText(progress + "%");
                if (progress == 0) { //音量小时的图标
                    volumeIg.setImageResource(R.mipmap.set_sound_icon_s);
                } else {
                    volumeIg.setImageResource(R.mipmap.set_sound_icon_big);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setVolumeConfig(Math.round(volumeSeekBar.getProgress()));
            }
        });
        // Same pattern for the microphone bar; releasing it sends the volume together with the
        // stored microphoneMode.
        sbMicrophoneBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvMicrophoneVolume.setText(progress + "%");
                if (progress == 0) {
                    ivMicrophoneBg.setImageResource(R.mipmap.set_sound_icon_s);
                } else {
                    ivMicrophoneBg.setImageResource(R.mipmap.set_sound_icon_big);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setMicrophonevolume(seekBar.getProgress());
            }
        });

    }

    /**
     * 获取 声音/提示音
     */
    public void getVolumeConfig() {
        //显示加载框
        loadingDialog.show();
        // Asks for channels 0 to 3 in one request and marks the sound read done up front, because
        // no sound request is sent, so dismissDlg waits only for the volume reply.
        if (mDevice.getType() == 4) { //四路NVR
            getSoundFinished = true;
            audioVolumeManager.getNvrAudioOutputVolume(mDevice.getSn(), new int[]{0, 1, 2, 3});
            sisVoiceReminder.setVisibility(View.GONE);
            sisDevOffline.setVisibility(View.GONE);
        } else {
            audioVolumeManager.getAudioOutputVolume(mDevice.getSn());
            soundManager.getDevSound(mDevice.getSn());
        }
    }

    /**
     * @return 设置声音
     */
    public AudioOutputSetBean getAudioOutputCfg(int audioOutputVolume) {
        // Single-channel payload that always targets channel 0.
        AudioOutputSetBean audioOutputSetBean = new AudioOutputSetBean();
        audioOutputSetBean.setChannel(0);
        audioOutputSetBean.setAudioOutputVolume(audioOutputVolume);
        return audioOutputSetBean;
    }

    /**
     * Builds one entry per channel 0 to 3, all with the same volume; e.g. 60 gives four beans
     * (0,60), (1,60), (2,60) and (3,60).
     */
    public ArrayList<AudioOutputSetBean> getAudioOutputCfgs(int audioOutputVolume) {
        ArrayList<AudioOutputSetBean> audioOutputSetBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AudioOutputSetBean audioOutputSetBean = new AudioOutputSetBean();
            audioOutputSetBean.setChannel(i);
            audioOutputSetBean.setAudioOutputVolume(audioOutputVolume);
            audioOutputSetBeans.add(audioOutputSetBean);
        }
        return audioOutputSetBeans;
    }

    /**
     * Mirrors the read in getVolumeConfig: type 4 gets the four-channel write, and any other type
     * gets the single channel-0 write. The matching set callback in AudioCallBack closes the
     * dialog.
     */
    public void setVolumeConfig(int audioOutputVolume) {
        //显示加载框
        loadingDialog.show();
        if (mDevice.getType() == 4) {
            audioVolumeManager.setNvrAudioOutputVolume(mDevice.getSn(), getAudioOutputCfgs(audioOutputVolume));
        } else {
            audioVolumeManager.setAudioOutputVolume(mDevice.getSn(), getAudioOutputCfg(audioOutputVolume));
        }
    }

    /**
     * 设置麦克风声音
     */
    public void setMicrophonevolume(int volume) {
        // Closed in onSetDataCallback, which also shows a toast on a null or failed result.
        loadingDialog.show();
        microphoneManager.setMicrophone(mDevice.getSn(), microphoneMode, volume);
    }


    //设置 声音/提示音
    public void setDevSound() {
        //显示加载框
        loadingDialog.show();
        // Both flags go out on every call, so the state shown on the other switch is written back
        // as well.
        soundManager.setDevSound(mDevice.getSn(), silentModeSwitch, offlineVoiceEnable);

    }

    /**
     * 获取麦克风设置状态
     */
    public void getMicrophoneConfig() {
        // A new manager is created on each call; the callback below handles both this read and
        // every later microphone write.
        microphoneManager = new MicrophoneManager();
        microphoneManager.setCallback(new DevSetInterface.BaseCallback<MicrophoneBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(MicrophoneBean result) {
                if (result != null && result.isResult() && result.getParams()!=null) {
                    // Only an enabled microphone updates the mode and bar; a disabled one still
                    // shows the row, with the bar left at its previous value.
                    if (result.getParams().isEnable()){
                        microphoneMode = result.getParams().getMode();
                        sbMicrophoneBar.setProgress(result.getParams().getVolume());
                    }
                    llMicrophoneLay.setVisibility(View.VISIBLE);
                } else {
                    llMicrophoneLay.setVisibility(View.GONE);
                }
            }
            @Override
            public void onSetDataCallback(DevSetBaseBean result) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (result == null || !result.isResult()) {
                    ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                }
            }
        });
        microphoneManager.getMicrophone(mDevice.getSn());
    }


    //获取 声音 成功后 隐藏加载框
    public void dismissDlg() {
        // Whichever of the volume and sound read replies arrives last is the one that closes the
        // dialog.
        if (loadingDialog != null && getSoundFinished == true && getVolumeFinished == true) {
            loadingDialog.dismiss();
        }
    }

    //设置 声音  成功后 隐藏加载框
    public void setDismissDlg() {
        // Writes close the dialog regardless of the read flags.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each manager is released and its field cleared; the null checks allow for a manager that
        // was never created.
        if (null != soundManager) {
            soundManager.onRelease();
            soundManager = null;
        }
        if (null != audioVolumeManager) {
            audioVolumeManager.onRelease();
            audioVolumeManager = null;
        }
        if (microphoneManager != null) {
            microphoneManager.onRelease();
            microphoneManager = null;
        }
        // If the live-play screen has registered its static Instance, setVoiceReset is called on
        // it when this screen is destroyed.
        if (LivePlayActivity.Instance != null){
            LivePlayActivity.Instance.setVoiceReset();
        }
    }

    /**
     * The "on"/"off" tags on each switch hold its UI state. onDevSoundBack sets them, and this
     * method flips them before the write, so the switch shows the new state before the device
     * answers.
     */
    @OnClick({R.id.sis_voice_reminder, R.id.sis_dev_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sis_voice_reminder:    //消息声音
                // Tag "off" means the message sound is muted, so the click unmutes it
                // (silentModeSwitch false); any other tag, including null before the first read,
                // mutes it.
                if ("off".equals(sisVoiceReminder.getTag())) { //声音关闭
                    silentModeSwitch = false;
                    sisVoiceReminder.setTag("on");
                    sisVoiceReminder.setRightImg(R.mipmap.st_switch_on);
                    setDevSound();
                } else {
                    silentModeSwitch = true;
                    sisVoiceReminder.setTag("off");
                    sisVoiceReminder.setRightImg(R.mipmap.st_switch_off);
                    setDevSound();
                }
                break;
            case R.id.sis_dev_offline:      //设备离线提示
                // The offline prompt maps directly: an "off" tag turns offlineVoiceEnable on.
                if ("off".equals(sisDevOffline.getTag())) { //声音关闭
                    offlineVoiceEnable = true;
                    sisDevOffline.setTag("on");
                    sisDevOffline.setRightImg(R.mipmap.st_switch_on);
                    setDevSound();
                } else {
                    offlineVoiceEnable = false;
                    sisDevOffline.setTag("off");
                    sisDevOffline.setRightImg(R.mipmap.st_switch_off);
                    setDevSound();
                }
                break;
        }

    }


    /**
     * Receives the volume read and write replies for both single-channel and four-channel devices.
     */
    private class AudioCallBack implements DevSetInterface.AudioOutputCallBack {
        @Override
        public void onAudioOutputBack(AudioOutputBean result) {
            // Falls back to 50 when the result fails or has no params, so the bar shows 50%.
            int volume = 50;
            if (result.isResult() && result.getParams() != null) {
                volume = result.getParams().getAudioOutputVolume();
            }
            getVolumeFinished = true;
            dismissDlg();
            volumeSeekBar.setProgress(volume);
        }

        @Override
        public void onAudioOutputBackErr() {
            getVolumeFinished = true;
            dismissDlg();
        }

        @Override
        public void onSetonAudioOutputBack(DevSetBaseBean result) {
            if (result.isResult()) {
                setDismissDlg();
            } else {
                ToastUtils.MyToastCenter(getString(R.string.settings_failed));
            }
        }

        @Override
        public void onSetAudioOutputBackErr() {
            setDismissDlg();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onNvrAudioOutputBack(AudioOutputNvrBean nvrBean) {
            // Takes the first channel whose own result succeeded with params; e.g. if channel 0
            // failed and channel 1 reports 70, the bar shows 70. If no channel succeeds it shows
            // 50, and if the outer result fails the bar is left as it was.
            if (nvrBean.isResult() && nvrBean.getParams() != null && nvrBean.getParams().size() > 0 && nvrBean.getParams().get(0) != null) {
                int volume = 50;
                for (AudioOutputNvrBean.ParamsBean paramsBean : nvrBean.getParams()) {
                    if (paramsBean.isResult() && paramsBean.getParams() != null) {
                        volume = paramsBean.getParams().getAudioOutputVolume();
                        break;
                    }
                }
                volumeSeekBar.setProgress(volume);
            }
            // Set whether or not the read succeeded, so the dialog can still close.
            getVolumeFinished = true;
            dismissDlg();
        }

        @Override
        public void onNvrAudioOutputBackErr() {
            getVolumeFinished = true;
            dismissDlg();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }

        @Override
        public void onSetNvrAudioOutputBack(DevSetMoreBaseBean bean) {
            // Closes the dialog without inspecting the bean.
            setDismissDlg();
        }
    }

    /**
     * Applies the device's silent-mode and offline-voice flags to the two switches and sets the
     * tags that onClick reads.
     */
    private class SoundCallBack implements DevSetInterface.DevSoundCallBack {
        @Override
        public void onDevSoundBack(DevSoundBean result) {
            // On a failed or empty result the fields keep their values, which on first load are
            // the defaults (silent true, offline false), so both switches show off.
            if (result.isResult() && result.getParams() != null) {
                silentModeSwitch = result.getParams().isSilentMode();
                offlineVoiceEnable = result.getParams().isVoiceEnable();
            }
            if (silentModeSwitch) {//禁止声音
                sisVoiceReminder.setTag("off");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_off);
            } else {
                sisVoiceReminder.setTag("on");
                sisVoiceReminder.setRightImg(R.mipmap.st_switch_on);
            }
            if (offlineVoiceEnable) {
                sisDevOffline.setTag("on");
                sisDevOffline.setRightImg(R.mipmap.st_switch_on);
            } else {
                sisDevOffline.setTag("off");
                sisDevOffline.setRightImg(R.mipmap.st_switch_off);
            }
            getSoundFinished = true;
            dismissDlg();
        }

        @Override
        public void onDevSoundBackErr() {
            // Resets the same defaults, but the switches keep the tags they already had; on first
            // load that is null, which onClick treats like "on".
            getSoundFinished = true;
            offlineVoiceEnable = false;
            silentModeSwitch = true;
            dismissDlg();
        }

        @Override
        public void onSetDevSoundBack(DevSetBaseBean bean) {
            setDismissDlg();
        }

        @Override
        public void onSetDevSoundBackErr() {
            setDismissDlg();
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }
}
