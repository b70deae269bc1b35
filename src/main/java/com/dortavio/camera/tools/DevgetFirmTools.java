/*
 * Pairs message ids with a device serial so that a later lookup by the same id returns it once. A
 * caller takes an id from getId, stores it with add, and reads it back with getSn, which also
 * removes the entry. Access to the map is synchronized on the map itself.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

public class DevgetFirmTools {
    /**
     * Counts separately from CoverPageTools, so the two can hand out equal ids.
     */
    private static int mId;
    private Map<Integer, String> snMap;

    private DevgetFirmTools() {
        snMap = new HashMap<>();
    }

    private static class Factory {
        private static DevgetFirmTools devgetFirmTools = new DevgetFirmTools();
    }

    public static DevgetFirmTools getInstance() {
        return Factory.devgetFirmTools;
    }

    public void clear() {
        synchronized (snMap){
            snMap.clear();
        }
    }

    public static int getId() {
        // Pre-increment returns the new value, so ids start at 1; it is not synchronized.
        return ++mId;
    }

    public void add(int mesId, String sn) {
        synchronized (snMap){
            snMap.put(mesId, sn);
        }
    }

    /**
     * Returns null for an unknown id or for one already read.
     */
    public String getSn(int id) {
        String sn = null;
        synchronized (snMap){
            if (snMap.containsKey(id)) {
                sn = snMap.get(id);
                snMap.remove(id);
            }
        }

        return sn;
    }

}
