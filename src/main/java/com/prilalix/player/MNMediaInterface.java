/*
 * Control surface a player view offers: choosing a device, stream and source, starting and
 * stopping live or cloud playback, PTZ movement, pause and resume, audio, hold-to-talk and phone
 * talk, screenshots and recording.
 */
package com.prilalix.player;

import android.graphics.Bitmap;

import com.kongqw.rockerlibrary.view.RockerView;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;

public interface MNMediaInterface{
    void setStream(int index);
    void setVideoModel(MNControlAction.MN_VIDEO MN_VIDEO);
    void setTalkModel(int talkState);//设置手机/对讲模式
    void setDeviceInfo(DevicesBean devicesBean, int type);//设置播放设备
    void startLive(int mType);//开始播放直播
    void setCloudVideoUrlAndPlay(AlarmsBean alarmsBean);//设置云视频url
    void setCloudQuickBrowsePlay(Bitmap newBitmap);
    void releaseTask();//释放播放任务
    void ptzControl(RockerView.Direction direction);//摇桿移动接口回调
    void ptzResetAngle();//PTZ 恢复默认角度
    void mnts_Paused();//暂停
    void mnts_Resume();//重新开始
    void startAudio();//开始播放音频
    void stopAudio();//停止播放音频
    void startTalk();//开始按住说话
    void stopTalk();//按住说话
    void startPhoneTalk();//手机通话
    void stopPhoneTalk();//停止手机通话
    /**
     * Screen capture and the start of recording report success as a boolean, while stopRecord
     * hands a String back to the caller.
     */
    boolean screenCapture(boolean isRegionScreenCapture);//截屏
    boolean startRecord();//开始录像
    String stopRecord();//结束录像
    void stopLive();//停止播放直播
}
