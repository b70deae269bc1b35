/*
 * Process-wide registry of cover-change listeners. onLocalCoverPageChanged calls each registered
 * listener on the caller's thread.
 */
package com.prilalix.player.list;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本地封面更新通知：列表播放截图保存后通知已注册的页面
 */
public class MNLocalCoverPageManager {

    private static MNLocalCoverPageManager instance;
    private final CopyOnWriteArrayList<MNLocalCoverPageListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized MNLocalCoverPageManager getInstance() {
        if (instance == null) {
            instance = new MNLocalCoverPageManager();
        }
        return instance;
    }

    public void register(MNLocalCoverPageListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets one call per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MNLocalCoverPageListener listener) {
        listeners.remove(listener);
    }

    public void onLocalCoverPageChanged() {
        // The loop iterates a snapshot, so a listener may unregister inside its callback without
        // disturbing the loop.
        for (MNLocalCoverPageListener listener : listeners) {
            listener.onLocalCoverPageChanged();
        }
    }
}
