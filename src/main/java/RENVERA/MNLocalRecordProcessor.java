/*
 * Keeps one process-wide list of MNLocalRecordFace observers and fans out SD-card record query
 * results from MNJni.OnSessionCtrl to each observer in registration order. Registration, removal
 * and dispatch all lock the same list.
 */
package RENVERA;

import RENVERA.inface.MNLocalRecordFace;

import java.util.ArrayList;

public class MNLocalRecordProcessor {
    private ArrayList<MNLocalRecordFace> observers;

    private MNLocalRecordProcessor() {
        observers = new ArrayList<MNLocalRecordFace>();
    }

    public static MNLocalRecordProcessor getInstance() {
        return Factory.etsProcessor;
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches Factory, and class
     * initialization makes that creation thread-safe.
     */
    private static class Factory {
        private static MNLocalRecordProcessor etsProcessor = new MNLocalRecordProcessor();
    }

    public void register(MNLocalRecordFace o) {
        synchronized (observers) {
            if (!observers.contains(o)) {
                observers.add(o);
            }
        }
    }

    public void unregister(MNLocalRecordFace o) {
        synchronized (observers) {
            if (observers.contains(o)) {
                observers.remove(o);
            }
        }
    }

    //本地录像查询回调
    public void OnLocalRecord(long uTaskID, int Channel, int Type, String lpBody, int iType){
        // Observers run while the lock is held, so other threads cannot register or unregister
        // until dispatch finishes.
        synchronized (observers) {
            for (int i = 0; i < observers.size(); ++i) {
                MNLocalRecordFace observer = observers.get(i);
                observer.OnLocalRecord(uTaskID, Channel, Type, lpBody, iType);
            }
        }
    }
}
