/*
 * Process-wide singleton holding a key-to-serial map. Every method that reads or writes the map
 * synchronises on it, so threads can share it.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

public class FirmSnTipTools {

    private Map<String, String> snMap = new HashMap<>();


    private static class Factory {
        private static FirmSnTipTools devgetFirmTools = new FirmSnTipTools();
    }

    public static FirmSnTipTools getInstance() {
        return Factory.devgetFirmTools;
    }

    private FirmSnTipTools() {

    }

    public void clear() {
        synchronized (snMap) {
            snMap.clear();
        }
    }
    private static String mId;
    /**
     * Stores the argument in the static mId and returns it unchanged.
     */
    public static String getId(String id){
        mId = id;
        return mId;
    }



    public void add(String key, String value) {
        synchronized (snMap) {
            snMap.put(key, value);
        }
    }


    /**
     * Removing a key that is absent does nothing.
     */
    public void RemoveSn(String key) {
        synchronized (snMap) {
            if (snMap.containsKey(key)) {
                snMap.remove(key);
            }
        }
    }

    /**
     * Returns null both when the key is absent and when it was added with a null value.
     */
    public String getSn(String key) {
        synchronized (snMap) {
            if (snMap.containsKey(key)) {
                return snMap.get(key);
            }
        }
        return null;
    }


}
