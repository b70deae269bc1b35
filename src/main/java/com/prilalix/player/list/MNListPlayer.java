/*
 * Shows one device's live video in a GLSurfaceView inside a FrameLayout that MNListPlayerManager
 * places in a list container. startPlayer opens a live task through LiveTaskManager and keeps its
 * handle in lVideoTaskContext. Frame and status callbacks from MNVideoProcessor and
 * MNEncryptedProcessor are acted on only when their task context equals that handle. Matching
 * frames are written to a VideoRunable that was given this view, and onRunableVideoData, this
 * view's OnVideoObserver callback, draws each VideoBean it receives. The first drawn frame shows
 * the view, reports PLAYING to the manager and may save a cover image. stopPlayer and setDevice
 * clear the handle at once and destroy the old task on a pool thread, with mVideoTaskLock ordering
 * those destroys against starts.
 */
package com.prilalix.player.list;

import RENVERA.MNEncryptedProcessor;
import RENVERA.MNJni;
import RENVERA.MNVideoProcessor;
import RENVERA.inface.IMNEncryptedFace;
import RENVERA.inface.IMNVideoFace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prilalix.player.LiveTaskManager;
import com.prilalix.player.opengl.GLFrameRenderer;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.player.video.OnVideoObserver;
import com.prilalix.player.video.VideoBean;
import com.prilalix.player.video.VideoRunable;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @类 名: MNListPlayer
 * @描 述: 视频数据回调渲染画面
 */
public class MNListPlayer extends FrameLayout implements IMNVideoFace, OnVideoObserver, MNListPlayerAction, IMNEncryptedFace {
    private String TAG = getClass().getSimpleName();
    private DevicesBean devicesBean;  //当前视图关联的设备
    /**
     * Zero means no task is bound. It is volatile because the callbacks, the pool threads and the
     * callers of start and stop all read it on different threads.
     */
    private volatile long lVideoTaskContext = 0;  //设备视频播放唯一标识
    /**
     * stopPlayer sets this flag and startPlayer clears it. While it is true, onRunableVideoData
     * draws nothing. A stop's pool task reads it to tell whether a start has come after that stop.
     */
    private volatile boolean isReleaseTaskContext = false;
    /**
     * A cached pool makes a new thread whenever none is idle, so each DestroyTask call runs
     * without waiting for an earlier one to finish.
     */
    private ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Guards start and destroy of the task; start uses tryLock, so a start that overlaps another
     * call is skipped, not queued, while destroy waits for the lock.
     */
    private Lock mVideoTaskLock = new ReentrantLock();

    private GLSurfaceView mGlsfView;
    private GLFrameRenderer renderer;

    /**
     * View visibility may only change on the main thread, so setVisibleAlpha and the delayed cover
     * capture post through this handler from any thread.
     */
    private Handler mainHander = new Handler(Looper.getMainLooper());

    /**
     * This view receives the frames written here back through onRunableVideoData. stopPlayer,
     * setDevice and release stop it, and startPlayer starts it again only if it is not already
     * running.
     */
    private VideoRunable mVideoRunable;


    public MNListPlayer(Context context) {
        this(context, null);
    }

    public MNListPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructor registers this view with both processors before any task exists. Callbacks
     * that arrive before startPlayer carry a context that is not the current one, so the checks on
     * lVideoTaskContext drop them.
     */
    public MNListPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.mn_list_player, this);
        mGlsfView = findViewById(R.id.glsf_view);

        renderer = new GLFrameRenderer();
        // GLSurfaceView needs the client version set before setRenderer; calling it afterwards
        // throws. Version 2 selects OpenGL ES 2.0.
        mGlsfView.setEGLContextClientVersion(2);
        mGlsfView.setRenderer(renderer);
        // With WHEN_DIRTY, a frame is drawn only when onRunableVideoData calls requestRender, not
        // on a continuous loop.
        mGlsfView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        MNVideoProcessor.getInstance().register(MNListPlayer.this);
        MNEncryptedProcessor.getInstance().register(this);

        mVideoRunable = new VideoRunable(this);
    }


    /**
     * This callback runs on the processor's thread. Frames from any other task, or that arrive
     * while no device is bound, are dropped. ByteBuffer.wrap does not copy, so the three plane
     * buffers share the arrays passed in.
     */
    @Override
    public void OnVideoDataByte(long taskContext, int frameType, long pts, int streamFormat, byte[] data,
                                int dataLen, byte[] data0, byte[] data1, byte[] data2, int stride0,
                                int stride1, int stride2, int width, int height, int reserved0, int reserved1,
                                int reserved2, int reserved3, int reserved4, int reserved5, int reserved6, int reserved7,
                                long reserved9, long reserved10) {
        if (taskContext == lVideoTaskContext) {
            if (mVideoRunable != null && devicesBean != null) {
                mVideoRunable.writeVideo(taskContext, frameType, pts, streamFormat, data,
                        dataLen, ByteBuffer.wrap(data0), ByteBuffer.wrap(data1), ByteBuffer.wrap(data2), stride0,
                        stride1, stride2, width, height, reserved0, reserved1,
                        reserved2, reserved3, reserved4, reserved5, reserved6, reserved7, reserved9, reserved10);

            }
        }
    }


    @Override
    public void OnAudioDataByte(long taskContext, int frameType, long pts, byte[] data, int dataLen, int streamFormat) {

    }

    @Override
    public void OnSessionCtrl(long taskContext, int messageType, int messageCode, String message, int reserved) {

    }


    /**
     * Each status is compared with the ordinal of the native status enum, so the codes only match
     * while the enum keeps that order. Of all the statuses, only STOPPED, DEVICE_OFFLINE and
     * CONNECT_FAILED do more than log: each calls stopPlayer.
     */
    @Override
    public void OnTaskStatus(long taskContext, long sid, int status, float progess) {
        if (taskContext == lVideoTaskContext) {
            if (devicesBean == null) return;
            if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_READY.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 准备就绪..." + devicesBean.getDev_name());
            }
            // 获取视频流中
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECTING.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 正在获取视频..." + devicesBean.getDev_name());
            }
            // 正常接收视频流
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_RUNNING.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 准备播放视频..." + devicesBean.getDev_name());
            }
            // 停止接收视频流，此时由上层关闭播放任务
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_STOPPED.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 视频播放结束啦" + devicesBean.getDev_name());
                // stopPlayer clears the handle here and sends DestroyTask to a pool thread, so the
                // task is not destroyed inside its own status callback.
                stopPlayer();
            }
            //任务销毁
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DESTROYED.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 任务已销毁..." + devicesBean.getDev_name());
            }
            // 连接断开
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_DEVICE_OFFLINE.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 设备不在线..." + devicesBean.getDev_name());
                stopPlayer();
            }
            //连接失败，需重新连接
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_CONNECT_FAILED.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 连接失败，请重试..." + devicesBean.getDev_name());
                stopPlayer();
            }
            //暂停
            else if (status == MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t.MNTS_PAUSED.ordinal()) {
                LogUtil.i(TAG, "OnTaskStatus 暂停...." + devicesBean.getDev_name());
            }
        }
    }

    @Override
    public void OnDecryptStatus(long taskContext, String sn, int status, long reserved, String message, int result) {
        // This check goes by serial number, not task context, so decrypt reports for this device's
        // serial are logged even when they belong to another task. The log reads a result of 0 as
        // failed, 1 as success and any other value as not encrypted.
        if (devicesBean != null && sn.equals(devicesBean.getSn())) {
            LogUtil.i(TAG, devicesBean.getDev_name() + " | 解密状态 : " + (result == 0 ? "失败" : result == 1 ? "成功" : "设备未加密"));
        }
    }


    @Override
    public void onRunableVideoData(VideoBean videoBean) {
        // The flag check inside the try block drops frames that reach this method after
        // stopPlayer, even if VideoRunable still delivers them.
        if (renderer != null && videoBean != null && this.devicesBean != null && lVideoTaskContext != 0) {
            DevicesBean device = devicesBean;
            if (device == null) return;
            try {
                if (isReleaseTaskContext) {
                    return;
                }
                renderer.update(videoBean.getnWidth(), videoBean.getnHeight());
                renderer.update(videoBean.getY(), videoBean.getU(), videoBean.getV());
                mGlsfView.requestRender();

                // A GL view that is not visible marks the first frame after a start or a hide.
                // Because setVisibleAlpha only posts the change, frames that arrive before it runs
                // also take this branch and report PLAYING again.
                if (mGlsfView.getVisibility() != View.VISIBLE) {
                    MNListPlayerManager.getInstance().onPlayerStateChanged(device, MNListPlayerState.PLAYING, lVideoTaskContext);
                    setVisibleAlpha(true);
                    // A device whose logo type is 1 is shown without a cover capture.
                    if (device.getLogo_type() == 1) {
                        return;
                    }
                    // The capture runs on the main thread 100 ms later. createLocalCoverPage then
                    // reads the renderer's current frame on a new thread.
                    mainHander.postDelayed(() -> {
                        createLocalCoverPage();
                    }, 100);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Without a bound device this call does nothing. Because it uses tryLock, a start that comes
     * while a destroy holds the lock is dropped: no task opens and no PREPARING is reported.
     */
    @Override
    public void startPlayer() {
        DevicesBean device = devicesBean;
        if (device == null) {
            return;
        }
        // The flag is cleared before the lock is taken. A stop whose pool task has not run yet
        // then sees that a start followed it, and skips the extra destroy and release.
        isReleaseTaskContext = false;
        if (mVideoTaskLock.tryLock()) {
            try {
                // Registers again, since a stop unregisters this view from the processors; a view
                // already registered is not added twice.
                MNVideoProcessor.getInstance().register(MNListPlayer.this);
                MNEncryptedProcessor.getInstance().register(this);
                // The two branches differ only in the third argument: 1 when
                // AbilityTools.isFourGEnable reports true, 0 otherwise.
                if (AbilityTools.isFourGEnable(device)) {
                    lVideoTaskContext = LiveTaskManager.startLiveTask(device.getSn(), 0, 1, device.getType(), AbilityTools.isFourGEnable(device), 0);
                } else {
                    lVideoTaskContext = LiveTaskManager.startLiveTask(device.getSn(), 0, 0, device.getType(), AbilityTools.isFourGEnable(device), 0);
                }
                // The manager stores this context and state under the device serial. setPlayArea
                // then skips this device until the state changes.
                MNListPlayerManager.getInstance().onPlayerStateChanged(device, MNListPlayerState.PREPARING, lVideoTaskContext);  //视频播放准备
                if (!mVideoRunable.isRunning()) {
                    mVideoRunable.startRun();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mVideoTaskLock.unlock();
            }
        }
    }

    /**
     * This runs from the manager's removeMNPlayer on the main thread and from OnTaskStatus on the
     * callback thread. Only the flag, the hide, the runnable stop and the clearing of the handle
     * happen at once.
     */
    @Override
    public void stopPlayer() {
        // The flag is set first, so frames already on their way are not drawn, and the pool task
        // can tell whether a start has come since.
        isReleaseTaskContext = true;
        setVisibleAlpha(false);
        if (mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        // DestroyTask runs on a pool thread so it does not block the caller, which may be the main
        // thread. The task is taken here so a later start keeps its own task.
        final long taskContext = lVideoTaskContext;
        lVideoTaskContext = 0;
        threadPool.execute(() -> {
            DevicesBean device = devicesBean;
            if (device != null) {
                LogUtil.i(TAG, "stopPlayer : " + device.getDev_name() + " | lVideoTaskContext : " + taskContext);
                // Waits for the lock, so a start in progress delays the destroy rather than
                // skipping it.
                mVideoTaskLock.lock();
                try {
                    // A start that was in progress when this stop came has set its task since; it
                    // is destroyed too, unless a start has followed this stop.
                    long context = taskContext;
                    // Example: stop reads 0 while a start holds the lock, and that start then
                    // stores 42. Here context becomes 42 and that task is destroyed, unless a
                    // later start has already cleared the flag.
                    if (context == 0 && isReleaseTaskContext) {
                        context = lVideoTaskContext;
                        lVideoTaskContext = 0;
                    }
                    if (context != 0) {
                        // A nonzero result is only left unlogged. DESTORYED is still reported when
                        // no new task has started.
                        if (MNJni.DestroyTask(context) == 0) {
                            LogUtil.WriteLog(TAG, "cleanTasks", "=== 销毁播放任务成功 ===");
                        }
                        // The manager records a context of 0 with DESTORYED, unless a new task
                        // has started since.
                        if (lVideoTaskContext == 0) {
                            MNListPlayerManager.getInstance().onPlayerStateChanged(device, MNListPlayerState.DESTORYED, 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mVideoTaskLock.unlock();
                }
            }
            // Unregisters from the processors, so this view gets no more callbacks until it is
            // started again; skipped when a start has already followed this stop.
            mVideoTaskLock.lock();
            try {
                // If a start ran after this stop, it has registered this view again, so release is
                // skipped to keep its callbacks.
                if (isReleaseTaskContext) {
                    release();
                }
            } finally {
                mVideoTaskLock.unlock();
            }
        });

    }

    /**
     * 创建封面图 并改变UI
     */
    public void createLocalCoverPage() {
        // The local copy keeps the capture tied to the device bound at call time, even if
        // setDevice swaps it before the thread runs.
        DevicesBean _deviceBean = devicesBean;
        if (_deviceBean == null) {
            return;
        }

        // getYUVByteBuffer fills these one-element arrays as out-parameters with the size of the
        // frame it returns.
        int nWidth[] = new int[1];
        int nHeight[] = new int[1];
        try {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    ByteBuffer mYuvBuffer = renderer.getYUVByteBuffer(nWidth, nHeight);
                    if (mYuvBuffer != null) {
                        // A BMP of 24 bits per pixel takes 3 bytes per pixel after a 54-byte
                        // header. Example: 640×360 gives 640·360·3 + 54 = 691,254 bytes.
                        ByteBuffer mBmpBuffer = ByteBuffer.allocate(nWidth[0] * nHeight[0] * 3 + 54);
                        int iXSize = nWidth[0];
                        int iYSize = nHeight[0];
                        MNJni.YUV420P2BMP(iXSize, iYSize, mYuvBuffer.array(), mBmpBuffer.array());
                        if (_deviceBean != null) {
                            // The millisecond time and the serial make a new file name for each
                            // capture, so the old file must be deleted by its stored path.
                            String fileName = LocalStorageUtils.getCoverDir() + System.currentTimeMillis() + _deviceBean.getSn() + ".bmp";
                            Bitmap mBitmap = BitmapFactory.decodeByteArray(mBmpBuffer.array(), 0, mBmpBuffer.array().length);
                            BitmapUtils.saveBitmaptoFile(mBitmap, fileName);

                            if (new File(fileName).exists()) {
                                try {
                                    // The path stored earlier is deleted only when it contains
                                    // this serial, so the empty default or a path from another
                                    // device is never deleted.
                                    String localPath = SharedPreferUtils.read("local", _deviceBean.getSn(), "");
                                    if (localPath.contains(_deviceBean.getSn())) {
                                        FileUtil.deleteSeletect(localPath);
                                    }
                                    // The new path is written under both the "local" and "cutoPic"
                                    // keys for this serial, and then MNLocalCoverPageManager is
                                    // notified.
                                    SharedPreferUtils.write("local", _deviceBean.getSn(), fileName);
                                    SharedPreferUtils.write("cutoPic", _deviceBean.getSn(), fileName);
                                    MNLocalCoverPageManager.getInstance().onLocalCoverPageChanged();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }).start();

        } catch (Exception e) {
        }
    }


    /**
     * Stops the frame pump and unregisters from both processors, so this view gets no callbacks
     * until startPlayer registers it again.
     */
    public void release() {
        if (mVideoRunable != null) {
            mVideoRunable.stopRun();

        }
        MNVideoProcessor.getInstance().unregister(this);
        MNEncryptedProcessor.getInstance().unregister(this);
    }


    /**
     * 设置视图显示隐藏
     */
    public void setVisibleAlpha(boolean isShow) {
        mainHander.post(() -> {
            mGlsfView.setVisibility(isShow ? VISIBLE : GONE);
            setVisibility(!isShow ? GONE : VISIBLE);
        });
    }

    /**
     * @return 当前视图面板是否可见
     */
    public boolean getVisibleAlpha() {
        // Only the GL view's visibility is read. onRunableVideoData uses it to detect the first
        // frame of a task.
        return mGlsfView.getVisibility() == VISIBLE;
    }


    /**
     * 设置当前容器关联的 设备对象
     */
    @Override
    public void setDevice(DevicesBean devicesBean) {
        // Changing the device destroys the old task on a pool thread; the old task's frames
        // then fail the context check.
        final long taskContext = lVideoTaskContext;
        // The old handle is read before the device and the handle change. The new device therefore
        // starts from 0, and frames from the old task fail the context check at once.
        this.devicesBean = devicesBean;
        lVideoTaskContext = 0;
        if (taskContext != 0) {
            threadPool.execute(() -> {
                mVideoTaskLock.lock();
                try {
                    // The lock makes this destroy wait for a start in progress. The result is not
                    // checked, and no state is reported to the manager for the old device.
                    MNJni.DestroyTask(taskContext);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mVideoTaskLock.unlock();
                }
            });
        }
        // With the pump stopped and the view hidden, the next frame drawn after a start takes the
        // first-frame branch in onRunableVideoData.
        if (mVideoRunable != null) {
            mVideoRunable.stopRun();
        }
        setVisibleAlpha(false);
    }

}
