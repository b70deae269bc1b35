/*
 * Keeps one size string per id in a HashMap; adding an id again replaces its size, and getStorage
 * returns null for ids never added.
 */
package com.dortavio.camera.bean;

import java.util.HashMap;
import java.util.Map;

public class  TFStorageBean {
    private Map<String, String> storageMap = new HashMap<>();

    public void addStorage(String id, String size) {
        this.storageMap.put(id, size);
    }

    public String getStorage(String id) {
        return this.storageMap.get(id);
    }
}
