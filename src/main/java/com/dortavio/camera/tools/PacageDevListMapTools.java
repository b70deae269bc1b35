/*
 * A process-wide singleton, created lazily through a holder class, that maps a type key to an sn;
 * every map access locks on the map itself. add overwrites an earlier value for the same key,
 * getSn returns null for an unknown key, and getId only stores its argument in a static field and
 * returns it.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 打包人员，有关联用户的SN集合。
 *      保存被关联用户id
 */
public class PacageDevListMapTools {

    public static PacageDevListMapTools getInstance() {
        return Factory.pacageTools;
    }

    private static class Factory {
        private static PacageDevListMapTools pacageTools = new PacageDevListMapTools();
    }

    private static String mId;
    public static String getId(String id) {
        mId = id;
        return  id;
    }

    private PacageDevListMapTools() {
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
