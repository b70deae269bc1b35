/*
 * Creates MNJni tasks for live viewing and for voice talk. Each start method first destroys the
 * context the caller passes in, then prepares a task of the matching type, configures it for the
 * device serial and channel, and starts it. The caller passes the returned context back on its
 * next start so that the old task gets destroyed. A return of 0 means preparation failed.
 */
package com.prilalix.player;

import com.dortavio.camera.utils.LogUtil;

import RENVERA.MNJni;

/**
 * 实时预览任务和对讲任务的创建：先销毁调用方传入的旧任务，再准备、配置并启动新任务，返回新任务上下文
 */
public class LiveTaskManager {
    private static final String TAG = "LiveTaskManager";

    /**
     * @param sn        设备序列号
     * @param channel   通道（NVR 为 IPC 通道）
     * @param stream    码流：0 主码流（高清），1 子码流（流畅）
     * @param devType   设备类型
     * @param isFourg   4G 设备
     * @param lastTaskContext 旧任务上下文，0 表示没有
     * @return 新任务上下文，失败为 0
     */
    public static long startLiveTask(String sn, int channel, int stream, int devType, boolean isFourg, long lastTaskContext) {
        // The old task is destroyed before the new one is prepared, so after a failed prepare the
        // caller is left with no task at all.
        destroy(lastTaskContext);
        MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal());
        long taskContext = MNJni.PrepareTask(taskType, 0);
        if (taskContext == 0) {
            LogUtil.i(TAG, "startLiveTask PrepareTask failed " + sn);
            return 0;
        }
        MNJni.MNOutputDataType dataType = new MNJni.MNOutputDataType(MNJni.MNOutputDataType.MN_OUTPUT_DATA_TYPE.MODT_FFMPEG_YUV420.ordinal());
        MNJni.ConfigRealPlayTask(taskContext, sn, 0, stream, channel, false, dataType);
        // The start result is only logged; the prepared non-zero context is returned whatever
        // StartTask reports.
        int ret = MNJni.StartTask(taskContext);
        LogUtil.i(TAG, "startLiveTask " + sn + " channel " + channel + " stream " + stream + " type " + devType + " 4G " + isFourg + " -> " + taskContext + " ret " + ret);
        return taskContext;
    }

    /**
     * 对讲任务：本地通道 0 对设备通道 channel；对讲由 MNJni.StartVoiceTalk 开始
     */
    public static long startSpeakerTask(String sn, int channel, long lastTaskContext) {
        destroy(lastTaskContext);
        MNJni.MNTaskType taskType = new MNJni.MNTaskType(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_VOICE_TALK.ordinal());
        long taskContext = MNJni.PrepareTask(taskType, 0);
        if (taskContext == 0) {
            LogUtil.i(TAG, "startSpeakerTask PrepareTask failed " + sn);
            return 0;
        }
        MNJni.ConfigVoiceTalkTask(taskContext, sn, 0, channel);
        // The StartTask result is not checked here either; any prepared context is returned.
        MNJni.StartTask(taskContext);
        return taskContext;
    }

    private static void destroy(long taskContext) {
        if (taskContext != 0) {
            MNJni.DestroyTask(taskContext);
        }
    }
}
