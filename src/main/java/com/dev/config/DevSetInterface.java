/*
 * Collects the callback contracts through which the device-configuration managers report request
 * outcomes to their callers, with one nested interface per feature. Most interfaces pair a read
 * result that carries a feature-specific bean with a write result. Many write results use
 * DevSetBaseBean, and the NVR set methods use DevSetMoreBaseBean. Every error method takes no
 * arguments except the upgrade-state one, which gets the serial number back. The managers shown
 * call these methods on the main thread after a pool-thread request, and they stop calling them
 * once released.
 */
package com.dev.config;

import com.dev.config.bean.AlarmAudioConfigBean;
import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmTimeRecordBean;
import com.dev.config.bean.AlarmTimeRecordNvrBean;
import com.dev.config.bean.AlartBean;
import com.dev.config.bean.AudioOutputBean;
import com.dev.config.bean.AudioOutputNvrBean;
import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DetectRegion;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.DevSoundBean;
import com.dev.config.bean.DeviceBatteryBean;
import com.dev.config.bean.ExternAlarmBean;
import com.dev.config.bean.FaceDetectBean;
import com.dev.config.bean.FaceDetectNvrBean;
import com.dev.config.bean.HumenShapeBoxBean;
import com.dev.config.bean.LanguageBean;
import com.dev.config.bean.LightCompensationBean;
import com.dev.config.bean.LightSwithBean;
import com.dev.config.bean.LocalesConfigBean;
import com.dev.config.bean.LocationMobileBean;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.dev.config.bean.NVRIPCInfoBean;
import com.dev.config.bean.NVRIPCResultBean;
import com.dev.config.bean.NetLightCallBean;
import com.dev.config.bean.PIRAlarmBean;
import com.dev.config.bean.SensorPointBean;
import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.dev.config.bean.TimeZoneBean;
import com.dev.config.bean.UpgradeStateBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.dev.config.bean.VideoOptionsBean;
import com.dev.config.bean.VideoOptionsNvrBean;
import com.dev.config.bean.WakeAlarmBean;
import com.dortavio.camera.activity.devconfiguration.DevStandardBean;
import com.dortavio.camera.bean.CoverBean;
import com.dortavio.camera.bean.WifiSignBean;

/**
 * Has no members of its own; it only groups the nested interfaces, so implementers refer to them
 * as DevSetInterface.SomeCallBack.
 */
public class DevSetInterface {

    /**
     * Covers both the read and the write of NVR channel info, each with its own error method; the
     * write result is NVRIPCResultBean rather than DevSetBaseBean.
     */
    public interface NVRIPCInfoCallBack {
        void onNVRIPCInfoCallBack(NVRIPCInfoBean pBean);
        void onNVRIPCInfoCallBackErr();
        void onSetNVRIPCInfoCallBack(NVRIPCResultBean pBean);
        void onSetNVRIPCInfoCallBackErr();
    }


    /**
     * Declares no error method, so an implementer receives only the two result calls.
     */
    public interface DetectRegionCallBack {
        void onGetDetectRegionBack(DetectRegion pBean);
        void onSetDetectRegionBack(DevSetBaseBean pBean);
    }

    /**
     * The captured image arrives as a CoverBean; failure is a separate call with no data.
     */
    public interface CapturePictureCallBack {
        void onGetCapturePictureBack(CoverBean pBean);
        void onGetCapturePictureErr();
    }

    /**
     * Reports the outcome of a storage format request, or an error with no data.
     */
    public interface TFStorageFormatCallBack {
        void onTFStorageFormatCallBack(DevSetBaseBean pBean);
        void onTFStorageFormatBackErr();
    }

    /**
     * Splits storage state and storage configuration into two read results; nothing here reports a
     * write.
     */
    public interface TFStorageCallBack {
        void onGetTFStateCallBack(TFStateBean pBean);
        void onGetTFStateConfigCallBack(TFStateConfigBean pBean);
    }

    public interface AlarmAudioConfigCallBack {
        void onSetAlarmAudioConfigBack(DevSetBaseBean pBean);
        void onGetAlarmAudioConfigBack(AlarmAudioConfigBean pBean);
    }

    /**
     * Read result is WakeAlarmBean and write result is DevSetBaseBean, the same shape used by the
     * PIR, external-alarm and light-switch callbacks below.
     */
    public interface WakeAlarmConfigCallBack {
        void onSetWakeAlarmConfig(DevSetBaseBean pBean);
        void onGetWakeAlarmConfig(WakeAlarmBean pBean);
    }

    public interface PIRAlarmConfigCallBack {
        void setPIRAlarmConfig(DevSetBaseBean pBean);
        void getPIRAlarmConfig(PIRAlarmBean pBean);
    }

    /**
     * ExternAlarmManager calls these on the main thread. Either bean is null when the device reply
     * was empty, and neither method is called when the request throws.
     */
    public interface ExternAlarmConfigCallBack {
        void setExternAlarmConfig(DevSetBaseBean pBean);
        void getExternAlarmConfig(ExternAlarmBean pBean);
    }

    public interface LightSwithConfigCallBack {
        void setLightSwitchConfig(DevSetBaseBean pBean);
        void getLightSwithConfig(LightSwithBean pBean);
    }


    /**
     * Only the outcome of a write is reported here; there is no read counterpart.
     */
    public interface SetKeepAliveCallBack {
        void onSetKeepAliveCallBack(DevSetBaseBean pBean);
        void onSetKeepAliveCallBackErr();
    }

    public interface VideoEncryptionConfigCallBack {
        void onSetVideoEncryptionConfigBack(DevSetBaseBean pBean);
        void onGetVideoEncryptionConfigBack(VideoEncryptionConfigBean pBean);
    }

    /**
     * Battery level comes back as DeviceBatteryBean; the error call has no data.
     */
    public interface GetPowerStateCallBack {
        //设备电量
        void onGetPowerStateCallBack(DeviceBatteryBean pBean);
        void onGetPowerStateCallBackErr();
    }

    public interface GetSensorPointsCallBack {
        void onGetSensorPointsBack(SensorPointBean pPBean);
        void onGetSensorPointsBackErr();
    }

    //流
    public interface DevStreamChangeCallback<T, M> {
        //获取流数据结果
        void onGetStreamDataCallback(T pBean);

        //设置流数据结果
        void onSetStreamDataCallback(M pBean);
    }

    /**
     * Generic read/write pair: T is the bean type of a read result and K the type of a write
     * result, both fixed by the implementer.
     */
    public interface BaseCallback<T, K> {
        //获取数据结果
        void onGetDataCallback(T pBean);

        //设置数据结果
        void onSetDataCallback(K pBean);
    }

    /**
     * Same shape as BaseCallback but with method names kept apart, so one class can implement both
     * a camera and an NVR variant without clashes.
     */
    public interface BaseNVRCallback<T, M> {
        //获取NVR数据结果
        void onGetNVRDataCallback(T pBean);

        //设置NVR数据结果
        void onSetNVRDataCallback(M pBean);
    }

    /**
     * Both methods get the serial number, so one implementer can track several devices.
     * DevUpgradeManager routes every failure here, including exceptions, a false result and
     * missing params.
     */
    public interface GetUpgradeStateBeanCallBack {
        void onGetUpgradeStateBeanBack(UpgradeStateBean pBean, String sn);
        void onGetUpgradeStateBeanBackErr(String sn);
    }

    //获取设备基本信息
    public interface DeviceBaseInfoCallBack {
        /**
         * DeviceBaseInfoManager calls this only with a parsed bean whose isResult() is true; a
         * null bean, a false result or an exception goes to the error method instead.
         */
        void onGetDeviceBaseInfoCallBack(WifiSignBean pBean);
        void onGetDeviceBaseInfoCallBackErr();
    }

    /**
     * Four pairs of result and error methods: camera read, camera write, NVR read and NVR write.
     * The NVR write result is DevSetMoreBaseBean.
     */
    public interface AlarmTimeRecordCallBack {
        void onAlarmTimeRecordCallBack(AlarmTimeRecordBean pBean);
        void onAlarmTimeRecordCallBackErr();
        void onSetAlarmTimeRecordCallBack(DevSetBaseBean pBean);
        void onSetAlarmTimeRecordCallBackErr();
        //NVR设备
        void onNvrAlarmTimeRecordCallBack(AlarmTimeRecordNvrBean pBean);
        void onNvrAlarmTimeRecordCallBackErr();
        void onSetNvrAlarmTimeRecordCallBack(DevSetMoreBaseBean pBean);
        void onSetNvrAlarmTimeRecordCallBackErr();
    }

    public interface TimeZoneConfigCallBack {
        void onTimeZoneConfigCallBack(TimeZoneBean pBean);
        void onTimeZoneConfigBackErr();
        void onSetTimeZoneConfigCallBack(DevSetBaseBean pBean);
        void onSetTimeZoneConfigBackErr();
    }

    /**
     * Besides language read and write, it also carries the standard configuration read
     * (DevStandardBean) and its error.
     */
    public interface LanguageConfigCallBack {
        void onLanguageConfigCallBack(LanguageBean pBean);
        void onLanguageConfigBackErr();
        void onSetLanguageConfigCallBack(DevSetBaseBean pBean);
        void onSetLanguageConfigCallBackErr();
        void onStandardConfigCallBack(DevStandardBean pBean);
        void onStandardConfigBackErr();
    }

    public interface LocalesConfigCallBack {
        void onLocalesConfigCallBack(LocalesConfigBean pBean);
        void onLocalesConfigBackErr();
        void onSetLocalesConfigCallBack(DevSetBaseBean pBean);
        void onSetLocalesConfigCallBackErr();
    }

    public interface NetLightCallBack {
        void onNetLightCallBack(NetLightCallBean pBean);
        void onNetLightCallBackErr();
        void onSetNetLightCallBack(DevSetBaseBean pBean);
        void onSetNetLightCallBackErr();
    }


    /**
     * Same eight-method layout as the motion-detect and cloud-record callbacks: camera and NVR,
     * each with read, write and their errors.
     */
    public interface FaceDetectCallBack {
        void onFaceDetectBack(FaceDetectBean pBean);
        void onFaceDetectBackErr();
        void onNvrFaceDetectBack(FaceDetectNvrBean pBean);
        void onNvrFaceDetectBackErr();
        void onSetFaceDetectBack(DevSetBaseBean pBean);
        void onSetFaceDetectBackErr();
        void onSetNvrFaceDetectBack(DevSetMoreBaseBean pBean);
        void onSetNvrFaceDetectBackErr();
    }

    public interface MotionDetectCallBack {
        void onMotionDetectBack(MotionDetectBean pBean);
        void onMotionDetectBackErr();
        void onNvrMotionDetectBack(MotionDetectNvrBean pBean);
        void onNvrMotionDetectBackErr();
        void onSetMotionDetectBack(DevSetBaseBean pBean);
        void onSetMotionDetectBackErr();
        void onSetNvrMotionDetectBack(DevSetMoreBaseBean pBean);
        void onSetNvrMotionDetectBackErr();
    }

    public interface AlarmCloudRecordCallBack {
        void onAlarmCloudRecordBack(AlarmCloudRecordBean pBean);
        void onAlarmCloudRecordBackErr();
        void onNvrAlarmCloudRecordBack(AlarmCloudRecordNvrBean pBean);
        void onNvrAlarmCloudRecordBackErr();
        void onSetAlarmCloudRecordBack(DevSetBaseBean pBean);
        void onSetAlarmCloudRecordBackErr();
        void onSetNvrAlarmCloudRecordBack(DevSetMoreBaseBean pBean);
        void onSetNvrAlarmCloudRecordBackErr();
    }

    public interface DevSoundCallBack {
        void onDevSoundBack(DevSoundBean pBean);
        void onDevSoundBackErr();
        void onSetDevSoundBack(DevSetBaseBean pBean);
        void onSetDevSoundBackErr();
    }

    /**
     * The camera write result is delivered through onSetonAudioOutputBack. The NVR read has a
     * result and an error method, while the NVR write has only a result method.
     */
    public interface AudioOutputCallBack {
        void onAudioOutputBack(AudioOutputBean pBean);
        void onAudioOutputBackErr();
        void onSetAudioOutputBackErr();
        void onSetonAudioOutputBack(DevSetBaseBean pBean);
        //NVR设备
        void onNvrAudioOutputBack(AudioOutputNvrBean pBean);
        void onNvrAudioOutputBackErr();
        void onSetNvrAudioOutputBack(DevSetMoreBaseBean pBean);
    }

    /**
     * Declares camera and NVR reads and writes of video input options, each with an error method.
     */
    public interface VideoInOptionsCallBack {
        void onSetVideoOptionsBack(DevSetBaseBean pBean);
        void onSetVideoOptionsBackErr();
        void onVideoOptionsBack(VideoOptionsBean pBean);
        void onVideoOptionsBackErr();
        //NVR设备
        void onNvrVideoOptionsBack(VideoOptionsNvrBean pBean);
        void onNvrVideoOptionsBackErr();
        void onSetNvrVideoOptionsBack(DevSetMoreBaseBean pBean);
        void onSetNvrVideoOptionsBackErr();
    }

    /**
     * Read-only contracts: this one and the next two report a single read result or an error, with
     * no write outcome.
     */
    public interface LightCompensationConfigCallBack {
        void onLightCompensationConConfigCallBack(LightCompensationBean pBean);
        void onLightCompensationConfigBackErr();
    }

    public interface AlartConfigCallBack {
        void onAlartConfigCallBack(AlartBean pBean);
        void onAlartConfigBackErr();
    }

    public interface HumenShapeBoxConfigCallBack {
        void onHumenShapeBoxConfigCallBack(HumenShapeBoxBean pBean);
        void onHumenShapeBoxConfigBackErr();
    }

    /**
     * The read result type is BlineDetectBean; the write result is DevSetBaseBean.
     */
    public interface BlindDetectDataCallBack {
        void onGetBlindDetectData(BlineDetectBean pBean);
        void onSetBlindDetectData(DevSetBaseBean pBean);
    }

    /**
     * The write completion carries no bean, only the fact that it finished.
     */
    public interface LocationMobileCallBack {
        void onLocationMobileBack(LocationMobileBean pBean);
        void onLocationMobileErr();
        void onLocationMobileSet();
    }

}
