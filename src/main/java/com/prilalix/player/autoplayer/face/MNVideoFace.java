package com.prilalix.player.autoplayer.face;

/**
 * Per-task receiver for the SDK callbacks, which MNVideoManager routes by the key each observer
 * was registered with.
 */
public interface MNVideoFace {

    void OnVideoDataByte(long taskContext, int dataType, long time, int width, byte[] src_vdata,
                         int src_vlen, byte[] I_frame_params, byte[] I_video_frame,
                         byte[] I_audio_frame, int v_coding_type, int width1, int height, int FPS,
                         int encoding_type, int format, int offset, int speentype, int pinhua_key,
                         int sptype, int ntype, int authorid, int destid, long extra1, long extra2);

    /**
     * 播放器状态回调
     *
     * @param uTaskID
     * @param uEventSeq
     * @param Play_state
     * @param fProgress
     */
    void OnTaskStatus(long uTaskID, long uEventSeq, int Play_state, float fProgress);

    /**
     * Receives the decrypt callbacks that MNVideoManager routes by task ID.
     */
    void OnDecryptStatus(long uTaskID, String lpDeviceName, int channel, long uEventSeq, String password, int iStatus);
}
