/*
 * Drives native MP4 recording of a stream. startRecord builds timestamped .h264, .aac and .mp4
 * paths in the record folder and asks MNJni to write the raw streams. stopRecord asks it to finish
 * the MP4 from the same handle. The paths sit in shared fields between the two calls, so
 * stopRecord must follow a matching startRecord on this one instance.
 */
package RENVERA;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;

public class Mp4RecordManager {

    private final static String TAG = Mp4RecordManager.class.getSimpleName();
    private static Mp4RecordManager instance = new Mp4RecordManager();

    private String mH264FilePath = null;
    private String mAacFilePath = null;
    private String mMp4FilePath = null;

    private boolean mIsRecording = false;

    private Mp4RecordManager() {}

    public static Mp4RecordManager getInstance() {
        return instance;
    }

    public boolean startRecord(String name, long handle) {
        // A zero handle means no stream: nothing starts and the old paths stay as they were.
        if (0 == handle)
            return false;

        String folder = LocalStorageUtils.getRecordVideoDir();
        if (folder == null) {
            return false;
        }

        // One base name per start, the folder plus a date string, gives three sibling files that
        // differ only in extension.
        String basePath = folder + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT);
        mH264FilePath = basePath + ".h264";
        mAacFilePath = basePath + ".aac";
        mMp4FilePath = basePath + ".mp4";
        LogUtil.i(TAG, "mH264FilePath : " + mH264FilePath);
        // The native call returns 0 on success; any other code leaves recording off.
        if (MNJni.StartRecordVideo(mH264FilePath, mAacFilePath, handle) == 0 )
            mIsRecording = true;
        else
            mIsRecording = false;
        return mIsRecording;
    }

    public String stopRecord(long handle) {
        // The flag drops first, so a zero handle or a failed finish still reports not recording.
        mIsRecording = false;

        if (0 == handle)
            return null;

        LogUtil.i(TAG, "stopRecord : " + mMp4FilePath);
        int r = MNJni.FinishRecordVideo(mMp4FilePath, handle);
        if (r == 0) {
            FileUtil.deleteSeletect(mH264FilePath);
            filterVedio(mH264FilePath);
            // On success the finished MP4 goes to FileUtil.saveVideo with the app context and the
            // current time, and its path is returned; a non-zero code returns null.
            FileUtil.saveVideo(BaseApplication.getContext(), mMp4FilePath, System.currentTimeMillis());
            return  mMp4FilePath;
        } else {
            return null;
        }
    }

    public boolean isRecording(){
        return mIsRecording;
    }

    private void filterVedio(String path){
        File file = new File(path);
        // Files under 100 KB (102400 bytes) show a centered toast and are deleted.
        if (file.exists() && file.length() < 100 * 1024) {
            ToastUtils.MyToastCenter(BaseApplication.getInstance().getString(R.string.local_smalfile_tip));
            FileUtil.deleteSeletect(path);
        }
    }
}
