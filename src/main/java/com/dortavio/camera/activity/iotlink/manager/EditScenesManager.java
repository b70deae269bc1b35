/*
 * Holds one process-wide map of EditScenesBean drafts keyed by string. It works the same way as
 * the add manager: create with empty lists, fetch by key while editing, then remove.
 */
package com.dortavio.camera.activity.iotlink.manager;

import com.dortavio.camera.activity.iotlink.netrequestbean.EditScenesBean;

import java.util.ArrayList;
import java.util.HashMap;

public class EditScenesManager {

    private HashMap<String, EditScenesBean> hashMap = new HashMap<>();

    private EditScenesManager(){
    }

    private static class Holder {
        private static final EditScenesManager editScenesManager = new EditScenesManager();
    }

    public static EditScenesManager getInstance() {
        return Holder.editScenesManager;
    }

    public void addEditScenesRequestBean(String key) {
        // A duplicate key keeps the existing bean and its lists unchanged.
        if (!hashMap.containsKey(key)) {
            EditScenesBean editScenesBean = new EditScenesBean();
            editScenesBean.setConditions(new ArrayList<>());
            editScenesBean.setActions(new ArrayList<>());
            hashMap.put(key, editScenesBean);
        }
    }

    public EditScenesBean getEditScenesRequestBean(String addkey) {
        // Null means the key was never added or has been removed.
        return hashMap.containsKey(addkey) ? hashMap.get(addkey) : null;
    }

    public void remove(String key) {
        hashMap.remove(key);
    }

}
