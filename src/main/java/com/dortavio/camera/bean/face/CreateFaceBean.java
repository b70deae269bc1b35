/*
 * Adds a single read-only group_id string to BaseBean, which is null until filled by reflection.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;

public class CreateFaceBean extends BaseBean {

    private String group_id;

    public String getGroup_id() {
        return group_id;
    }
}
