/*
 * Callbacks for permission-gated actions: recording, screenshots, playing sound, phone talk, and
 * starting or stopping the intercom.
 */
package com.prilalix.player;

/**
 * 权限回调
 */
public interface MNPremissionLinstener {
    void onRecordVideoAction();
    void onScreenshotAction();
    void onPlaySoundAction();
    void onPhoneTalkAction();
    void onIntercomAction(boolean isStart);
}
