package com.prilalix.player;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.prilalix.decrypt.EncryptedLinstener;
import com.prilalix.decrypt.SecretLayout;
import com.prilalix.player.audio.AudioRunable;
import com.prilalix.player.audio.OnAudioObserver;
import com.prilalix.player.audio.OnVolumeListener;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoRunable;
import com.prilalix.views.StreamCodeSwitchPopH;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;

/***
 * 视频播放器
 */

public class PrilaLixPlayControl extends FrameLayout
        implements MNMediaInterface, View.OnClickListener, OnAudioObserver, View.OnTouchListener, OnVideoObserver,
        OnVolumeListener, CVideoAuthorizationInterface, IMNVideoFace, MTimer.OnMTimerListener,
        StreamCodeSwitchPopH.OnStreamCodeChangedListener, IMNDownloadFace, PopupWindow.OnDismissListener,
        IMNEncryptedFace, SecretLayout.OnDecryptLinstener, EncryptedLinstener {

    final String TAG = PrilaLixPlayControl.class.getSimpleName();

    /**
     * Native task handle; 0 means no task.
     */
    private long lVideoTaskContext = 0;

    private boolean isFourVisibile;

    private GLSurfaceView mGlsfView;

    private int mDevChannelId = 0;

    private int mn_TaskStatus = 0;

    /**
     * 设置NVR通道的视频任务信息，并根据任务状态刷新画面
     */
    public void setNVrVideoTaskInfo(DevicesBean mDevice, int channelId, long videoTaskContext, int taskStatus) {

        LogUtil.i(TAG, "setNVrVideoTaskInfo : " + mDevice.getDev_name() + " , " + channelId + " , " + videoTaskContext + " , " + taskStatus);

        setDeviceInfo(mDevice, channelId);

        lVideoTaskContext = videoTaskContext;
        // Both decoders are stopped and the buffers cleared before the new context is stored for
        // use, so frames from the previous task are not drawn on this channel.
        if (mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        if (mAudioRunable != null) {
            LogUtil.i(TAG, "setNVrVideoTaskInfo 关闭声音" );
            mAudioRunable.stopRun();
            stopAudioPlayer();
        }
        // Unlike the two calls above, this one is not null-guarded, so the video runnable must
        // already exist before any task info is set.
        mVideoRunable.clearAll();
        showMultiPerPic(mDevice);

        // The flag records whether any task context was given, whatever its status.
        if (videoTaskContext == 0) {
            videoTaskIsSeted = false;
        } else {
            videoTaskIsSeted = true;
        }
        mn_TaskStatus = taskStatus;
        LogUtil.i(TAG, "== setNVrVideoTaskInfo == mDevChannelId__" + mDevChannelId + "mn_TaskStatus : " + mn_TaskStatus);
        // Rendering resumes only when the task reports RUNNING and the context is non-zero;
        // RUNNING with a zero context falls to the else branch, which hides the tip and shows no
        // state.
        if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal() && videoTaskContext != 0) {
            if (mVideoRunable != null && !mVideoRunable.isRunning()) {
                mVideoRunable.startRun();
            }
            //声音开关为开时恢复音频
            if (("on".equals(mn_soundView.getTag()))) {
                startAudio();
                if (mAudioRunable != null)
                    mAudioRunable.startRun();
            }

            mGlsfView.setVisibility(View.VISIBLE);
        }
        else {
            if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                llPlayTip.setVisibility(View.GONE);
            } else {
                llPlayTip.setVisibility(View.VISIBLE);
            }
            if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal() || taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                LogUtil.i(TAG, "准备就绪... || 正在获取视频...");
                // A READY or CONNECTING status with no task context is treated as a failed
                // connection, not as connecting.
                if (videoTaskContext == 0) {
                    mnts_Connect_failed();
                } else {
                    mntsStateConnecting();
                }
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                LogUtil.i(TAG, "视频播放结束啦");
                mntsStatefinished();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                LogUtil.i(TAG, "任务已销毁....." + mDevChannelId);
                mntsStateDestroyed();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) { //设备不在线
                LogUtil.i(TAG, "设备不在线..." + mDevChannelId);
                mntsStateDeviceOffline();
            } else if (taskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) { //暂停播放
                LogUtil.i(TAG, "暂停播放..." + mDevChannelId);
                mnts_cloudPlayPause();
                // Only the PAUSED branch sets this flag, and nothing here clears it.
                isFourVisibile = true;
            } else if (taskStatus == 404) {
                nvrChannalIdNullIpc();
            } else { //连接失败
                LogUtil.i(TAG, "连接失败，请重试..." + mDevChannelId);
                mnts_Connect_failed();
            }
            // The preview picture is shown again after the state view changes, and the GL surface
            // is hidden rather than removed so its layout size is kept.
            showMultiPerPic(mDevice);
            mGlsfView.setVisibility(View.INVISIBLE);
        }

    }

    private LinearLayout llPlayTip;

    private VideoRunable mVideoRunable;
    private AudioRunable mAudioRunable;

    private ImageView mn_soundView;
    private boolean videoTaskIsSeted = false;
}
