/*
 * Callback reporting decrypt status for a task, device, channel and event.
 */
package RENVERA.inface;

public interface IMNEncryptedFace {
    /** 数据解密状态通知回调数据 */
    void OnDecryptStatus(long uTaskID, String lpDeviceName, int channel, long uEventSeq, String password, int iStatus);
}
