/*
 * Supplies the Application object and absolute paths of named storage folders, each path ending in
 * a slash. init stores the Application, and getAppContext falls back to a reflective
 * ActivityThread.currentApplication call when none was stored. Every folder getter goes through
 * getDirByChild or getCachesDir, and both read the stored field directly. So init or getAppContext
 * must have run first; otherwise the getter returns null.
 */
package com.dortavio.camera.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 保存缓存文件的目录
 *
 * ./Images                           截图
 * ./RENVERALog                         日志，含 ShareLog 目录
 * ./UsersAvatar                      用户头像
 * ./Record                           录像文件目录
 * ./Record Mp4                       录像 MP4 目录
 * ./Quick Glance                     temp 目录    和 result 目录
 * ./PEM                              秘钥目录
 * ./TimeMachine                      时光机相关文件目录
 * ./CoverDir                         封面目录
 * ./Encryption                       加解密目录                 Encryption 目录   和 UnEncryption 目录
 * ./FaceAttendance                   人脸考勤相关文件目录
 * ./UpdateApk                        升级包目录
 * ./Ad                               广告及闪屏目录            download、use 和 splash 目录
 * ./GuideVideos                      新手引导视频目录
 * ./Share QrCode                     设备二维码图片目录
 */

public class LocalStorageUtils {

    private static String TAG = "LocalStorageUtils";
    /**
     * Shared by all getters; it is set by init or filled lazily by getAppContext.
     */
    private static Application mContext ;

    /**
     * Call this with the Application before any folder getter; a later call replaces the stored
     * context.
     */
    public static void init(Application app){
        mContext = app ;
    }

    /**
     * Synchronized so concurrent first calls do not both run the lookup. If the lookup fails, the
     * stack trace is printed and null is returned.
     */
    public static synchronized Application getAppContext(){
        if (mContext == null){
            try {
                // currentApplication is a hidden static method, so it is called through reflection
                // with a null receiver.
                @SuppressLint("PrivateApi") Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentApplication");
                mContext = (Application) method.invoke(null, (Object[]) null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return mContext ;
    }

    //下列目录在外部存储挂载时位于 getExternalFilesDir 下，否则位于 getFilesDir 下

    private static String getDirByChild(String dirName) {
        // Any exception, such as an unset context or a null external files directory, makes the
        // result null, so callers must check it.
        try {
            String rootDir = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) ? mContext.getExternalFilesDir(null).getAbsolutePath() : mContext.getFilesDir()
                    .getAbsolutePath();
            File saveFile = new File(rootDir, dirName);
            // mkdirs result is ignored, so the returned path may not exist; nested names like
            // "RENVERALog/ShareLog" create parent directories too.
            if (!saveFile.exists())
                saveFile.mkdirs(); // 先创建文件夹
            // The trailing slash lets callers append a file name directly.
            return saveFile.getPath() + "/";
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /***
     *  获取 cache 路径
     **/
    public static String getCachesDir() {
        try {
            // Unlike the other folders, the mounted case uses the external cache directory; either
            // root gets a CacheDir subfolder.
            String rootDir = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) ? mContext.getExternalCacheDir().getAbsolutePath() +"/CacheDir" : mContext.getFilesDir()
                    .getAbsolutePath() + "/CacheDir";
            File saveFile = new File(rootDir);
            if (!saveFile.exists())
                saveFile.mkdirs(); // 先创建文件夹
            LogUtil.i(TAG , " \u83b7\u53d6\u7f13\u5b58\u8def\u5f84 : " + saveFile.getPath());
            return saveFile.getPath() + "/";
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    public static String getRENVERALogDir() {
        return getDirByChild("RENVERALog");
    }

    public static String getRENVERAShareLogDir() {
        return getDirByChild("RENVERALog/ShareLog");
    }

    public static String getCoverDir() {
        return getDirByChild("CoverDir");
    }

    public static String getUpdateApkDir() {
        return getDirByChild("UpdateApk");
    }

    public static String getScreenshotDir() {
        return getDirByChild("Images");
    }

    public static String getUsersAvatarDir() {
        return getDirByChild("UsersAvatar");
    }

    public static String getRecordVideoDir() {
        return getDirByChild("Record");
    }

    public static String getQuickGlanceTempDir() {
        return getDirByChild("Quick Glance/temp");
    }

    /**
     * Returns the same folder as getQuickGlanceMp4Dir, so files written through either getter
     * share Quick Glance/result.
     */
    public static String getQuickGlanceUnencryptDir() { return getDirByChild("Quick Glance/result"); }

    public static String getQuickGlanceMp4Dir() { return getDirByChild("Quick Glance/result"); }

    public static String getPEMDir() {
        return getDirByChild("PEM");
    }

    public static String getTimeMachineDir() {
        return getDirByChild("TimeMachine");
    }

    public static String getTimeMachineTempImageDir() {
        return getDirByChild("TimeMachine/Images/temp");
    }

    public static String getTimeMachineResultImageDir() {
        return getDirByChild("TimeMachine/Images/result");
    }

    public static String getTimeMachineTempMp4Dir() {
        return getDirByChild("TimeMachine/Mp4s/temp");
    }

    public static String getTimeMachineResultMp4Dir() {
        return getDirByChild("TimeMachine/Mp4s/result");
    }

    public static String getUnencryptedImageDir() {
        return getDirByChild("Encryption/UnEncryption");
    }

    public static String getEncryptionImageDir() {
        return getDirByChild("Encryption/Encryption");
    }

    public static String getFaceAttendanceDir() {
        return getDirByChild("FaceAttendance");
    }

    public static String getAdDownloadDir() { return getDirByChild("Ad/download"); }

    public static String getAdUseDir() { return getDirByChild("Ad/use"); }

    public static String getSplashDir() { return getDirByChild("Ad/splash"); }

    public static String getShareQrCodeDir() { return getDirByChild("Share QrCode"); }

    public static String getRecordMp4Dir() { return getDirByChild("Record Mp4"); }

    public static String getGuideVideosDir() { return getDirByChild("GuideVideos"); }

    public static String getMMKVPath() { return getDirByChild("mmkv"); }

    public static String getSdCardInfoDir() { return getDirByChild("SDCardInfo"); }

    /**
     * Like every getter here, it creates its folder on first call and returns null if the root
     * cannot be resolved.
     */
    public static String getWarningToneDir() {
        return getDirByChild("WarningTone");
    }
}
