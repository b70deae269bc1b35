/*
 * Pairs message ids with a device serial and a channel so that a later lookup by the same id can
 * recover both. A caller takes an id from getId, registers it with add, and later reads it back
 * through getSn and getChannelId. Each read removes that entry, so each id can be resolved once.
 * The two maps are locked separately.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

public class CoverPageTools {
    /**
     * Shared by all callers; it starts at 0, so the first id handed out is 1.
     */
    private static int mId;
    private Map<Integer, String> snMap;
    private Map<Integer, Integer> channelMap;

    private CoverPageTools() {
        snMap = new HashMap<>();
        channelMap = new HashMap<>();
    }

    private static class Factory {
        private static CoverPageTools etsProcessor = new CoverPageTools();
    }

    public static CoverPageTools getInstance() {
        return Factory.etsProcessor;
    }

    public void clear() {
        synchronized (snMap){
            snMap.clear();
        }
        synchronized (channelMap){
            channelMap.clear();
        }
    }

    public static int getId() {
        // The increment is not synchronized.
        return ++mId;
    }

    public void add(int mesId,int channelId, String sn) {
        synchronized (snMap){
            snMap.put(mesId, sn);
        }
        synchronized (channelMap){
            channelMap.put(mesId, channelId);
        }
    }

    /**
     * Removes the entry on read, so a second call with the same id returns null.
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

    public int getChannelId(int id) {
        // Returns 0 when the id is absent, which looks the same as a stored channel 0.
        int sn = 0;
        synchronized (channelMap){
            if (channelMap.containsKey(id)) {
                sn = channelMap.get(id);
                channelMap.remove(id);
            }
        }

        return sn;
    }
}
