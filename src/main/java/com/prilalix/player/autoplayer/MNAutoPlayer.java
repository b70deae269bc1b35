/*
 * Plays one device's live stream into an OpenGL surface for a list of auto-playing items.
 * startPlayer opens a native live task on a pool thread and registers this view with
 * MNVideoManager; OnVideoDataByte passes frames of the current task to mVideoRunable, and
 * onRunableVideoData uploads YUV planes to the renderer and, on the first shown frame, makes the
 * view visible and reports PLAYING to MNLablePlayerManager. stopPlayer and failing task states
 * tear the task down under the same lock. setDevice and setLable should be called before
 * startPlayer, since startPlayer does nothing without a device and positioning needs the label.
 */
package com.prilalix.player.autoplayer;

import RENVERA.MNJni;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilalix.player.LiveTaskManager;
import com.prilalix.player.autoplayer.face.MNVideoFace;
import com.prilalix.player.list.MNListPlayerAction;
import com.prilalix.player.list.MNListPlayerState;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoBean;
import com.prilalix.player.video.VideoRunable;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MNAutoPlayer extends FrameLayout implements OnVideoObserver, MNListPlayerAction, MNVideoFace {

    private String TAG = this.getClass().getSimpleName();
    private MNListPlayerState PLAYER_STATE = MNListPlayerState.STOP;

    private DevicesBean devicesBean;
    private DevGroupsBean.DataBean lablesBean;

    /**
     * Cached pool that runs task start, task stop and cover snapshots off the calling thread.
     */
    private ExecutorService threadPool;
    // 与runable操作锁
    private Lock mVideoTaskLock;
    // 视频上下文（用于数据相关操作）
    private long lVideoTaskContext = 0;
    // 视频显示view
    private GLSurfaceView mGlsfView;
    /**
     * Holds the latest YUV frame; onRunableVideoData fills it and createLocalCoverPage reads it
     * back.
     */
    private GLFrameRenderer renderer;
    private VideoRunable mVideoRunable;
    // 避免释放后 onVideo 还在回调，并且是释放当前任务
    private boolean isReleaseTaskContext = false;
    private Handler mainHander;
    private String mId;

    public MNAutoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public MNAutoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each player gets its own thread pool, lock and main-looper handler, so start and stop calls
     * on different players never wait on each other.
     */
    public MNAutoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threadPool = Executors.newCachedThreadPool();
        mVideoTaskLock = new ReentrantLock();
        mainHander = new Handler(Looper.getMainLooper());
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.mn_list_player, this);
        mGlsfView = findViewById(R.id.glsf_view);
        renderer = new GLFrameRenderer();
        // OpenGL ES 2 is requested before setRenderer, as GLSurfaceView requires;
        // RENDERMODE_WHEN_DIRTY makes the surface draw only when requestRender is called for a
        // frame.
        mGlsfView.setEGLContextClientVersion(2);
        mGlsfView.setRenderer(renderer);
        mGlsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mVideoRunable = new VideoRunable(this);
        LogUtil.i(TAG, " ============= MNAutoPlayer init() ============");
    }

    @Override
    public void OnVideoDataByte(long lTaskContext, int nType, long llNowTimeStamp, int nFrameRate, byte[] pPrivData, int nPrivDataSize, byte[] pData, byte[] pDataU, byte[] pDataV, int nStrideY, int nStrideU, int nStrideV, int nWidth, int nHeight, int aviFrameType, int bKeyFrame, int dwFrameNo, int nChannel, int nBits, int waveFormatID, int privDataBufferSize, int bFirstFrame, long size_t, long index) {
        // Frames from any task other than the current lVideoTaskContext are dropped, so callbacks
        // from a destroyed or replaced task never reach the renderer; the three plane arrays are
        // wrapped, not copied.
        if(lTaskContext == lVideoTaskContext &&
                !(mVideoRunable == null || devicesBean == null)) {
            mVideoRunable.writeVideo(lTaskContext, nType, llNowTimeStamp, nFrameRate, pPrivData, nPrivDataSize,
                    ByteBuffer.wrap(pData), ByteBuffer.wrap(pDataU), ByteBuffer.wrap(pDataV),
                    nStrideY, nStrideU, nStrideV, nWidth, nHeight, aviFrameType, bKeyFrame,
                    dwFrameNo, nChannel, nBits, waveFormatID, privDataBufferSize,
                    bFirstFrame, size_t, index);
        }
    }

    @Override
    public void OnTaskStatus(long lTaskContext, long lParam, int nTaskStatus, float fTaskProgress) {
        LogUtil.i(TAG, "OnTaskStatus( " + devicesBean.getDev_name() + " , lTaskContext : " + lTaskContext + " , nTaskStatus : " + getTaskStatus(nTaskStatus) + ")");
        // Only STOPPED, DEVICE_OFFLINE and CONNECT_FAILED for the current task lead to stopPlayer;
        // the other states are left without action.
        if(lTaskContext == lVideoTaskContext && devicesBean != null) {
            if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {

            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {

            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {

            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                stopPlayer();
            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {

            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                stopPlayer();
            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                stopPlayer();
            }
            else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {

            }
        }
    }

    /**
     * Maps a native status ordinal to a Chinese label used only in the log line above; unknown
     * values fall to the generic error label.
     */
    private String getTaskStatus(int nTaskStatus) {
        if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
            return "准备就绪";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
            return "正在获取视频";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
            return "正在准备播放视频";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
            return "视频播放结束啦";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
            return "任务已销毁";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
            return "设备不在线";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
            return "连接失败，请重试";
        }
        else if(nTaskStatus == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
            return "暂停";
        }
        else {
            return "其他错误";
        }
    }

    @Override
    public void OnDecryptStatus(long lTaskContext, String sn, int nTaskID, long dwChannelID, String szKey, int nDecryptStatus) {
        // Logs the decrypt result for this player's device: 0 is failure, 1 success, any other
        // value means the device is not encrypted.
        if(sn.equals(devicesBean.getSn())) {
            String str_status = "";
            if(nDecryptStatus == 0) {
                str_status = "失败";
            }
            else if(nDecryptStatus == 1) {
                str_status = "成功";
            }
            else {
                str_status = "设备未加密";
            }
            LogUtil.i(TAG, devicesBean.getDev_name() + " | 解密状态 : " + str_status);
        }
    }

    @Override
    public void onRunableVideoData(VideoBean mVideoBean) {
        // Drops the frame when there is no renderer, device or live task, or once stopPlayer has
        // marked the task released.
        if (renderer == null || mVideoBean == null || devicesBean == null || lVideoTaskContext == 0) {
            return;
        }
        try {
            if(devicesBean == null) {
                return;
            }

            if(isReleaseTaskContext) {
                return;
            }

            renderer.update(mVideoBean.getnWidth(), mVideoBean.getnHeight());
            renderer.update(mVideoBean.getY(), mVideoBean.getU(), mVideoBean.getV());

            mGlsfView.requestRender();
            // The visibility check runs per frame so the main-thread post happens only until the
            // view is shown; it is repeated inside the post because several frames can queue posts
            // before the first one runs.
            if (mGlsfView.getVisibility() == VISIBLE) {
                return;
            }

            mainHander.post(() -> {
                if (mGlsfView.getVisibility() == VISIBLE) {
                    return;
                }
                setVisibleAlpha(true);
                PLAYER_STATE = MNListPlayerState.PLAYING;
                MNLablePlayerManager.getInstance().onPlayerStateChanged(lablesBean, devicesBean, this, MNListPlayerState.PLAYING, lVideoTaskContext);
                // Unless the device's logo type is 1, a cover snapshot is taken 100 ms after the
                // first frame is shown.
                if(devicesBean.getLogo_type() != 1) {
                    mainHander.postDelayed(() -> createLocalCoverPage(), 100);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPlayer() {
        // tryLock means a start that overlaps a running start or stop is skipped rather than
        // queued, and the caller gets no signal of this.
        threadPool.execute(() -> {
            if(devicesBean == null) {
                return;
            }
            isReleaseTaskContext = false;
            if(mVideoTaskLock.tryLock()) {
                try {
                    // The third argument to startLiveTask is 1 where AbilityTools.isFourGEnable
                    // holds for the device and 0 otherwise; the same flag is also passed as the
                    // fifth argument.
                    if(AbilityTools.isFourGEnable(devicesBean)) {
                        lVideoTaskContext = LiveTaskManager.startLiveTask(devicesBean.getSn(), 0, 1, devicesBean.getType(), AbilityTools.isFourGEnable(devicesBean), 0);
                    }
                    else {
                        lVideoTaskContext = LiveTaskManager.startLiveTask(devicesBean.getSn(), 0, 0, devicesBean.getType(), AbilityTools.isFourGEnable(devicesBean), 0);
                    }
                    // Registered under the new task handle; stopPlayer unregisters the same handle
                    // after destroying the task.
                    MNVideoManager.getInstance().register(lVideoTaskContext, this);
                    LogUtil.i(TAG, "MNLablePlayerManager startPlayer(" + devicesBean.getDev_name() + ") lVideoTaskContext = " + lVideoTaskContext);
                    PLAYER_STATE = MNListPlayerState.PREPARING;
                    MNLablePlayerManager.getInstance().onPlayerStateChanged(lablesBean, devicesBean, this, MNListPlayerState.PREPARING, lVideoTaskContext);
                    if(!mVideoRunable.isRunning()) {
                        mVideoRunable.startRun();
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                finally {
                    mVideoTaskLock.unlock();
                }
            }
        });
    }

    @Override
    public void stopPlayer() {
        // The release flag and hiding are set at once on the caller's thread, so frames still
        // arriving are ignored before the pool thread destroys the task.
        isReleaseTaskContext = true;
        setVisibleAlpha(false);
        if(mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        threadPool.execute(() -> {
            // Unlike startPlayer this waits for the lock, so a stop requested during a start runs
            // after it and destroys the task that start created.
            mVideoTaskLock.lock();
            try {
                if(devicesBean == null) {
                    return;
                }

                // A zero handle means no task is live, so stopping twice destroys the native task
                // only once.
                if(lVideoTaskContext != 0) {
                    // 销毁现有播放任务
                    MNJni.DestroyTask(lVideoTaskContext);
                    MNVideoManager.getInstance().unregister(lVideoTaskContext);
                    LogUtil.i(TAG, "MNLablePlayerManager DestroyTask stopPlayer(" + devicesBean.getDev_name() + ") lVideoTaskContext = " + lVideoTaskContext);
                    lVideoTaskContext = 0;
                }

                PLAYER_STATE = MNListPlayerState.DESTORYED;
                if(mVideoRunable != null) {
                    mVideoRunable.stopRun();
                }
                mainHander.post(() -> {
                    MNLablePlayerManager.getInstance().onPlayerStateChanged(lablesBean, devicesBean, this, MNListPlayerState.DESTORYED, lVideoTaskContext);
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
            finally {
                mVideoTaskLock.unlock();
            }
        });
    }

    @Override
    public void setDevice(DevicesBean devicesBean) {
        mId = devicesBean.getSn();
        this.devicesBean = devicesBean;
        // Clearing the handle makes frames from any previous task fail the context match in
        // OnVideoDataByte; the view is hidden and the state reset to STOP.
        lVideoTaskContext = 0;
        if(mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        setVisibleAlpha(false);
        PLAYER_STATE = MNListPlayerState.STOP;
    }

    public long getVideoTaskContext() {
        return lVideoTaskContext;
    }

    public void createLocalCoverPage() {
        if (devicesBean == null) return;
        try {
            threadPool.execute(() -> {
                try {
                    int[] wh = new int[1];
                    int[] he = new int[1];
                    // getYUVByteBuffer reports the frame size through the one-element arrays wh
                    // and he; a null buffer means nothing is converted or written.
                    ByteBuffer buffer = renderer.getYUVByteBuffer(wh, he);
                    if (buffer != null) {
                        //bmp图片14位+40位
                        ByteBuffer mBuffer = ByteBuffer.allocate((wh[0] * he[0] * 3) + 14 + 40);
                        MNJni.YUV420P2BMP(wh[0], he[0], buffer.array(), mBuffer.array());
                        BitmapUtils.savebytetoFileTwo(mBuffer.array(), devicesBean.getSn());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All view changes are posted to the main thread, so pool threads may call this, but the
     * effect appears only when the post runs. When showing with a label set, y is the device's
     * stored screen y minus the shared recycler offset, e.g. 800 − 200 = 600.
     */
    public void setVisibleAlpha(boolean flag) {
        mainHander.post(() -> {
            if(flag && lablesBean != null) {
                setY(MNAutoListPlayManager.getPosyBySn(lablesBean.getGroupId(), devicesBean.getSn()) - MNAutoListPlayManager.getRecyclerPosY());
            }
            mGlsfView.setVisibility(flag ? VISIBLE : GONE);
            this.setVisibility(flag ? VISIBLE : GONE);
        });
    }

    /**
     * Reads only the GL surface's visibility, so it lags behind a setVisibleAlpha call whose post
     * has not run yet.
     */
    public boolean getVisibleAlpha() {
        return mGlsfView.getVisibility() == VISIBLE;
    }

    /**
     * Returns the serial saved by setDevice; null before the first setDevice.
     */
    public String getOnlyId() {
        return mId;
    }

    public MNListPlayerState getPlayerState() {
        return PLAYER_STATE;
    }

    public void setLable(DevGroupsBean.DataBean lablesBean) {
        this.lablesBean = lablesBean;
    }
}
