/*
 * Shows two sliders, speaker volume and microphone volume, for one device and keeps them in step
 * with it. setDeviceInfo creates both managers, requests the current values and installs the
 * microphone callback. The replies position the sliders, and releasing a slider sends its value
 * back. Devices of type 4 have output volume read and written on channels 0 to 3 with one shared
 * value; other devices use channel 0 only. onDestroy releases both managers and clears the device,
 * after which releasing a slider sends nothing.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dev.config.AudioVolumeManager;
import com.dev.config.DevSetInterface;
import com.dev.config.MicrophoneManager;
import com.dev.config.bean.AudioOutputBean;
import com.dev.config.bean.AudioOutputNvrBean;
import com.dev.config.bean.AudioOutputSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.MicrophoneBean;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.ArrayList;

/**
 * 设备音量 设置
 */
public class Tab_DeviceVoice_View extends RelativeLayout{
    private SeekBar volumeSeekBar,sbMicrophoneBar; // 音量滑动条，麦克风音量滑动条
    private TextView volumeTv,tvMicrophoneVolume;
    private LinearLayout llMicrophoneLay;
    /**
     * Sent back unchanged with each microphone volume change; stays 0 until the device reports an
     * enabled microphone.
     */
    private int microphoneMode=0;

    /**
     * Null before setDeviceInfo and after onDestroy; both setters check it, so slider releases are
     * ignored in those states.
     */
    private DevicesBean devicesBean;
    private AudioVolumeManager audioVolumeManager; // 获取音量管理
    private MicrophoneManager microphoneManager;//获取麦克风管理
    private AudioCallBack audioCallBack;// 获取音量回调
    public Tab_DeviceVoice_View(Context context) {
        super(context);
        initView(context);
    }

    public Tab_DeviceVoice_View(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_voice_control,this);
        volumeSeekBar = (SeekBar) findViewById(R.id.sb_volume);
        sbMicrophoneBar = (SeekBar) findViewById(R.id.sb_microphone_bar);
        volumeTv = (TextView) findViewById(R.id.volume_tv);
        tvMicrophoneVolume=(TextView) findViewById(R.id.tv_microphone_volume);
        llMicrophoneLay=(LinearLayout) findViewById(R.id.ll_microphone_lay);
        setSeekBarLinstener();
    }

    /**
     * 滑动条 改变 监听器
     */
    private void setSeekBarLinstener(){
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when a device reply calls setProgress, which is how the label comes to
                // show the device's value.
                volumeTv.setText(progress + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position at release is sent, one request per drag rather than one per
                // step.
                setVolumeConfig(Math.round(volumeSeekBar.getProgress()));
            }
        });
        sbMicrophoneBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvMicrophoneVolume.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The last reported mode is resent, so only the volume changes.
                setMicrophonevolume(sbMicrophoneBar.getProgress());
            }
        });
    }

    /**
     * 音量 设置
     * @param volume
     */
    public void setVolumeConfig(int volume){
        // audioVolumeManager is set whenever devicesBean is, because setDeviceInfo sets both and
        // onDestroy clears both.
        if(devicesBean!=null) {
            if (devicesBean.getType() == 4) { // nvr 多通道输出 设置
                audioVolumeManager.setNvrAudioOutputVolume(devicesBean.getSn(), getAudioOutputCfgs(volume));
            } else { // ipc 单通道输出 设置
                audioVolumeManager.setAudioOutputVolume(devicesBean.getSn(), getAudioOutputCfg(volume));
            }
        }
    }
    /**
     * Single setting on channel 0, used for devices other than type 4.
     */
    private AudioOutputSetBean getAudioOutputCfg(int volume) {
        AudioOutputSetBean audioOutputSetBean = new AudioOutputSetBean();
        audioOutputSetBean.setChannel(0);
        audioOutputSetBean.setAudioOutputVolume(volume);
        return audioOutputSetBean;
    }

    /**
     * Builds one setting per channel 0 to 3 with the same value; for example, volume 70 gives four
     * entries, each at 70. The count matches the channels read in getVoice.
     */
    private ArrayList<AudioOutputSetBean> getAudioOutputCfgs(int volume) {
        ArrayList<AudioOutputSetBean> audioOutputSetBeans= new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AudioOutputSetBean audioOutputSetBean = new AudioOutputSetBean();
            audioOutputSetBean.setChannel(i);
            audioOutputSetBean.setAudioOutputVolume(volume);
            audioOutputSetBeans.add(audioOutputSetBean);
        }
        return audioOutputSetBeans;
    }

    /**
     * 麦克风音量调节
     * @param volume 音量
     */
    private void setMicrophonevolume(int volume){
        // microphoneManager exists whenever devicesBean does, since setDeviceInfo and onDestroy
        // set and clear them together.
        if(devicesBean!=null)
            microphoneManager.setMicrophone(devicesBean.getSn(), microphoneMode, volume);
    }

    /**
     * 回收资源
     */
    public void onDestroy() {
        // Each manager is nulled after release, so a second call skips it.
        if(microphoneManager!=null) {
            microphoneManager.onRelease();
            microphoneManager=null;
        }
        if(audioVolumeManager!=null){
            audioVolumeManager.onRelease();
            audioVolumeManager = null;
        }
        // Clearing the device disables both slider listeners, which stay attached.
        devicesBean = null;
    }

    /**
     * 设置设备信息
     * @param devicesBean
     */
    public void setDeviceInfo(DevicesBean devicesBean){
        this.devicesBean=devicesBean;
        microphoneManager=new MicrophoneManager();
        microphoneManager.getMicrophone(devicesBean.getSn());

        audioCallBack = new AudioCallBack();
        audioVolumeManager = new AudioVolumeManager(audioCallBack);

        // getVoice asks for the output volume and, through microphoneManager, the microphone
        // setting.
        getVoice(devicesBean);
        microphoneManager.setCallback(new DevSetInterface.BaseCallback<MicrophoneBean, DevSetBaseBean>(){
            @Override
            public void onGetDataCallback(MicrophoneBean microphoneBean) {
                // A missing, failed or parameterless reply hides the microphone row. A successful
                // reply shows it, but only an enabled microphone moves the slider and updates the
                // mode, so a disabled one is shown at the slider's current position.
                if(microphoneBean!=null&&microphoneBean.isResult()&&microphoneBean.getParams()!=null){
                    if(microphoneBean.getParams().isEnable()){
                        microphoneMode=microphoneBean.getParams().getMode();
                        sbMicrophoneBar.setProgress(microphoneBean.getParams().getVolume());
                    }
                    llMicrophoneLay.setVisibility(VISIBLE);
                }else{
                    llMicrophoneLay.setVisibility(GONE);
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean microphoneBaseBean) {

            }

        });
    }

    /**
     * 获取设备当前音量
     */
    public void getVoice(DevicesBean devicesBean){
        // Any exception, such as a null device, is printed, and the sliders keep their current
        // positions.
        try {
            if (microphoneManager != null)
                microphoneManager.getMicrophone(devicesBean.getSn());
            if (devicesBean.getType() == 4) { // nvr 多通道输出
                int[] channels = {0, 1, 2, 3};// 获取0，1，2，3通道
                if (audioVolumeManager != null)
                    audioVolumeManager.getNvrAudioOutputVolume(devicesBean.getSn(), channels);
            } else {  // ipc 单通道输出
                if (audioVolumeManager != null)
                    audioVolumeManager.getAudioOutputVolume(devicesBean.getSn());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 获取 音量 回调
     */
    private class AudioCallBack implements DevSetInterface.AudioOutputCallBack {

        @Override
        public void onAudioOutputBack(AudioOutputBean audioOutputBean) {
            // 50 is used when the reply failed or had no params, so the slider is moved to 50
            // rather than left where it was.
            int volume = 50;
            if (audioOutputBean.isResult() && audioOutputBean.getParams() != null) {
                volume = audioOutputBean.getParams().getAudioOutputVolume();
            }
            volumeSeekBar.setProgress(volume);
        }

        /**
         * Read errors, set errors and set acknowledgements are ignored, so each slider keeps
         * showing its last position.
         */
        @Override
        public void onAudioOutputBackErr() {

        }

        @Override
        public void onNvrAudioOutputBack(AudioOutputNvrBean audioBeanlist) {
            int volume = 50;
            // Without a non-empty channel list whose first entry is non-null, the reply is ignored
            // and the slider stays put. Otherwise the first successful channel wins; for example,
            // with channel 0 failed and channel 1 at 30, the slider shows 30, and if no channel
            // succeeded it falls back to 50.
            if (audioBeanlist.isResult() && audioBeanlist.getParams() != null && audioBeanlist.getParams().size() > 0 && audioBeanlist.getParams().get(0) != null) {
                for (AudioOutputNvrBean.ParamsBean audioBean : audioBeanlist.getParams()) {
                    if (audioBean.isResult() && audioBean.getParams() != null) {
                        volume = audioBean.getParams().getAudioOutputVolume();
                        break;
                    }
                }
            } else {
                return;
            }
            volumeSeekBar.setProgress(volume);
        }

        @Override
        public void onNvrAudioOutputBackErr() {

        }

        @Override
        public void onSetonAudioOutputBack(DevSetBaseBean devSetBaseBean) {

        }

        @Override
        public void onSetAudioOutputBackErr() {

        }

        @Override
        public void onSetNvrAudioOutputBack(DevSetMoreBaseBean devSetMoreBaseBean) {

        }
    }
}
