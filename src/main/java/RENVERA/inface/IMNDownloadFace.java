/*
 * Callback delivering downloaded image bytes with device, channel, type and id.
 */
package RENVERA.inface;

public interface IMNDownloadFace {

    /** 图片下载回调数据方法 */
    void OnPicDownloadData(String sdid, int channel, byte[] pImgData, int iType, String lpPicID);
}
