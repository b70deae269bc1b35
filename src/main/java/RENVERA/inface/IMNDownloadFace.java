package RENVERA.inface;

/**
 * Callback delivering downloaded picture bytes for a device.
 */
public interface IMNDownloadFace {

    /** 图片下载回调数据方法 */
    void OnPicDownloadData(String sdid, int lHandle, byte[] pImgData, int iDataSize, String filename);
}
