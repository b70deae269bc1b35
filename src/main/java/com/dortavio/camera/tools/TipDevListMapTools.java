/*
 * A lazily created holder singleton of type-to-sn entries, with each operation synchronized on the
 * map. add replaces an existing value for the same type, getSn returns null when the type is
 * absent, and getId only stores its argument in a static field and returns it.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加Tip弹不弹的记录管理
 * 能够添加的已经是（添加设备成功、修改设备名称成功、删除设备成功、分享新设备、共享用户修改成功）
 */
public class TipDevListMapTools {

    public static TipDevListMapTools getInstance() {
        return Factory.devgetFirmTools;
    }

    private static class Factory {
        private static TipDevListMapTools devgetFirmTools = new TipDevListMapTools();
    }

    private static String mId;
    public static String getId(String id) {
        mId = id;
        return  id;
    }

    private TipDevListMapTools() {
        snMap = new HashMap<>();
    }

    private Map<String, String> snMap;

    public void clear() {
        synchronized (snMap) {
            snMap.clear();
        }
    }

    public void add(String type, String sn) {
        synchronized (snMap) {
            snMap.put(type, sn);
        }
    }

    public String getSn(String type) {
        synchronized (snMap) {
            return snMap.containsKey(type) ? snMap.get(type) : null;
        }
    }

}
