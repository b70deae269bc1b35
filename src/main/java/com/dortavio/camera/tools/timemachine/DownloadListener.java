/*
 * Callbacks for one time-machine task, which downloads and decrypts images and turns them into an
 * MP4; most receive the task id.
 */
package com.dortavio.camera.tools.timemachine;

public interface DownloadListener {

    void onAlreadyHadATask();
    // 等待
    void onWaiting(String taskId);
    // 取消
    void onCancel(String taskId);
    // 失败
    void onFailed(String taskId);
    // 下载图片进度
    void onProgress(String taskId, float progress);
    // 加密失败
    void onEncryptedFailed(String sn, String taskId, String tempImageUrl);
    // 开始生成视频
    void onCreatingVideo(String taskId, float progress);
    // 生成视频成功
    void onFinished(String taskId);
}
