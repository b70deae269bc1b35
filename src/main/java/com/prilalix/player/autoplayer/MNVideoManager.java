package com.prilalix.player.autoplayer;

import RENVERA.MNEncryptedProcessor;
import RENVERA.MNVideoProcessor;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import com.prilalix.player.autoplayer.face.MNVideoFace;

import java.util.HashMap;

/**
 * Singleton that receives RENVERA video, status and decrypt callbacks and passes each one to the
 * MNVideoFace registered for that task ID.
 */
public class MNVideoManager implements IMNVideoFace, IMNEncryptedFace {

    private String TAG = getClass().getSimpleName();

    private HashMap<Long, MNVideoFace> observers = new HashMap();

    /**
     * Registers with both SDK processors when the singleton is first created. Callbacks for IDs
     * with no observer are dropped.
     */
    private MNVideoManager() {
        MNVideoProcessor mnVideoProcessor = MNVideoProcessor.getInstance();
        //注册播放回调
        mnVideoProcessor.register(this);
        MNEncryptedProcessor mnEncryptedProcessor = MNEncryptedProcessor.getInstance();
        //注册解密回调
        mnEncryptedProcessor.register(this);
    }

    private static class Factory{
        private static MNVideoManager mnVProcessor = new MNVideoManager();
    }

    public static MNVideoManager getInstance(){
        return MNVideoManager.Factory.mnVProcessor;
    }

    @Override
    public void OnVideoDataByte(long taskId, int dealType, long time, int width, byte[] src_vdata, int src_vlen, byte[] I_frame_params, byte[] I_video_frame, byte[] I_audio_frame, int v_coding_type, int width1, int height, int FPS, int encoding_type, int format, int offset, int speentype, int pinhua_key, int sptype, int ntype, int authorid, int destid, long extra1, long extra2) {
        // The observers map is read here under the lock used by register and unregister, and the
        // observer is called after the lock is released.
        MNVideoFace face;
        synchronized (observers) { face = observers.get(taskId); }
        if(face != null){
            face.OnVideoDataByte(taskId, dealType, time, width, src_vdata, src_vlen, I_frame_params, I_video_frame, I_audio_frame, v_coding_type, width1, height, FPS, encoding_type, format, offset, speentype, pinhua_key, sptype, ntype, authorid, destid, extra1, extra2);
        }
    }

    @Override
    public void OnAudioDataByte(long CPer1, int type, long CTick, byte[] src, int channel, int srclen) {
    }

    /**
     * RENVERA - 播放器状态
     * @param uTaskID
     * @param uEventSeq
     * @param Play_state
     * @param fProgress
     */
    @Override
    public void OnTaskStatus(long uTaskID, long uEventSeq, int Play_state, float fProgress) {
        MNVideoFace face;
        synchronized (observers) { face = observers.get(uTaskID); }
        if(face != null){
            face.OnTaskStatus(uTaskID, uEventSeq, Play_state, fProgress);
        }
    }

    /**
     * RENVERA - 解密回调
     * @param uTaskID
     * @param lpDeviceName
     * @param channel
     * @param uEventSeq
     * @param password
     * @param iStatus
     */
    @Override
    public void OnDecryptStatus(long uTaskID, String lpDeviceName, int channel, long uEventSeq, String password, int iStatus) {
        // Decrypt callbacks are routed by their task ID through the same map.
        MNVideoFace face;
        synchronized (observers) { face = observers.get(uTaskID); }
        if(face != null){
            face.OnDecryptStatus(uTaskID, lpDeviceName, channel, uEventSeq, password, iStatus);
        }
    }


    @Override
    public void OnSessionCtrl(long playerSession, int ccmd, int value, String ptr, int destid) {
    }


    /**
     * Takes two locks, the manager and the map. Only the first observer for a given context is
     * kept, and later calls with the same key are ignored.
     */
    public synchronized void register(Long taskContext, MNVideoFace playerFace ) {
        synchronized (this.observers) {
            if (!this.observers.containsKey(taskContext)) {
                this.observers.put(taskContext, playerFace);
            }
        }
    }

    /**
     * Removing an unknown context does nothing.
     */
    public void unregister(Long taskContext) {
        synchronized (this.observers) {
            if (this.observers.containsKey(taskContext)) {
                this.observers.remove(taskContext);
            }
        }
    }

}
