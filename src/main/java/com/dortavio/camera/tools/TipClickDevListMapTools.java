/*
 * A lazily created holder singleton that maps a tip type to an sn. add, removeSn, getSn and clear
 * all lock on the map, and getId only stores its argument in a static field and returns it.
 */
package com.dortavio.camera.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击提示消息的时候，点击的是哪个tip的缓存记录
 * 点击之后Tip对应value为空，则生成一个新的tip消息
 */
public class TipClickDevListMapTools {


    public static TipClickDevListMapTools getInstance() {
        return Factory.devgetFirmTools;
    }

    private static class Factory {
        private static TipClickDevListMapTools devgetFirmTools = new TipClickDevListMapTools();
    }

    private static String mId;
    public static String getId(String id) {
        mId = id;
        return  id;
    }

    private TipClickDevListMapTools() {
        snMap = new HashMap<>();
    }

    private Map<String, String> snMap;

    public void clear() {
        synchronized (snMap) {
            snMap.clear();
        }
    }

    /**
     * Hands out the live map rather than a copy, so callers read and change it directly, without
     * the lock the other methods take.
     */
    public Map<String, String> getMap(){
        return snMap;
    }

    public void add(String type, String sn) {
        synchronized (snMap) {
            snMap.put(type, sn);
        }
    }

    /** 删除不需要在就TIP消息的sn，始终返回 null **/
    public String removeSn(String type) {
        synchronized (snMap) {
            if (snMap.containsKey(type)) {
                snMap.remove(type);
            }
            return null;
        }
    }

    public String getSn(String type) {
        synchronized (snMap) {
            return snMap.containsKey(type) ? snMap.get(type) : null;
        }
    }
}
