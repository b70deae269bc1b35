/*
 * Holds constants shared by the player: talk mode codes, stream quality values, and enums for
 * screen orientation, playback source and view playback state.
 */
package com.prilalix.player;

public class MNControlAction {

    /**
     * Talk modes are plain int codes rather than an enum, so any int can be passed where these are
     * expected.
     */
    public static final int MN_TOUCH_TALK  = 0x51;
    public static final int MN_PHONE_TALK = 0x50;
    /**
     * Quality values are ordered HD 0, FUL 1 and SD 2, so FUL sits between the other two.
     */
    public static final int VIDEO_HD = 0;
    public static final int VIDEO_FUL = 1;
    public static final int VIDEO_SD = 2;

    public enum SCREEN_ORIENTATION {
        HORIZONTAL,
        VERTICAL,
    }
    public enum MN_VIDEO {
        MN_VIDEO_MODEL_LIVE,//直播
        MN_VIDEO_MODEL_CLOUD,//云录像
        MN_VIDEO_MODEL_CLOUD_PROGRESS,//云录像播放(列表循环播放或者列表播放)
        MN_VIDEO_MODEL_TF_CARD,//Tf 卡录像回看
        MN_VIDEO_MODEL_NVR,
        MN_VIDEO_MODEL_NVR_LIVE,//nvr直播
        MN_VIDEO_MODEL_NVR_LIVE_FULL,//nvr直播只有全屏播放(没有多个ivew)
        MN_VIDEO_MODEL_ALARM_AREA//报警区域
    }

    /**
     * States come in groups for live, back and cloud playback, each with prepare, playing, pause,
     * finished and failed, plus INIT_VIEW and CLOUD_IMAGE.
     */
    public enum  VIEW_MODEL{
        INIT_VIEW,
        LIVE_PAREPARE,
        LIVE_PLAYING,
        LIVE_PLAY_PAUSE,
        LIVE_PLAY_FINISHED,
        LIVE_PLAY_FAILED,
        BACK_PLAY_PAREPARE,
        BACK_PLAYING,
        BACK_PLAY_PAUSE,
        BACK_PLAY_FINISHED,
        BACK_PLAY_FAILED,
        CLOUD_PAREPARE,
        CLOUD_PLAYING,
        CLOUD_PLAY_PAUSE,
        CLOUD_PLAY_FINISHED,
        CLOUD_PLAY_FAILED,
        CLOUD_IMAGE,
    }
}
