/*
 * Keeps, as a process-wide singleton, the list players of a device list, each keyed by device
 * serial, and decides which of them play. setDeviceList and setPlayArea do their work on pool
 * threads. setPlayArea starts the idle players whose list index lies in a visible range and
 * removes the players outside it. setDeviceList removes the active players of devices that are no
 * longer listed, then replaces the list. Each player reports its task context and state back
 * through onPlayerStateChanged, and the manager shows or hides it to match. mVideoTaskLock orders
 * the list replacement, the play-area pass and getTaskContext.
 */
package com.prilalix.player.list;

import android.widget.FrameLayout;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MNListPlayerManager implements MNListPlayerManagerAction, MNListPlayerStateListener {

    private String TAG = getClass().getSimpleName();
    /**
     * Pool work lets each list call return at once. Calls may therefore overlap, and their order
     * is not kept.
     */
    private ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * setDeviceList waits for this lock, setPlayArea skips its whole pass if the lock is held, and
     * getTaskContext waits up to one second. It is separate from each player's own lock.
     */
    private Lock mVideoTaskLock = new ReentrantLock();
    /**
     * This is the container from the most recent addMNPlayer. removeMNPlayer removes views from
     * it, so all players are expected to share one container.
     */
    private FrameLayout rootMainView;
    /**
     * setPlayArea starts players only while this is true. Removing players outside the range does
     * not depend on it.
     */
    private boolean isRootView = false;

    private MNListPlayerManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, and class loading in the JVM
     * builds INSTANCE once without explicit locking.
     */
    private static class Factory {
        private static MNListPlayerManager INSTANCE = new MNListPlayerManager();
    }

    public static MNListPlayerManager getInstance() {
        return MNListPlayerManager.Factory.INSTANCE;
    }

    public boolean isCurrentRootView() {
        return isRootView;

    }

    public void setCameraIsRootView(boolean isRootView) {
        LogUtil.d(TAG, "设备列表页,是否是当前前台页面：" + isRootView);
        this.isRootView = isRootView;
    }

    /**
     * 设备列表 播放资源
     */
    private volatile CopyOnWriteArrayList<DevicesBean> mDeviceList = new CopyOnWriteArrayList<>();
    /**
     * 设备播放任务句柄
     */
    private volatile ConcurrentHashMap<String, Long> mTaskContextMap = new ConcurrentHashMap<>();
    /**
     * 设备播放状态
     */
    private volatile ConcurrentHashMap<String, MNListPlayerState> mTaskStateMap = new ConcurrentHashMap<>();

    /**
     * 设备UI容器
     */
    private volatile ConcurrentHashMap<String, MNListPlayer> mMnPlayerMap = new ConcurrentHashMap<>();


    /**
     * Players call this whenever their state changes. The context and state for the serial are
     * overwritten on every call, and entries are never removed, so a destroyed player leaves its
     * serial mapped to 0 and DESTORYED.
     */
    @Override
    public void onPlayerStateChanged(DevicesBean devicesBean, MNListPlayerState state, long taskContext) {
        if (devicesBean == null) {
            return;
        }
        LogUtil.WriteLog(TAG, "", "startPlayer  播放状态变化 onPlayerStateChanged(" + devicesBean.getDev_name() + ") , taskContext : " + taskContext);
        mTaskContextMap.put(devicesBean.getSn(), taskContext);
        mTaskStateMap.put(devicesBean.getSn(), state);    //设备当前播放状态
        // PLAYING shows the serial's player if one is registered. Every other state hides it.
        if (state == MNListPlayerState.PLAYING) {
            if (mMnPlayerMap.containsKey(devicesBean.getSn())) {
                MNListPlayer mnPlayer = getMnPlayer(devicesBean.getSn());
                if (mnPlayer != null) {
                    if (!mnPlayer.getVisibleAlpha()) {
                        mnPlayer.setVisibleAlpha(true);
                    }
                }
                if (mTaskStateMap.get(devicesBean.getSn()) != MNListPlayerState.PLAYING) {
                    mTaskStateMap.put(devicesBean.getSn(), MNListPlayerState.PLAYING);
                }
            }
        } else {
            if (mMnPlayerMap.containsKey(devicesBean.getSn())) {
                MNListPlayer mnPlayer = getMnPlayer(devicesBean.getSn());
                if (mnPlayer != null) {
                    if (mnPlayer.getVisibleAlpha()) {
                        mnPlayer.setVisibleAlpha(false);
                    }
                }

            }
        }
    }


    /**
     * Example: the old list is [A, B], the new list is [B, C], and A is PLAYING. A's player is
     * removed, B is kept, and nothing starts for C here. A null list removes every active player
     * and leaves the list empty.
     */
    @Override
    public void setDeviceList(List<DevicesBean> devicesBeans) {
        threadPool.execute(() -> {
            // A CopyOnWriteArrayList iterates over a snapshot, so replacing the list concurrently
            // does not disturb this loop.
            for (DevicesBean devBean : mDeviceList) {
                boolean isContain = false;
                if (devicesBeans != null) {
                    for (DevicesBean newBean : devicesBeans) {
                        if (devBean.getSn().equals(newBean.getSn())) {
                            isContain = true;      //新列表包含设备,不做处理
                            break;

                        }
                    }
                }
                MNListPlayerState state = getPlayerState(devBean.getSn());
                // Players of removed devices that are stopped or destroyed stay in the map and in
                // the container.
                if (!isContain && (state == MNListPlayerState.PLAYING || state == MNListPlayerState.PREPARING)) {
                    LogUtil.i(TAG, "销毁 : " + devBean.getDev_name());
                    removeMNPlayer(devBean.getSn());
                }
            }
            // If setPlayArea holds the lock, the list is replaced once that pass releases it.
            mVideoTaskLock.lock();
            try {
                mDeviceList.clear();
                if (devicesBeans != null) {
                    mDeviceList.addAll(devicesBeans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mVideoTaskLock.unlock();
            }

        });
    }

    /**
     * Example: with six devices, start 2 and end 4, indices 2 to 4 are started if they are idle,
     * have a player and the list page is in front. Indices 0, 1 and 5 are removed. The
     * synchronized keyword covers only the submission of this work, not the pass itself.
     */
    @Override
    public synchronized void setPlayArea(int startIndex, int endIndex) {
        threadPool.execute(() -> {
            if (mVideoTaskLock.tryLock()) {
                try {
                    for (int i = 0; i < mDeviceList.size(); i++) {
                        if (startIndex <= i && i <= endIndex) {
                            DevicesBean devicesBean = mDeviceList.get(i);
                            MNListPlayerState state = getPlayerState(devicesBean.getSn());
                            MNListPlayer mnPlayer = getMnPlayer(devicesBean.getSn());
                            // An idle device is one in STOP or DESTORYED state. A device in either
                            // state without a registered player is skipped.
                            if (state != MNListPlayerState.PLAYING && state != MNListPlayerState.PREPARING && mnPlayer != null) {
                                if (isRootView) {
                                    mnPlayer.startPlayer();
                                    if (mTaskContextMap.containsKey(devicesBean.getSn())) {
                                        LogUtil.i(TAG, "startPlayer , setPlayArea(" + devicesBean.getDev_name() + ") ,  mTaskContext : " + mTaskContextMap.get(devicesBean.getSn()));
                                    }
                                }
                            }
                        } else {
                            // removeMNPlayer also drops the view from the map and the container,
                            // so a device that leaves the range needs addMNPlayer again before it
                            // can play.
                            removeMNPlayer(mDeviceList.get(i).getSn());
                        }
                    }
                    // The lock is held for 100 ms more, so setPlayArea calls in that window are
                    // dropped, while setDeviceList and getTaskContext wait.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LogUtil.i(TAG, "startPlayer , setPlayArea() 设置自动播放结束，释放锁  unlock() ");
                    mVideoTaskLock.unlock();
                }
            }
        });
    }

    /**
     * Only serials that have reported a state at least once are in mTaskContextMap. A player that
     * was added but never reported is not removed here.
     */
    @Override
    public void releaseAllPlayer() {
        threadPool.execute(() -> {
            for (Map.Entry<String, Long> entry : mTaskContextMap.entrySet()) {
                removeMNPlayer(entry.getKey());
            }
        });

    }

    /**
     * The player of the given serial keeps running. Every other serial that has reported a state
     * is removed.
     */
    @Override
    public void releaseAllPlayerExcludeSn(DevicesBean devicesBean) {
        threadPool.execute(() -> {
            for (Map.Entry<String, Long> entry : mTaskContextMap.entrySet()) {
                if (!devicesBean.getSn().equals(entry.getKey())) {
                    LogUtil.i(TAG, devicesBean.getDev_name() + ",  devicesBean.getSn() : " + devicesBean.getSn() + " , entry.getKey() : " + entry.getKey());
                    removeMNPlayer(entry.getKey());
                }
            }
        });
    }


    /**
     * Returns 0 when the lock is not free within 1000 ms, when the wait is interrupted, or when
     * the serial has never reported. After a destroy, the stored 0 is returned as well.
     */
    @Override
    public synchronized long getTaskContext(String sn) {
        try {
            if (!this.mVideoTaskLock.tryLock(1000, TimeUnit.MILLISECONDS)) {
                return 0;
            }
            try {
                if (mTaskContextMap.containsKey(sn)) {
                    LogUtil.i(TAG, "startPlayer , 获取播放任务句柄  ( " + sn + " ，" + mTaskContextMap.containsKey(sn) + ") , taskContext : " + mTaskContextMap.get(sn));
                    return mTaskContextMap.get(sn);
                } else {
                    LogUtil.i(TAG, "startPlayer , 获取播放任务句柄  ( " + sn + " ，" + mTaskContextMap.containsKey(sn) + ") , taskContext : " + 0);
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            } finally {
                this.mVideoTaskLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A serial that has never reported a state reads as STOP, which setPlayArea treats as idle.
     */
    @Override
    public MNListPlayerState getPlayerState(String sn) {
        if (mTaskStateMap.containsKey(sn)) {
            return mTaskStateMap.get(sn);
        } else {
            return MNListPlayerState.STOP;
        }
    }


    /**
     * A duplicate serial keeps its first player, and the new view is not added, but the root
     * container is replaced on every call. addView changes the view hierarchy, so this must run on
     * the main thread.
     */
    public void addMNPlayer(FrameLayout rootView, final String sn, MNListPlayer mnplayer) {
        this.rootMainView = rootView;
        if (!mMnPlayerMap.containsKey(sn)) {
            mMnPlayerMap.put(sn, mnplayer);
            rootView.addView(mnplayer);
        }
    }

    /**
     * The map entry is removed only when the posted task runs. Until then containsKey still sees
     * the player, and a second removal in that window posts again and finds nothing.
     */
    public void removeMNPlayer(final String sn) {
        LogUtil.i(TAG, "移除设备 removeMNPlayer :" + mMnPlayerMap.containsKey(sn));
        if (mMnPlayerMap.containsKey(sn)) {
            BaseApplication.mainHandler.post(() -> {
                MNListPlayer mnPlayer = mMnPlayerMap.get(sn);
                if (mnPlayer != null) {
                    mnPlayer.stopPlayer();
                    rootMainView.removeView(mnPlayer);
                    LogUtil.i(TAG, "移除设备 222 index:" + sn);
                }
                mMnPlayerMap.remove(sn);
            });
        }
    }


    /**
     * Returns null for a serial with no registered player.
     */
    public MNListPlayer getMnPlayer(String sn) {
        if (mMnPlayerMap.containsKey(sn)) {
            return mMnPlayerMap.get(sn);
        }
        return null;
    }
}
