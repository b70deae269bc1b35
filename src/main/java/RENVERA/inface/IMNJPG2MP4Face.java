/*
 * Callback reporting per-file progress while images are converted into video.
 */
package RENVERA.inface;

public interface IMNJPG2MP4Face {
    /** 图片转录像进度回调方法 */
    void OnJPG2MP4Progress(String filename, float progress);
}
