/*
 * Keeps one process-wide list of low-power device listeners and passes each call-out serial on to
 * all of them. The single instance is built by a holder class on first use. register, unregister
 * and OnCallOut all lock the list itself, so a listener is added at most once and no broadcast
 * overlaps a list change.
 */
package RENVERA;

import RENVERA.inface.IMNlowPowerDeviceFace;

import java.util.ArrayList;

public class MNlowPowerOnLineProcessor {
    private ArrayList<IMNlowPowerDeviceFace> observers;

    /** 私有构造函数 */
    private MNlowPowerOnLineProcessor() {
        observers = new ArrayList<IMNlowPowerDeviceFace>();
    }

    /**
     * Holder class: the JVM creates the instance when getInstance first touches it, under
     * class-init locking.
     */
    private static class Factory {
        private static final MNlowPowerOnLineProcessor mNlowPowerOnLineProcessor = new MNlowPowerOnLineProcessor();
    }

    /** 获取实例 */
    public static MNlowPowerOnLineProcessor getInstance() {
        return Factory.mNlowPowerOnLineProcessor;
    }

    /** 注册观察者 */
    public void register(IMNlowPowerDeviceFace imnPhoneOnLineFace) {
        synchronized (observers) {
            // A listener that is already present is skipped, so duplicate registration has no
            // effect.
            if (!observers.contains(imnPhoneOnLineFace))
                observers.add(imnPhoneOnLineFace);
        }
    }

    /** 注销观察者 */
    public void unregister(IMNlowPowerDeviceFace imnPhoneOnLineFace) {
        synchronized (observers) {
            if (observers.contains(imnPhoneOnLineFace))
                observers.remove(imnPhoneOnLineFace);
        }
    }

    /** 通知所有的观察者 */
    public void OnCallOut(String sn) {
        synchronized (observers) {
            // Callbacks run in registration order while the lock is held; another thread's
            // register or unregister waits until every listener has returned.
            for (int i = 0; i < observers.size(); i++) {
                observers.get(i).OnCallOut(sn);
            }
        }
    }


}
