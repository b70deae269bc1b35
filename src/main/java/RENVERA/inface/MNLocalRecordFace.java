package RENVERA.inface;

/**
 * Local recording status callback; the meaning of message depends on the status code listed below.
 */
public interface MNLocalRecordFace {
    /** 本地录像状态变化通知
     * 参数 status == 1 录制剩余时间通知
     * 参数 status == 2 录制文件大小通知
     * 参数 status == 3 录制写入失败通知
     * 参数 status == 4 录制文件打开失败通知
     * 参数 status == 5 录制空间已满通知
     * 参数 status == 6 在录制剩余时间不足1分钟时通知
     * 参数 status == 7 录制开始通知
     * 参数 status == 8 录制结束通知 */
    void OnLocalRecord(long handle, int prolinkstatus, int status, String message, int nLength);
}
