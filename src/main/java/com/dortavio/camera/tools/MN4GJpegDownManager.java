/*
 * Downloads alarm pictures from devices through MNJni and retries those that fail while the device
 * link comes up. downloadAlarmPicData runs on the shared thread pool, skips images already saved,
 * links the device if its session is absent or failed, and records the request in downHashMap
 * before calling DownloadAlarmPicData. A result of -1 starts loopCheckP2pLinkAndDownload, which
 * retries pending entries whose device is linked. Downloaded bytes arrive in OnPicDownloadData,
 * are written to a file and trigger a refresh of the home screen.
 */
package com.dortavio.camera.tools;

import RENVERA.MNDownloadProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;

import android.text.TextUtils;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class MN4GJpegDownManager implements IMNDownloadFace {
    private String TAG = "MN4GJpegDownManager";
    private static final int DOWNLOAD_4G_IMAGE_CODE = 4000;
    private static final int REDOWNLOAD_4G_IMAGE_CODE = 5000;
    /**
     * Pending downloads keyed by device image path; an entry stays until a call for it returns
     * something other than -1.
     */
    private ConcurrentHashMap<String, Download4GImageBean> downHashMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Integer> countHashMap = new ConcurrentHashMap<>();
    /**
     * Set while a retry loop runs, so a further loop request returns at once.
     */
    private boolean enableLoopCheck = false;
    /**
     * Pass counter of the running retry loop, reset when the loop starts.
     */
    private int mCurrentTimes = 0;

    private MN4GJpegDownManager() {
        // Registering here makes OnPicDownloadData receive picture data from the download
        // processor.
        MNDownloadProcessor.getInstance().register(this);
    }

    private static class Factory {
        private static MN4GJpegDownManager INSTANCE = new MN4GJpegDownManager();
    }

    public static MN4GJpegDownManager getInstance() {
        return MN4GJpegDownManager.Factory.INSTANCE;
    }
    @Override
    public void OnPicDownloadData(String tag, int id, byte[] picData, int len, String ext) {
        try {
            LogUtil.i(TAG, "OnPicDownloadDataSuc() : "+tag +" , "+len+" , "+ext);
            if (picData != null) {
                // The file is created from the bytes and extension alone; tag and id only go to
                // the log.
                FileUtil.createFileWithByte(picData, ext);
                // The refresh is posted to the main thread and skipped when no HomeActivity
                // instance exists.
                BaseApplication.mainHandler.post(() -> {
                    if(HomeActivity.getInstance()!=null)
                        HomeActivity.getInstance().refreshDevImage();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * @param imgName  用于判断是否下载过
     */
    public void downloadAlarmPicData(String deviceSn, int id, String devImagePath, String imgName) {
        BaseApplication.threadPool.execute(() -> {
            int result = 0;
            // A path stored under imgName in the ddeye preferences marks the image as fetched, but
            // the file must still exist, or it is downloaded again.
            String path = SharedPreferUtils.read("ddeye", imgName, "");
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                // 文件存在，不用下载了
                LogUtil.i(TAG, "downloadAlarmPicData() 文件存在 " + devImagePath);
            } else {
                // Only an unexisting or failed session triggers LinkToDevice and the DEVLIST
                // entry; other states go straight to the download.
                if (MNJni.GetDeviceLinkStatus(deviceSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()
                        || MNJni.GetDeviceLinkStatus(deviceSn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    MNJni.LinkToDevice(deviceSn, false);
                    if (!Constants.DEVLIST.contains(deviceSn))
                        Constants.DEVLIST.add(deviceSn);
                }
                // An existing entry for the same path is kept, so a repeat request does not
                // replace the first request's values.
                if(!downHashMap.containsKey(devImagePath)){
                    Download4GImageBean bean = new Download4GImageBean();
                    bean.ssid = deviceSn;
                    bean.channel = id;
                    bean.devImagePath = devImagePath;
                    bean.id = imgName;
                    downHashMap.put(devImagePath,bean);
                }
                countHashMap.remove(devImagePath);
                result = MNJni.DownloadAlarmPicData(deviceSn, 0, devImagePath, imgName);
                // On -1 the entry stays pending for the retry loop; any other result removes it.
                if (result == -1) {
                    loopCheckP2pLinkAndDownload();
                } else {
                    downHashMap.remove(devImagePath);
                    countHashMap.remove(devImagePath);
                }
                LogUtil.i(TAG, "downloadPic() : "+deviceSn + " , " + imgName + " , result : " + result);
            }
        });
    }
    public void loopCheckP2pLinkAndDownload() {
        BaseApplication.threadPool.execute(() -> {
            // The check and set run inside the pool task, so while a loop is running, new pending
            // entries are picked up by it instead of starting another.
            if(enableLoopCheck) return;
            enableLoopCheck = true;
            mCurrentTimes = 0;
            while (enableLoopCheck){
                // ConcurrentHashMap iteration tolerates removal, so finished entries are dropped
                // as they are visited, and entries whose device is not linked wait for a later
                // pass.
                for (Download4GImageBean bean : downHashMap.values()) {
                    if (MNJni.GetDeviceLinkStatus(bean.ssid) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                        int result = MNJni.DownloadAlarmPicData(bean.ssid, 0, bean.devImagePath, bean.id);
                        if (result != -1) {
                            // 从准备好的下载列表中移除
                            downHashMap.remove(bean.devImagePath);
                        }
                    }
                }

                LogUtil.i(TAG, "loop while downloadPic() mCurrentTimes : "+mCurrentTimes);
                try {
                    // mCurrentTimes is reset when a loop starts, so each loop makes at most 12
                    // passes and exits.
                    if (mCurrentTimes > 10) {
                        // With eleven half-second sleeps the loop lasts about 5.5 seconds plus
                        // download time; entries still pending stay in downHashMap and are retried
                        // only when a later -1 starts a new loop.
                        enableLoopCheck = false;
                        return;
                    }
                    mCurrentTimes++;
                    //每隔0.5秒执行
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupted sleep is logged and the loop goes on, the pass having already
                    // been counted.
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * One pending download: ssid holds the device serial, devImagePath the path on the device and
     * id the image name.
     */
    class Download4GImageBean {
        public int channel;
        public String ssid;
        public String devImagePath;
        public String id;
    }
}
