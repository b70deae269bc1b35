package RENVERA.inface;

/**
 * Callback reporting data decryption status for a playback instance.
 */
public interface IMNEncryptedFace {
    /** 数据解密状态通知回调数据 */
    void OnDecryptStatus(long nInstance, String userId, int nType, long timestamp, String info, int playId);
}
