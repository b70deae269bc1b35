/*
 * Keeps one process-wide map of RequestBean drafts for new scenes, keyed by a caller-chosen
 * string. A draft is created with empty condition and action lists, fetched by the same key while
 * the scene is being built, and dropped with remove.
 */
package com.dortavio.camera.activity.iotlink.manager;

import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;

import java.util.ArrayList;
import java.util.HashMap;

public class AddScenesManager {
    private HashMap<String, RequestBean> hashMap = new HashMap<>();
    private AddScenesManager(){}


    /**
     * The instance is created on the first getInstance call, and the JVM's class initialisation
     * makes that creation happen once.
     */
    private static class Holder{
        private static AddScenesManager addScenesManager = new AddScenesManager();
    }

    public static AddScenesManager getInstance(){
        return Holder.addScenesManager;
    }

    /**
     * 添加场景集合
     */
    public void addScenesRequestBean(String addkey){
        // An existing key is left as is, so calling this again does not wipe conditions or actions
        // already added.
        if(!hashMap.containsKey(addkey)){
            RequestBean scenesRequestBean = new RequestBean();
            scenesRequestBean.setConditions(new ArrayList<>());
            scenesRequestBean.setActions(new ArrayList<>());
            hashMap.put(addkey, scenesRequestBean);
        }
    }

    //清除数值
    public void remove(String addKey){
        hashMap.remove(addKey);
    }

    /**
     * 获取模型
     * @return RequestBean
     */
    public RequestBean getScenesRequestBean(String addkey){
        // Returns null for a key that was never added or was removed; callers must check.
        return hashMap.containsKey(addkey)?hashMap.get(addkey):null;
    }
}
