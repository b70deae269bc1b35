/*
 * Shows one time-lapse record in one of two modes. A finished MP4 plays in the JZ video player;
 * otherwise a preview shows the record's images one after another through AutoPlayImageManager.
 * onCreate picks the mode from the intent's video path and the record state, then asks
 * TimeMachineHelper for the record details. onGetTimeMachineDetailsSuc then fills the image list,
 * starts the download and preview in preview mode, and sets the time range text. Manager callbacks
 * reach the UI through MyHandler messages 1000 (progress), 2000 (finished) and 3000 (decrypt
 * failure), or through runOnUiThread. The play button moves a string tag on llPlayLay between
 * "playing", "pause" and "finished".
 */
package com.dortavio.camera.activity.personal;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.TimeMachineDetailsBean;
import com.dortavio.camera.bean.TimeMachineListBean;
import com.dortavio.camera.presenter.TimeMachineHelper;
import com.dortavio.camera.tools.AlbumTools;
import com.dortavio.camera.tools.AssetCopyer;
import com.dortavio.camera.tools.timemachine.AutoPlayImageManager;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.DensityUtil;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ShareUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself in onCreate as both the details listener and the delete listener on
 * TimeMachineHelper, so network results come back through the callbacks below.
 */
public class TimeVideoPlayActivity extends AppCompatActivity implements TimeMachineHelper.TimeMachineDetailsListener, TimeMachineHelper.DelteTimeMachineListener {


    @BindView(R.id.jc_videoplayer)
    JZVideoPlayerStandard jcVideoplayer;
    @BindView(R.id.iv_bg_image)
    ImageView ivBgImage;
    @BindView(R.id.seek_progress)
    ProgressBar seekProgress;
    @BindView(R.id.ll_play_lay)
    LinearLayout llPlayLay;
    @BindView(R.id.tv_preview_finished)
    TextView tvPreviewFinished;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_bottom_lay)
    RelativeLayout llBottomLay;
    @BindView(R.id.rl_bg_image_lay)
    RelativeLayout rlBgImagelay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time_per_title)
    TextView tvTimePerTitle;
    @BindView(R.id.tv_share_it)
    TextView tvShareIt;
    @BindView(R.id.tv_download_it)
    TextView tvDownloadIt;
    private String TAG = TimeVideoPlayActivity.class.getSimpleName();
    /**
     * Record passed in the intent as "recordsBean". A state of 1 selects video mode and sizes the
     * player; a state of 0 hides the delete button and allows deleting the mp4. Its id names the
     * per-record folders and files.
     */
    TimeMachineListBean.RecordsBean mRecordsBean;
    TimeMachineHelper timeMachineHelper;
    //加载对话框
    private LoadingDialog loadingDialog;
    /**
     * Starts as the "time_video_url" extra. In preview mode createDownLoadMp4Name replaces it with
     * a new timestamped path, which share, download and deleteRecordingMp4 then use.
     */
    private String mp4Url;
    /**
     * Created during field initialisation on the main thread, so messages are handled on the main
     * looper even when the image manager calls back from elsewhere.
     */
    MyHandler myHandler = new MyHandler(this);
    private List<TimeMachineDetailsBean.ImagesBean> mImageList = new ArrayList<>();
    private AutoPlayImageManager mPlayImageManager;
    private String tempImageUrl;
    private String resultImageUrl;
    private int currentPosition = 0;
    /**
     * Set by onBackClick after it has already released the players, so onPause does not release
     * them a second time.
     */
    private boolean isFinished = false;
    /**
     * True only in video mode. It decides whether details start the image download and which title
     * view gets the time range.
     */
    private boolean hadVideo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_video_play);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, rlTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // These two LayoutParams objects are kept and later changed in place by the orientation
        // methods, so they must be read after ButterKnife.bind has bound the views.
        rlBgParams = (RelativeLayout.LayoutParams) rlBgImagelay.getLayoutParams();
        jcPlayerParams = (RelativeLayout.LayoutParams) jcVideoplayer.getLayoutParams();
        loadingDialog = new LoadingDialog(this);
        mRecordsBean = (TimeMachineListBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        mp4Url = getIntent().getStringExtra("time_video_url");
        timeMachineHelper = new TimeMachineHelper();
        timeMachineHelper.setMachineDetailsListener(this);
        timeMachineHelper.setDelteTimeMachineListener(this);
        ivBgImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dark_normal));
        jcVideoplayer.thumbImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_dark_normal));
        // Video mode needs both a non-null path and state 1; a path with state 0, or no path at
        // all, falls into preview mode.
        if ((mp4Url != null) && mRecordsBean.getState() == 1) {
            hadVideo = true;
            LogUtil.i(TAG, "-- 视频已经存在，则直接播放 --");
            jcVideoplayer.setVisibility(View.VISIBLE);
            rlBgImagelay.setVisibility(View.GONE);
            jcVideoplayer.setUp(mp4Url
                    , JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            jcVideoplayer.startVideo();
        } else {
            LogUtil.i(TAG, "-- 视频不存在，请求下载 --");
            hadVideo = false;
            tvTitle.setText(getString(R.string.tv_preview));
            // Runs before createDownLoadMp4Name overwrites mp4Url, so the old path is the one
            // removed. It only deletes when the state is 0.
            if (!TextUtils.isEmpty(mp4Url)) {
                deleteRecordingMp4();
            }
            // Must come before the details callback, which passes tempImageUrl and resultImageUrl
            // to startDownload.
            createDownLoadMp4Name();
            // The manager has to exist before details arrive, because onGetTimeMachineDetailsSuc
            // only starts the download when mPlayImageManager is non-null.
            initAutoPlayListener();
            if (mRecordsBean.getState() == 0) {
                ivDel.setVisibility(View.GONE);
            }
            jcVideoplayer.setVisibility(View.INVISIBLE);
            rlBgImagelay.setVisibility(View.VISIBLE);
            llBottomLay.setVisibility(View.GONE);
        }
        // The dialog is shown in both modes. It is dismissed by the details callbacks, or in
        // preview by the first progress or decrypt-failure callback.
        loadingDialog.show();
        timeMachineHelper.getTimeMachineDetails(mRecordsBean.getId());

        // Consuming every touch makes the progress bar display-only, so the user cannot drag it.
        seekProgress.setOnTouchListener((v, event) -> true);

        // 判断屏幕方向
        Configuration mConfiguration = this.getResources().getConfiguration();
        // Applies the starting orientation once; later rotations go through
        // onConfigurationChanged.
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientationLandscape();
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setOrientationPortrait();
        }
    }

    private void initAutoPlayListener() {
        mPlayImageManager = new AutoPlayImageManager();
        mPlayImageManager.setAutoPlayListener(new AutoPlayImageManager.AutoPlayListener() {

            @Override
            public void onPlayingProgress(float progress) {
                // Progress goes to the handler as message 1000, where it is scaled by 100 for the
                // bar. Loading is dismissed on every tick, which hides the dialog as soon as
                // playback begins.
                LogUtil.i(TAG, "=== onPlayingProgress === " + progress);
                Message message = new Message();
                message.what = 1000;
                Bundle bundle = new Bundle();
                bundle.putFloat("progress", progress);
                message.setData(bundle);
                myHandler.sendMessage(message);
                dismissLoading();
            }

            @Override
            public void onPlaying(String imgeUrl) {
                // The catch covers only the runOnUiThread call itself; decoding and setting the
                // bitmap happen later, inside the posted lambda.
                try {
                    TimeVideoPlayActivity.this.runOnUiThread(() -> {
                        // 根据图片路径加载图片
                        Bitmap bitmap = BitmapUtils.getSmallBitmap(imgeUrl, 480, 800);//压缩图片
                        ivBgImage.setImageBitmap(bitmap);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlayFinished() {
                LogUtil.i(TAG, "=== onPlayFinished === ");
                // Message 2000 makes the handler set the tag to "finished", so the next play click
                // restarts the preview.
                myHandler.sendEmptyMessage(2000);
            }

            @Override
            public void onEncryptedFailed(String sn, String lastImageId) {
                Message message = new Message();
                message.what = 3000;
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                bundle.putString("imageId", lastImageId);
                message.setData(bundle);
                myHandler.sendMessage(message);
                dismissLoading();
            }
        });

    }

    /**
     * Image id from the previous failure prompt. It is compared with the next id to decide whether
     * the wrong-password text is shown.
     */
    private String lastImageId = null;// 上一次密码错误

    /**
     * The first call creates and shows the dialog without error text and leaves lastImageId null.
     * Later calls set lastImageId and show the error only when the id repeats. Example for image
     * "A": the first call creates the dialog; the second call finds lastImageId null, so no text,
     * and sets it to "A"; the third call matches "A" and shows the text.
     */
    public void showDecryptDialog(String deviceSN, String imageId) {
        if (decryptDialog == null) {
            decryptDialog = new DecryptDialog(TimeVideoPlayActivity.this, new DecryptDialog.OnClickLinstener() {
                @Override
                public void OnSelfDismiss(String imageId) {
                    // Dismissing the dialog closes the whole screen. Unlike cancel, it leaves
                    // lastImageId unchanged.
                    onBackClick();

                    decryptDialog.setTvResultFailed("")
                            .setResultVisibility(false);
                }

                @Override
                public void onDecryptCanceled(String imageId) {
                    onBackClick();
                    lastImageId = null;
                    decryptDialog.setTvResultFailed("")
                            .setResultVisibility(false);
                }

                @Override
                public void onDecryptClicked(String deviceSN, String imageId) {
                    if (decryptDialog != null) {
                        decryptDialog.dismiss();
                    }
                    // Asks the manager to decrypt the same image again. Success resumes the
                    // preview; another failure comes back through onEncryptedFailed.
                    mPlayImageManager.redecryptPicData(deviceSN, imageId);
                }
            });
            decryptDialog.setDeviceInfo(deviceSN, true).setResultVisibility(false).show();
        } else {
            // 解密规则 ： 上一次密码错误与这一次相同，则显示提示语，否则不显示
            boolean last = !TextUtils.isEmpty(lastImageId) && !TextUtils.isEmpty(imageId) && lastImageId.equals(imageId);
            lastImageId = imageId;
            decryptDialog.setDeviceInfo(deviceSN, true).show();
            decryptDialog.setTvResultFailed(getString(R.string.tv_password_not_crect)).setResultVisibility(last);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skips the release when onBackClick has already released the players.
        if (!isFinished)
            JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //满屏时横屏
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the shared static click flag each time this screen stops.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        // Removes the unfinished mp4 when the screen goes away; deleteRecordingMp4 ignores records
        // whose state is not 0.
        deleteRecordingMp4();
    }

    /**
     * Stops the image manager (only present in preview mode) and every video, then closes with any
     * exit transition before finishing.
     */
    public void onBackClick() {
        isFinished = true;
        if (mPlayImageManager != null) {
            mPlayImageManager.onRelease();
        }
        JZVideoPlayer.releaseAllVideos();
        ActivityCompat.finishAfterTransition(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键
                if (!JZVideoPlayer.backPress()) {
                    onBackClick();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 更新一下屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setOrientationLandscape();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setOrientationPortrait();
        }
    }

    /**
     * Captured in onCreate and reused by both orientation methods.
     */
    RelativeLayout.LayoutParams jcPlayerParams, rlBgParams;

    /**
     * In landscape the title and bottom bars are hidden and the active view fills the screen: the
     * player for state 1, the image area otherwise.
     */
    private void setOrientationLandscape() {
        LogUtil.i(TAG, "windowManager ========onConfigurationChanged 横屏 ============");
        rlTitleLay.setVisibility(View.GONE);
        llBottomLay.setVisibility(View.GONE);
        if (mRecordsBean.getState() == 1) {
            jcPlayerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            jcPlayerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            jcVideoplayer.setLayoutParams(jcPlayerParams);
        } else {
            rlBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlBgParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rlBgImagelay.setLayoutParams(rlBgParams);
        }
    }

    /**
     * Restores the title bar. A state-1 record also gets its bottom bar back and a 16:9 player
     * height; a preview gets a fixed-height image area.
     */
    private void setOrientationPortrait() {
        LogUtil.i(TAG, "windowManager ========onConfigurationChanged 竖屏 ============");
        rlTitleLay.setVisibility(View.VISIBLE);
        if (mRecordsBean.getState() == 1) {
            if (mRecordsBean.getState() == 1) {
                llBottomLay.setVisibility(View.VISIBLE);
            }
            int windowWidth = DensityUtil.getDisplayWidth(this);
            // Integer 16:9 height, e.g. width 1080 gives 1080 * 1080 / 1920 = 607 pixels.
            int videoHeight = windowWidth * 1080 / 1920;
            LogUtil.i(TAG, "windowManager ===  竖屏  === ：" + windowWidth + " , " + videoHeight);
            jcPlayerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            jcPlayerParams.height = videoHeight;
            jcVideoplayer.setLayoutParams(jcPlayerParams);
        } else {
            // The preview area is 220 dp converted to pixels for the current screen density.
            int videoHeight = DensityUtil.dip2px(this, 220);
            rlBgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlBgParams.height = videoHeight;
            rlBgImagelay.setLayoutParams(rlBgParams);
        }
    }

    /**
     * Created lazily by the first call to showDecryptDialog and reused after that.
     */
    DecryptDialog decryptDialog;

    @OnClick({R.id.iv_back, R.id.iv_del, R.id.iv_play, R.id.tv_share_it, R.id.tv_download_it})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_it:
                shareMp4();
                break;
            case R.id.tv_download_it:
                downloadMp4();
                break;
            case R.id.iv_back:
                onBackClick();
                break;
            case R.id.iv_del:
                // The confirmation cannot be cancelled by tapping outside. Only OK sends the
                // delete request, with the result coming back through onDelTimeMachineSuc or
                // onDelTimeMachineFailed.
                new RuleAlertDialog(this).builder().setCancelable(false)
                        .setTitle(getString(R.string.tip_title))
                        .setMsg(getString(R.string.tv_delete_time_video_reminder))
                        .setPositiveButton(getString(R.string.label_ok), v -> {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                                // delIds is a reused field, so it is cleared to send only this
                                // record's id.
                                delIds.clear();
                                delIds.add(mRecordsBean.getId());
                                timeMachineHelper.delteTimeMachineItems(delIds);
                            }
                        }).setNegativeButton(getString(R.string.label_cancel), null)
                        .show();
                break;
            case R.id.iv_play:
                // In video mode the manager is never created, so this button does nothing there.
                if (mPlayImageManager != null) {
                    //播放暂停
                    if ("finished".equals(llPlayLay.getTag())) {
                        LogUtil.i(TAG, "==== 重新开始预览 ====-");
                        llPlayLay.setTag("playing");
                        ivPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                        mPlayImageManager.reStart();
                    } else if ("pause".equals(llPlayLay.getTag())) {
                        LogUtil.i(TAG, "==== 开始预览 ====-");
                        llPlayLay.setTag("playing");
                        ivPlay.setImageResource(R.mipmap.live_list_btn_suspend);
                        mPlayImageManager.setResume();
                    } else if ("playing".equals(llPlayLay.getTag())) {
                        LogUtil.i(TAG, "==== 暂停预览 ====-");
                        llPlayLay.setTag("pause");
                        tvPreviewFinished.setText(getString(R.string.tv_preview_start));
                        mPlayImageManager.setPause();
                        ivPlay.setImageResource(R.mipmap.live_list_btn_play);
                    }
                }
                break;

        }
    }

    /**
     * 分享视频
     */
    public void shareMp4() {
        // In preview mode this is the timestamped path from createDownLoadMp4Name, so sharing
        // fails with a toast until that file exists.
        File videoFile = new File(mp4Url);
        if (!videoFile.exists()) {
            ToastUtils.MyToastCenter(getString(R.string.tv_generating_video));
            return;
        }
        ShareUtil.shareVideo(this, videoFile, getString(R.string.app_mn_name));
    }

    private AlbumTools albumTools = new AlbumTools();

    /**
     * 下载文件到相册
     */
    public void downloadMp4() {
        File mp4File = new File(mp4Url);
        if (!mp4File.exists()) {
            ToastUtils.MyToastCenter(getString(R.string.tv_generating_video));
            return;
        }
        // albumPath is used only for the existence check and the log. The copy receives the
        // directory alone, so the saved file name is chosen by AssetCopyer.
        String parentAlbumPath = LocalStorageUtils.getRecordVideoDir();
        String albumPath = parentAlbumPath + "/" + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + "_" + mRecordsBean.getId() + ".mp4";
        // First looks for an mp4 in the record-video folder that matches this record id; if none
        // is found it checks the new timestamped path instead.
        File saveFile = albumTools.getContainsFile(LocalStorageUtils.getRecordVideoDir(), "mp4", mRecordsBean.getId());
        if (saveFile == null) {
            saveFile = new File(albumPath);
        }
        // An existing target means the record was already saved, so the copy is skipped.
        if (saveFile != null && saveFile.exists()) {
            ToastUtils.MyToastCenter(getString(R.string.file_already_exists));
            return;
        }
        LogUtil.i(TAG, mp4Url + " | " + albumPath);
        // The callback is set on the shared AssetCopyer instance just before this copy starts, so
        // it applies to this copy.
        AssetCopyer.getInstance(BaseApplication.getContext()).setFileOperateCallback(new AssetCopyer.FileOperateCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "复制完成");
                ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
            }

            @Override
            public void onFailed(String error) {
                LogUtil.i(TAG, "复制失败");
            }
        }).copyResToDoc(mp4Url, parentAlbumPath);
    }


    @Override
    public void onDelTimeMachineSuc() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Result code 200 tells the calling screen that the record was deleted.
        setResult(200);
        onBackClick();
    }

    @Override
    public void onDelTimeMachineFailed(String errorMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * 创建下载的mp4文件名
     */
    public void createDownLoadMp4Name() {
        // The folders are named by record id with a trailing slash, so file names can be appended
        // directly. The mp4 is named "<current time>_<id>.mp4".
        tempImageUrl = LocalStorageUtils.getTimeMachineTempImageDir() + mRecordsBean.getId() + "/";
        resultImageUrl = LocalStorageUtils.getTimeMachineResultImageDir() + mRecordsBean.getId() + "/";
        mp4Url = LocalStorageUtils.getTimeMachineResultMp4Dir() + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_DATE_TIME_FORMAT) + "_" + mRecordsBean.getId() + ".mp4";
        File tempFile = new File(tempImageUrl);
        // Creates missing folders, including parents, before the manager writes into them.
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File resultFile = new File(resultImageUrl);
        if (!resultFile.exists()) {
            resultFile.mkdirs();
        }

    }

    @Override
    public void onGetTimeMachineDetailsSuc(TimeMachineDetailsBean detailsBean) {
        // A null or empty image list leaves the views unchanged, but loading is still dismissed
        // below.
        if (detailsBean != null && detailsBean.getImages() != null && detailsBean.getImages().size() != 0) {
            mImageList.clear();
            mImageList.addAll(detailsBean.getImages());
            //异步下载每张图片
            if (mPlayImageManager != null && !hadVideo) {
                llPlayLay.setTag("playing");
                mPlayImageManager.startDownload(mImageList, tempImageUrl, resultImageUrl);
            }
            TimeMachineDetailsBean.ImagesBean startImage = mImageList.get(0);
            TimeMachineDetailsBean.ImagesBean endImage = mImageList.get(mImageList.size() - 1);
            // The range shows the last image's time first, then the first image's time.
            String timeText = DateUtil.getStringDateByLong(endImage.getTime(), DateUtil.DEFAULT_FORMAT_POINT) + " - " + DateUtil.getStringDateByLong(startImage.getTime(), DateUtil.DEFAULT_FORMAT_POINT);
            if (hadVideo) {
                tvTimeTitle.setText(timeText);
            } else {
                tvTimePerTitle.setText(timeText);
            }
        }
        dismissLoading();
    }

    /**
     * Posting to the UI thread lets manager callbacks that may run off the main thread call this.
     */
    public void dismissLoading() {
        TimeVideoPlayActivity.this.runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onGetTimeMachineDetailsFailed(String errorMsg) {
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 删除未录制完成删除文件
     */
    public void deleteRecordingMp4() {
        // Only unfinished records (state 0) with a known path have their mp4 removed.
        if (mRecordsBean == null || mRecordsBean.getState() != 0 || mp4Url == null) {
            return;
        }
        // 先取出路径，避免线程执行前 mp4Url 被重新赋值
        final String mp4Path = mp4Url;
        // File removal runs on a background thread to keep disk work off the UI thread.
        new Thread(() -> {
            File mp4File = new File(mp4Path);
            if (mp4File.exists()) {
                FileUtil.deleteFolder(mp4File);
            }
        }).start();
    }

    /**
     * 删除录制好的文件
     */
    public void deleteRecordedPic() {
        // Only for finished records (state 1); it removes the whole result image folder for this
        // record on a background thread.
        if (mRecordsBean == null || mRecordsBean.getState() != 1) {
            return;
        }
        LogUtil.i(TAG, "=== deleteRecordedPic  ====");
        new Thread(() -> {
            File tempFile = new File(resultImageUrl);
            FileUtil.deleteFolder(tempFile);
        }).start();
    }

    ArrayList<String> delIds = new ArrayList<>();

    /**
     * Static, holding only a weak reference, so queued messages do not keep a closed activity
     * alive; messages whose activity is gone are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<TimeVideoPlayActivity> mActivity;

        public MyHandler(TimeVideoPlayActivity imageListActivity) {
            mActivity = new WeakReference<>(imageListActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity == null || msg == null) {
                return;
            }
            final TimeVideoPlayActivity activity = mActivity.get();
            // Converts the fraction to the bar's percent, e.g. 0.425 becomes (int) 42.5 = 42.
            if (activity != null && msg.what == 1000 && activity.seekProgress != null) {
                float progress = msg.getData().getFloat("progress");
                activity.seekProgress.setProgress((int) (progress * 100));
            } else if (activity != null && msg.what == 2000 && activity.tvPreviewFinished != null) {
                // Marks the preview finished and shows the play icon, so the next click restarts
                // it.
                activity.llPlayLay.setTag("finished");
                activity.ivPlay.setImageResource(R.mipmap.live_list_btn_play);
                activity.tvPreviewFinished.setText(activity.getString(R.string.tv_preview_finished));
            } else if (activity != null && msg.what == 3000 && msg.getData() != null) {
                // 更新界面
                String sn = msg.getData().getString("sn");
                String imageId = msg.getData().getString("imageId");
                activity.showDecryptDialog(sn, imageId);
            }
        }
    }

}
