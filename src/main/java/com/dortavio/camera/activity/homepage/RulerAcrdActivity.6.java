package com.dortavio.camera.activity.homepage;

import RENVERA.MNJni;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.RulerCardCacheUtils;
import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.OnDownloadListener;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.BackPlayNoCardView;
import com.prilalix.views.SelectNvrChannelWindow2;
import com.prilalix.views.SpeedAdjustPopWindow;
import com.prilalix.views.TimeSelectPopWindow;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.utils.AlarmsSmallComparator;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.CloudRecordManager;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalRecordManager;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.MTimer;
import com.dortavio.camera.widget.QuickBrowseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RulerAcrdActivity extends AppCompatActivity
        implements SpeedAdjustPopWindow.OnPlaySpeedChangedListener, QuickBrowseDialog.OnQucikListener,
        MTimer.OnMTimerListener, SelectNvrChannelWindow2.OnChannelSelectedListener,
        LocalRecordManager.OnLocalRecordLinstener, TimeSelectPopWindow.OnTimeSelectedListener,
        BackPlayNoCardView.OnBuyCloudServiceListener {

    private String TAG = RulerAcrdActivity.class.getSimpleName();

    private DevicesBean mDevice;

    private static boolean isFinished = false;

    @BindView(R.id.mn_play_control)
    PrilaLixPlayControl mnPlayControl;

    @BindView(R.id.tv_quick_view)
    TextView tvQuickView;

    @BindView(R.id.result_text_cloud)
    TextView resultTextCloud;

    private RulerCardCacheUtils rulerCache;

    private long click_time;

    CloudRecordManager cloudRecordManager;
    private MTimer reqTimer;
    private int currentViewId = -1;
    private TFState mTfStore = TFState.TF_Store_Requesting;
    private boolean returnVideoResults = false;
    private CloudRecordManager.CloudState mCloudStore = CloudRecordManager.CloudState.Cloud_Store_State_Ready;

    public enum TFState {
        TF_Store_Requesting, TF_Store_Req_Timeout, TF_Store_Req_DevOffline,
        TF_Store_Req_No_Card, TF_Store_Req_Normal_Card, TF_Store_Req_NeedFormat_Card,
        TF_Store_Req_UnSupport_Card, TF_Store_Req_UnSupported_Card, TF_Store_Req_ProtocolRequestFailed,
        TF_Store_Req_Failed, TF_Store_Req_Exception};

    /**
     * Maps the device's TF state string to TFState and refreshes the card view. Any unlisted
     * string is treated as an unsupported card.
     */
    private void setTFState(String state){
        LogUtil.i(TAG, "===  setTFState(" + state + ")  ===");
        // The request timer is stopped only for TimeOut, NULL, Reinsert and TFCardException. Other
        // states leave it running.
        if("TimeOut".equals(state)){
            reqTimer.stopTimer();
            mTfStore = TFState.TF_Store_Req_Timeout;
            setTfCardView();
        }else if("EtsNotOnline".equals(state)){
            mTfStore = TFState.TF_Store_Req_DevOffline;
            setTfCardView();
        }else if("Failed".equals(state)){
            mTfStore = TFState.TF_Store_Req_Failed;
            setTfCardView();
        }else if("ProtocolRequestFailed".equals(state)){
            // Marks the device for the new protocol before reporting the failure. This is skipped
            // when mDevice is null.
            DevicesBean devices = mDevice;
            if (devices != null) {
                AbilityTools.isNewProtocol(devices, true);
            }
            mTfStore = TFState.TF_Store_Req_Failed;
            setTfCardView();
        }else if("NULL".equals(state)){
            mTfStore = TFState.TF_Store_Req_No_Card;
            reqTimer.stopTimer();
            setTfCardView();
            // The branches that write tf_card_waiting_for_formatting call mDevice.getSn(), so
            // mDevice must not be null when they run.
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
        }else if("Reinsert".equals(state)){
            mTfStore = TFState.TF_Store_Req_Exception;
            reqTimer.stopTimer();
            setTfCardView();
        } else if("TFCardException".equals(state)) {
            mTfStore = TFState.TF_Store_Req_Exception;
            reqTimer.stopTimer();
            setTfCardView();
        } else if ("Normal".equals(state) || "AutoFormat".equals(state)) {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_Normal_Card;
            // For a normal card the view is refreshed only once video results have come back.
            if(returnVideoResults){
                setTfCardView();
            }
        } else if("NeedFormat".equals(state)) {
            // NeedFormat is the only state that records YES for the device serial.
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "YES");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else if ("UnSupport".equals(state)){
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else if ("Error".equals(state)){
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_NeedFormat_Card;
            setTfCardView();
        } else {
            SharedPreferUtils.write("tf_card_waiting_for_formatting", mDevice.getSn(), "NO");
            mTfStore = TFState.TF_Store_Req_UnSupported_Card;
            unSupportedTfCard();
            setTfCardView();
        }
    }



    @Override
    public void onPlaySpeedChanged(int speed) {
        LogUtil.i(TAG, "设置播放速度");
        tvQuickView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.playback_type_icon_times_up, 0);
        if(speed == SpeedAdjustPopWindow.SPEED_2X){
            // The tag holds the speed as text ("2", "1", "0.5") for later reads. Unknown speed
            // values leave the label unchanged but are still passed on to the player.
            tvQuickView.setTag("2");
            tvQuickView.setText(getString(R.string.two_speed_play));
        }else if(speed == SpeedAdjustPopWindow.SPEED_1X){
            tvQuickView.setTag("1");
            tvQuickView.setText(getString(R.string.one_speed_play));
        }else if(speed == SpeedAdjustPopWindow.SPEED_0_5X){
            tvQuickView.setTag("0.5");
            tvQuickView.setText(getString(R.string.slow_play));
        }
        mnPlayControl.setVideoPlaySpeed(speed);
        mnPlayControl.setAudioPlaySpeed(speed);
    }

    // --------------------------------------------------- 快速浏览 --------------------------------------------------------

    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private volatile int totalPerAlarm = 0;
    private volatile int downloadSucAlarm = 0;
    private volatile int downloadFailAlarm = 0;
    private volatile int playComplete = 0;
    QuickAlarmRunable quickTask = null; // 快速浏览任务类
    QuickBrowseDialog quickDialog; // 快速回看、批量下载、批量分享对话框
    String quickCloudMp4Path = null;

    private RulerAcrdActivity.MyHandler myHandler = new RulerAcrdActivity.MyHandler(this);
    // --------------------------------------------------- 快速浏览 ---------------------------------------------------------

    // -------------------------------------------------- 云录播放、快速回看 ----------------------------------------------------------------------

    private List<AlarmsBean> mQuickAlarmList = new ArrayList<>(); // 快速回看集合
    private int mQuickIndex = 0;

    /**
     * Returns the text between the last '/' and the last '.', e.g. "a/b/c.jpg" gives "c". Returns
     * null if either character is missing.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        }
        return null;
    }

    /**
     * 下载下一个
     */
    private void downLoadnext(boolean nextPlus) {
        myHandler.post(() -> {
            // Progress is taken before the index advances, so it shows items already handled. With
            // mQuickIndex 2 of 8 items this gives 25; 100 is set only once the list is used up.
            float p = (mQuickIndex / (float)mQuickAlarmList.size()) * 100;
            if(actionDownload){
                quickDialog.setProgress((int)p);
            }
            LogUtil.i(TAG, actionDownload + "  progress " + mQuickIndex +"/"+ mQuickAlarmList.size() + " = " + p + " , nextPlus : " + nextPlus);
            // Passing false retries the current index instead of moving on.
            if(nextPlus){
                mQuickIndex ++;
            }
            // When the list is used up and no download was requested, the chain simply stops and
            // nothing is written. With actionDownload set, the cached images are turned into an
            // MP4.
            if(mQuickIndex < mQuickAlarmList.size()){
                AlarmsBean player = mQuickAlarmList.get(mQuickIndex);
                downLoad(player);
            }else if(actionDownload){
                quickDialog.setProgress(100);
                downloadAndShare();
            }
        });
    }

    public void createDownLoadMp4Name(){
        // 先删除原先生成的MP4 文件
        FileUtil.deleteFile(LocalStorageUtils.getQuickGlanceMp4Dir());
        quickCloudMp4Path = LocalStorageUtils.getRecordVideoDir();
        // A shared file goes to the quick-glance dir, which the next call clears. A downloaded
        // file goes to the record video dir.
        if(actionShare){
            quickCloudMp4Path = LocalStorageUtils.getQuickGlanceMp4Dir();
        }
        File file=new File(quickCloudMp4Path);
        if (!file .exists()){
            file.mkdirs();
        }
        // The file name is the current time in DEFAULT_DATE_TIME_FORMAT, so two calls within the
        // same formatted time produce the same path.
        quickCloudMp4Path += DateUtil.getStringDateByLong(System.currentTimeMillis(), DateUtil.DEFAULT_DATE_TIME_FORMAT) + ".mp4";
    }


    private void downloadAndShare() {
        LogUtil.i(TAG, "=== downloadAndShare ===quickCloudMp4Path==》》" + quickCloudMp4Path );

        // The flag is cleared first so the progress updates in downLoadnext stop once the build
        // starts.
        actionDownload = false;
        quickDialog.setProgress(100);

        File mp4 = new File(quickCloudMp4Path);
        // An existing MP4 at this path is shared or saved directly without being rebuilt.
        if(mp4.exists()){
            if(actionShare){
                actionShare = false;
                quickDialog.dismiss();
                ShareUtil.shareVideo(this, mp4, getString(R.string.app_mn_name));
            }else{
                ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                FileUtil.saveVideo(this, quickCloudMp4Path, System.currentTimeMillis());
            }
        }else{
            try {
                LogUtil.i(TAG, "创建MP4 文件");
                new Thread(() -> {
                    // The JPEGs in the unencrypted dir are encoded into the MP4 on a worker
                    // thread. A result of 0 means success, and the UI work is posted back to the
                    // handler.
                    int result = MNJni.JPEG2MP4(6, LocalStorageUtils.getQuickGlanceUnencryptDir(), quickCloudMp4Path, "");
                    myHandler.post(() -> {
                        if (actionShare) {
                            actionShare = false;
                            if (result == 0) {
                                quickDialog.dismiss();
                                ShareUtil.shareVideo(this, new File(quickCloudMp4Path), getString(R.string.app_mn_name));
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.shared_failed));
                            }
                        } else {
                            if (result == 0 ) {
                                ToastUtils.MyToastCenter(getString(R.string.download_task_suc));
                                FileUtil.saveVideo(RulerAcrdActivity.this, quickCloudMp4Path, System.currentTimeMillis());
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.download_task_failed));
                            }
                        }
                    });
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }

    boolean decryptedSuc = false; // 是否解密成功
    public void downLoad(AlarmsBean player){
        // Downloads continue only while the quick dialog is showing. Once it is dismissed, the
        // chain stops at the next item.
        if( quickDialog!=null && quickDialog.isShowing()){
            String localUrl = player.getVStartTime() + ".jpg";

            String resultUrl = LocalStorageUtils.getQuickGlanceUnencryptDir() + localUrl;
            // An image already decrypted into the unencrypted dir is reused without a network
            // request.
            boolean isExists = new File(resultUrl).exists();
            if(isExists){
                downloadSucAlarm++;
                LogUtil.i(TAG, "downLoad downloadSucAlarm = " + downloadSucAlarm);
                quickTask.addUrl(resultUrl);
                downLoadnext(true);
            }else {
                String tempUrl = LocalStorageUtils.getQuickGlanceTempDir() + localUrl;
                OkHttpUtils.getInstance().download(player.getImageUrl(), new File(tempUrl), new OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The download goes to the temp dir first. Only the decrypted result is
                        // written to resultUrl, which the reuse check above looks for.
                        didDecryptPicData(mDevice.getSn(), file, resultUrl);
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String e) {
                        LogUtil.i(TAG, "OkHttpUtils 下载视图片失败");
                        // A failed download is counted in both downloadFailAlarm and playComplete,
                        // then skipped.
                        downloadFailAlarm++;
                        playComplete++;
                        downLoadnext(true);
                    }
                });
            }
        }

    }

    /**
     * 解密图片资源
     * @param file
     */
    final void didDecryptPicData(String devId, File file, String savePath) {
        byte[] srcData = FileUtil.readFile(file);
        // An unreadable file is still counted as a success and the chain moves on, but no URL is
        // added for it.
        if(srcData==null){
            downloadSucAlarm++;
            downLoadnext(true);
            return ;
        }
        int srcLen = srcData.length;
        byte[] noteData = new byte[srcLen];
        // Decryption runs off the UI thread. Results go back through downLoadnext(String) and
        // passwordErr, which both switch to the UI thread.
        cachedThreadPool.execute(()->{
            String pwd = EncryptedDeviceManager.getInstance().getCurrentPassword(devId);
            int result = MNJni.DidDecryptPicData(devId, pwd, srcData, srcLen, noteData);
            LogUtil.i("AlarmDownloader", "===== 解密结果 =====" + result);
            // A positive result means noteData holds decrypted bytes. -1 means the picture was not
            // encrypted, so the source bytes are saved as they are. Any other value is treated as
            // a wrong password and opens the password dialog.
            if(result > 0 || result == -1){ // 解密成功
                if(result == -1){ // 未加密数据
                    FileUtil.createFilePathWithByte(srcData, new File(savePath));
                }else{
                    FileUtil.createFilePathWithByte(noteData, new File(savePath));
                    // 保存密码
                    EncryptedDeviceManager.getInstance().setPassword(devId, pwd);
                }
                LogUtil.i("AlarmDownloader", "===== 解密成功 =====");
                decryptedSuc = true;
                file.delete();
                downLoadnext(savePath);
            }else{ // 密码不正确
                passwordErr(devId, file, savePath);
            }
        });
    }

    public void downLoadnext(String savePath){
        runOnUiThread(() -> {
            // decryptedSuc is never reset here, so once any decryption succeeds, every later call
            // dismisses an open dialog.
            if(decryptedSuc && decryptDialog!=null){
                decryptDialog.dismiss();
            }
            downloadSucAlarm++;
            quickTask.addUrl(savePath);
            downLoadnext(true);
        });
    }

    DecryptDialog decryptDialog = null;
    String errResult = null;
    /**
     * 解密密码不正确
     * @param file
     */
    public void passwordErr(String devId, File file, String savePath) {
        runOnUiThread(() -> {
            // The dialog is built once and then reused. Its confirm callback retries the devId,
            // file and savePath captured on that first call.
            if(decryptDialog==null){
                decryptDialog = new DecryptDialog(this, new DecryptDialog.OnPasswordListener(){
                    @Override
                    public void onCloseViewAndSaveInfo() {
                        decryptDialog.dismiss();
                    }

                    @Override
                    public void onConfirmPassword(String password, boolean isSelected) {
                        didDecryptPicData(devId, file, savePath);
                    }

                    @Override
                    public void onRequestDeviceParam(int paramType) {

                    }
                });
            }
            // The error text is shown only when the same file fails again right after the previous
            // failure. The first failure for a path opens the dialog without the message.
            boolean showError = savePath.equals(errResult);
            errResult = savePath;
            decryptDialog.setDeviceInfo(devId, true).show();
            decryptDialog.setTvResultFailed(getString(R.string.tv_password_not_crect)).setResultVisibility(showError);
        });
    }

    private boolean searchData = false;
    @Override
    public void onQuickDismiss() {
        LogUtil.i(TAG," =======  onQuickDismiss ======");

        actionShare = false;
        actionDownload = false;
        quickTask.stopRun();

        // While data is being searched, playback does not restart.
        if(searchData){
            return ; // 正在查询数据，暂不先不重新播放监控视屏
        }

        // The checks run in order. A running task is left alone, a paused task resumes, and
        // otherwise card playback or cloud playback continues.
        if (mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            return ;
        }else if(mnPlayControl.getTaskStatus() == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()){
            click_time = System.currentTimeMillis();
            mnPlayControl.setVideoOpenFalse();
            mnPlayControl.mnts_Resume();
        }else if(currentViewId == 0){
            if (rulerCache != null) {
                rulerCache.next();
            }
        }else if(cloudRecordManager != null){
            String startTime = resultTextCloud.getText().toString();
            // The next cloud video starts from the time shown in resultTextCloud, parsed with
            // DEFAULT_FORMAT.
            long start_time = DateUtil.convertString2Time(startTime, DateUtil.DEFAULT_FORMAT);
            cloudRecordManager.playNextVideo(start_time);
        }
    }

    @Override
    public void onQuickResume() {
        LogUtil.i(TAG, "== onQuickResume ==");
        quickTask.resume();
    }

    @Override
    public void onQuickPause() {
        LogUtil.i(TAG, "== onQuickPause ==");
        quickTask.pause();
    }

    private volatile boolean actionShare = false;
    private volatile boolean actionDownload = false;

    @Override
    public void onQuickShare() {
        // Sharing also sets actionDownload, because a share needs the MP4 built first.
        actionShare = true;
        actionDownload = true;
        downLoadnext(true);
    }

    @Override
    public void onQuickDownload() {
        actionShare = false;
        actionDownload = true;
        downLoadnext(true);
    }

    @Override
    public void onQuickStart() {
        LogUtil.i(TAG, "== onQuickStart ==");
        cloudQuickBrowse();
    }

    /**
     * 快速浏览
     */
    private void cloudQuickBrowse() {
        // With cloud state NoData, the dialog is never opened.
        if(mCloudStore == CloudRecordManager.CloudState.Cloud_Store_State_NoData){
            ToastUtils.MyToastCenter(getString(R.string.no_alarm_video_today));
            return ;
        }
        new Thread(() -> {
            // A playing stream is paused on the handler thread. Otherwise the task is released
            // from this worker thread.
            if (mnPlayControl.isPlaying()){
                myHandler.post(() -> mnPlayControl.mnts_Paused());
            }else{
                LogUtil.i(TAG, "==== MNJni cloudQuickBrowse ====");
                mnPlayControl.releaseTask();
            }
            mQuickAlarmList.clear();
            long lastVStartTime = 0;
            for(AlarmsBean bean : cloudRecordManager.getmAllAlarmList()){
                // The first alarm with an image is always kept. After that, an alarm is kept only
                // if its start time is more than 5 minutes (300000 ms) before the last kept one.
                // For example, after 10:00 is kept, 09:57 is skipped and 09:54 is kept. Alarms
                // without an image URL are never kept.
                if(0 == lastVStartTime && bean.getImageUrl()!=null && !"".equals(bean.getImageUrl())){
                    lastVStartTime = bean.getVStartTime();
                    mQuickAlarmList.add(bean);
                    LogUtil.i(TAG, "elong : " + DateUtil.getStringDateByLong(lastVStartTime, DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
                }else if(bean.getImageUrl()!=null && !"".equals(bean.getImageUrl()) &&
                        ((lastVStartTime - bean.getVStartTime()) > 5 * 60 * 1000L)){ // 当间隔5分钟时，才可以查询其中一个
                    LogUtil.i(TAG, "elong : " + DateUtil.getStringDateByLong(lastVStartTime, DateUtil.DEFAULT_Y_M_D_H_M_FORMAT) + " vStartTime :" + DateUtil.getStringDateByLong(bean.getVStartTime(), DateUtil.DEFAULT_Y_M_D_H_M_FORMAT));
                    lastVStartTime = bean.getVStartTime();
                    mQuickAlarmList.add(bean);
                }
            }
            myHandler.post(()->{
                if(mQuickAlarmList.size() == 0){
                    ToastUtils.MyToastCenter(getString(R.string.no_alarm_video_today));
                    return ;
                }else{
                    // The list is sorted only after the 5-minute filter, so the filter works on
                    // the order returned by getmAllAlarmList.
                    Collections.sort(mQuickAlarmList, new AlarmsSmallComparator());
                }
                // The counters and index are reset on the UI thread before the first download,
                // because the download callbacks update them.
                mQuickIndex = 0;
                AlarmsBean player = mQuickAlarmList.get(0);

                totalPerAlarm = mQuickAlarmList.size();
                LogUtil.i(TAG, "totalPerAlarm : " + totalPerAlarm);
                downloadSucAlarm = 0;
                downloadFailAlarm = 0;
                playComplete = 0;
                quickTask.startRun();
                // isFinished is static, so it is shared by every instance of this activity. When
                // it is set, the counters are reset and the task started, but no dialog is shown
                // and no download begins.
                if(isFinished){
                    return ;
                }
                quickDialog.show();
                downLoad(player);
            });
        }).start();


    }

    /**
     * 加载并显示快速浏览图片
     */
    public void progressLoadImage(String url){
        runOnUiThread(()->{
            // The bitmap is decoded on the UI thread, scaled against a 480x800 bound.
            final Bitmap bitmap = BitmapUtils.getSmallBitmap(url, 480, 800);
            quickDialog.setIvQuickPer(bitmap);
        });


    }

    public void playCompleted(){
        runOnUiThread(()->{
            quickDialog.playFinished();
            quickTask.stopRun();
        });
    }

    /**
     * 获取云录播放对应type的图标
     * @param byData
     * @return
     */
    private int getPlayCloudIcon(AlarmsBean byData) {
        LogUtil.i(TAG,"alarmType = " + byData.getAlarmType() + " , subAlarmType = " + byData.getSubAlarmType());
        // The move icon is the default. Alarm type 3 with a subtype other than 3 or 4 keeps it.
        int bgTypeRes = R.mipmap.playback_type_icon_move;
        if (byData.getAlarmType() == 1){
            bgTypeRes = R.mipmap.playback_type_icon_external;
        }else if (byData.getAlarmType() == 3){
            if (byData.getSubAlarmType() == 4) {
                bgTypeRes = R.mipmap.playback_type_icon_status;
            }else if (byData.getSubAlarmType() == 3) {
                bgTypeRes = R.mipmap.playback_type_icon_fam;
            }
        }else if(byData.getAlarmType() == 8){
            bgTypeRes = R.mipmap.playback_type_icon_move;
        }else if(byData.getAlarmType() == 10){
            bgTypeRes = R.mipmap.playback_type_icon_reject;
        }else if(byData.getAlarmType() == 11){
            bgTypeRes = R.mipmap.playback_type_icon_figure;
        }else if(byData.getAlarmType() == 12 && byData.getSubAlarmType() == 1){
            bgTypeRes = R.mipmap.playback_type_icon_cry;
        }else if(byData.getAlarmType() == 14 && byData.getSubAlarmType() == 1) {
            bgTypeRes = R.mipmap.playback_type_icon_ir;
        }else if(byData.getAlarmType() == 14 && byData.getSubAlarmType() == 2) {
            bgTypeRes = R.mipmap.playback_type_icon_radar;
        }else if(byData.getAlarmType() == 256) {
            bgTypeRes = R.mipmap.playback_type_icon_open;
        }else if(byData.getAlarmType() == 666){
            bgTypeRes = R.mipmap.playback_type_icon_vido;
        }
        return bgTypeRes;
    }

    /**
     * 获取时间段对应type的图标
     * @param timeSlot
     * @return
     */
    private int getPlayTypeIcon(TimeSlot timeSlot) {
        // Timeslot types other than 3 and 8 use the video icon.
        int bgTypeRes = R.mipmap.playback_type_icon_vido;
        if (timeSlot.getType() == 3){
            bgTypeRes = R.mipmap.playback_type_icon_fam;
        }else if(timeSlot.getType() == 8){
            bgTypeRes = R.mipmap.playback_type_icon_move;
        }
        return bgTypeRes;
    }

    // -------------------------------------------------- 云录播放、快速回看 ----------------------------------------------------------------------
}
