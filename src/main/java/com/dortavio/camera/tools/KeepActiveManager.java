/*
 * Runs one background thread that sends the keep-alive request DevApi.keeplive over the message
 * tunnel to every registered serial, then sleeps five seconds, repeating until stop. Serials are
 * added one at a time and removed in batches; the copy-on-write list lets the loop iterate while
 * they change.
 */
package com.dortavio.camera.tools;

import RENVERA.MNJni;

import android.util.Log;

import com.dortavio.camera.DevApi;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeepActiveManager implements Runnable {
    private String TAG = KeepActiveManager.class.getSimpleName();
    private CopyOnWriteArrayList<String> keepActiveSn = new CopyOnWriteArrayList<>();
    private Thread thread = null;

    private KeepActiveManager() {

    }

    private static class Factory {
        private static KeepActiveManager INTANCE = new KeepActiveManager();
    }

    public static KeepActiveManager getInstance() {
        return Factory.INTANCE;
    }

    public synchronized void addActiveSn(String sn) {
        // Duplicates are skipped, so each serial gets one request per round.
        if (!keepActiveSn.contains(sn)) {
            keepActiveSn.add(sn);
        }
    }

    public synchronized void removeActiveSns(List<String> sns) {
        try {
            LogUtil.i("VideoRunable", "== removeActiveSns before==" + keepActiveSn.size() + keepActiveSn);
            // Removes every occurrence of each given serial, and serials not present are ignored.
            keepActiveSn.removeAll(sns);
            LogUtil.i("VideoRunable", "== removeActiveSns after ==" + keepActiveSn.size() + keepActiveSn);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("VideoRunable", "== removeActiveSns   printStackTrace ==");
        }
    }

    public synchronized void startKeepActive() {
        // A second start while the thread is set does nothing; after stop, a start creates a new
        // thread.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public synchronized void stop() {
        if (thread != null) {
            // The interrupt cuts the sleep short, and the nulled field makes run exit at its next
            // check.
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                Thread current = thread;
                if (current == null || current.isInterrupted()) {
                    return;
                }
                Log.i(TAG, "===================== \n\n\n");
                for (String sn : keepActiveSn) {
                    Log.i(TAG, "集体发送保活....." + sn);
                    MNJni.RequestWithMsgTunnel(sn, DevApi.keeplive);
                }
                try {
                    // Five-second gap between rounds; an interrupt during it returns at once.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        } catch (Exception e) {
            // any failure ends the keep-alive loop
        }
    }
}
