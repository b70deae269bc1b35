/*
 * Keeps splash advert files in a download folder filled over HTTP and a use folder whose paths go
 * to a DownLoadResultListener. getAdResult reports the use folder, first replacing it with a copy
 * of the download folder when their names or same-name sizes differ. downloadAd does nothing when
 * every expected file already exists; otherwise it empties the use folder and either downloads at
 * once or copies old downloads across first and then downloads. The copy and download callbacks
 * share ress, needDownload and the success counter with these paths.
 */
package com.dortavio.camera.tools;

import com.google.gson.Gson;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.SplashGuideBean;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdDownloadMannager {

    private String TAG = "AdDownloadMannager";

    /**
     * Replaced by each getAdResult or downloadAd call, so later copy and download callbacks report
     * to whichever listener was set last.
     */
    private DownLoadResultListener mResultListener;

    private int downalodCount = 0;
    private int adSize = 0;

    /**
     * Paths handed to OnLoadAdResult. They are rebuilt from the use folder before each report, and
     * each successful download also appends its path.
     */
    private List<String> ress = new ArrayList<>();

    private List<SplashGuideBean.ListBean.AdvertsBean> mAdList = new ArrayList<>();

    MOnDownloadListener mListener = new MOnDownloadListener();

    private class MOnDownloadListener implements OnDownloadListener {
        @Override
        public void onDownloadSuccess(File file) {
            LogUtil.i(TAG, "onDownloadSuccess : " + file.getPath());
            downalodCount++;

            ress.add(file.getPath());

            // With adSize 3, the third success fires OnDownloadAdSuc. Because the test is >=, any
            // later success fires it again.
            if (downalodCount >= adSize) {
                LogUtil.i(TAG, "==== onDownloadSuccessed ===");

                if (mResultListener != null) {
                    mResultListener.OnDownloadAdSuc();
                }
            }
        }

        @Override
        public void onDownloading(int progress) {
            LogUtil.i(TAG, "onDownloading : " + progress);
        }

        @Override
        public void onDownloadFailed(String msg) {
            // Failures are only logged and leave downalodCount unchanged, so a failed file never
            // counts toward adSize.
            LogUtil.i(TAG, "onDownloadFailed : ");
        }
    }

    public interface DownLoadResultListener {
        void OnLoadAdResult(List<String> ress);

        void OnDownloadAdSuc();
    }

    /**
     * Decides what a finished copy does: false reports the use folder, true starts the downloads.
     * getAdResult clears it, and downloadAd sets it only once a download is known to be needed.
     */
    private boolean needDownload = true;

    public void getAdResult(DownLoadResultListener listener) {
        this.mResultListener = listener;
        needDownload = false;

        try {
            File downDir = new File(LocalStorageUtils.getAdDownloadDir());
            File useDir = new File(LocalStorageUtils.getAdUseDir());

            String downNeedCopys[] = downDir.list();
            String alreadyCopys[] = useDir.list();

            // Sorting matters because File.list has no fixed order and Arrays.equals compares
            // position by position; unsorted, [b, a] and [a, b] would count as different.
            if (downNeedCopys != null && downNeedCopys.length > 0) {
                // 排序
                Arrays.sort(downNeedCopys);
            }

            if (alreadyCopys != null && alreadyCopys.length > 0) {
                // 排序
                Arrays.sort(alreadyCopys);
            }

            // A non-empty download folder that differs from the use folder replaces the use
            // folder's files by copy. The result then comes from the copy callback, so this branch
            // returns early.
            if (downNeedCopys != null && downNeedCopys.length > 0) {
                // 对比是否一致
                if (!Arrays.equals(downNeedCopys, alreadyCopys) || !isSameFiles(downDir, useDir)) {
                    // 删除useDir
                    // 把下载文件移动到使用文件夹下面
                    for (File f : useDir.listFiles()) {
                        f.delete();
                    }

                    copyDonwFileToSaveDoc();

                    return;
                }
            }

            ress.clear();
            for (File f : useDir.listFiles()) {
                ress.add(f.getPath());
            }

            if (mResultListener != null) {
                mResultListener.OnLoadAdResult(ress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较两个文件夹里面同名文件的大小是否一样
     */
    public boolean isSameFiles(File dfile, File sfile) {
        // Only names present in both folders are compared, so a file found in one folder alone
        // leaves the result true. An a.mp4 of 100 bytes in one folder and 120 in the other gives
        // false.
        for (File dfile_1 : dfile.listFiles()) {
            for (File sfile_1 : sfile.listFiles()) {
                if (dfile_1.getName().equals(sfile_1.getName())) {
                    LogUtil.i(TAG, "isSameFiles dfile_1 : " + dfile_1.getPath() + " , " + dfile_1.length());
                    LogUtil.i(TAG, "isSameFiles sfile_1 : " + sfile_1.getPath() + " , " + sfile_1.length());

                    if (dfile_1.length() != sfile_1.length()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true at the first advert whose expected file is absent from the use folder, and
     * false for an empty list. The name is built from resource id and version, an underscore, then
     * the last segment of resource_path, as in startDownRes.
     */
    private boolean isNeedDownload() {
        for (SplashGuideBean.ListBean.AdvertsBean s : mAdList) {
            String path = s.getResource_path();

            File file = new File(path);
            String resfileName = s.getResource_id() + s.getResource_ver() + "_" + file.getName();
            LogUtil.i(TAG, "resfileName : " + resfileName);

            File useFile = new File(LocalStorageUtils.getAdUseDir() + resfileName);
            if (!useFile.exists()) {
                return true;
            }
        }

        return false;
    }

    public void downloadAd(List<SplashGuideBean.ListBean.AdvertsBean> adList, DownLoadResultListener listener) {
        this.mResultListener = listener;

        adSize = adList.size();

        mAdList.clear();
        mAdList.addAll(adList);

        if (!isNeedDownload()) {
            LogUtil.i(TAG, "== 本地已经存在，不需要下载了 ==");
            return;
        }

        needDownload = true;

        LogUtil.i(TAG, "== downloadAd ==" + new Gson().toJson(adList));

        try {
            File useDir = new File(LocalStorageUtils.getAdUseDir());
            for (File f : useDir.listFiles()) {
                f.delete();
            }

            File dFile = new File(LocalStorageUtils.getAdDownloadDir());

            LogUtil.i(TAG, "== dFile.listFiles() ==" + dFile.listFiles());

            // With no earlier downloads, downloading starts now. Otherwise the old downloads are
            // copied into the use folder first and, since needDownload is true, the copy callback
            // then starts the downloads.
            if (dFile.listFiles() == null || dFile.listFiles().length <= 0) {
                // 开始下载
                startDownRes();
            } else {
                copyDonwFileToSaveDoc();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownRes() {
        LogUtil.i(TAG, "--- startDownRes ---");

        // 删掉dFile
        File dFile = new File(LocalStorageUtils.getAdDownloadDir());
        if (dFile.exists()) {
            for (File f : dFile.listFiles()) {
                f.delete();
            }
        }

        LogUtil.i(TAG, "--- startDownRes adList.size() ---" + mAdList.size());

        for (SplashGuideBean.ListBean.AdvertsBean s : mAdList) {
            String url = s.getResource_path();
            File file = new File(url);
            String filename = s.getResource_id() + s.getResource_ver() + "_" + file.getName();
            LogUtil.i(TAG, "resfileName : " + filename);

            File destFileDir = new File(LocalStorageUtils.getAdDownloadDir() + filename);

            OkHttpUtils.getInstance().download(url, destFileDir, mListener);
        }
    }

    /**
     * Registers the callback on the AssetCopyer from getInstance, then copies the download folder
     * into the use folder. On success, needDownload chooses between reporting paths and starting
     * downloads.
     */
    public void copyDonwFileToSaveDoc() {
        // 复制资源到另外一个目录
        AssetCopyer.getInstance(BaseApplication.getContext()).setFileOperateCallback(new AssetCopyer.FileOperateCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "复制完成");

                try {
                    ress.clear();
                    for (File f : new File(LocalStorageUtils.getAdUseDir()).listFiles()) {
                        // Cleared first, so only use-dir paths are reported.
                        ress.add(f.getPath());
                    }

                    if (mResultListener != null && !needDownload) {
                        mResultListener.OnLoadAdResult(ress);
                    }

                    if (needDownload) {
                        startDownRes();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                LogUtil.i(TAG, "复制失败");
            }
        }).copyResToDoc(LocalStorageUtils.getAdDownloadDir(), LocalStorageUtils.getAdUseDir());
    }

    /**
     * 获取广告id
     */
    public String getAdIdForPath(String path) {
        String adId = "null";

        try {
            File file = new File(path);

            String name = file.getName();

            // Takes the text before the first underscore, e.g. /ads/12_a.jpg gives 12. A name with
            // no underscore is returned whole, and any exception leaves the string "null".
            adId = name.split("_")[0];
        } catch (Exception e) {
        }

        return adId;
    }

}
