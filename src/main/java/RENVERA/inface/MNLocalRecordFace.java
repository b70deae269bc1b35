package RENVERA.inface;

/**
 * Local record query callback: MNJni.OnSessionCtrl passes here the answers of type MNSCT_QUERY_SD_CARD.
 */
public interface MNLocalRecordFace {
    /** 本地录像查询通知
     * 参数 Type == MNSCT_QUERY_SD_CARD 查询SD卡信息
     * 参数 lpBody 查询结果 */
    void OnLocalRecord(long uTaskID, int Channel, int Type, String lpBody, int iType);
}
