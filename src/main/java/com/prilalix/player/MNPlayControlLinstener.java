/*
 * Callbacks from the player to its host covering alarm task start, decrypt status, screen expand
 * and shrink, audio and talk switch changes, PTZ speed, recording, stream mode, playback end, TF
 * card and download progress, session control and screenshots.
 */
package com.prilalix.player;

import com.dortavio.camera.bean.PtzBaseBean;

import java.io.File;

/**
 * 回调
 */
public interface MNPlayControlLinstener {
    void onCardAlarmTaskStart();
    void onCloudAlarmTaskStart();
    void OnDecryptStatus(String mssrc, String secretKey ,int ret);
    void onSceenExpand();
    void onSceenShrink();
    void onAudioSwitchChanged(boolean isOpen);
    void onPhoneTalkSwitchChanged(boolean isOpen);
    void onHoldTalkSwitchChanged(boolean isOpen);
    /**
     * The coordinate types are mixed: newX is an int while newY and interval are longs, so callers
     * must supply matching types.
     */
    void runSpeed(int type, int zoomSpeed, int templateIndex, int oldX, int oldY, int newX, long newY, long interval);
    void onToborder();
    void onSetFiveOnResume();
    void onRecordStat();
    void onRecordEnd(String path);
    void onStreamModeChanged(int mode);
    void playFinished(int errorCode);
    void onHadTfCard(boolean isHad);
    void onDownloadTaskStatus(boolean complete, int progress, float downloadSpeed, String recordPath);
    void onSdCardVideos(String mSelectDate, String deviceID);
    void onGotoSessionCtrl(String sessionID, int currAudioState, String opCode, boolean hasReversed);
    void onDelSessionCtrl(String sessionID, int currAudioState, String opCode, boolean hasReversed);
    void onSetSessionCtrl(String sessionID, int currAudioState, String opCode, boolean hasReversed, String msg, PtzBaseBean.PositionBean bean);
    void onClickScreenshot(String path);
    void onCaptureEnd(File file);
}
