/*
 * Wraps one PrePositionBean in data and extends BaseBean; data stays null until set.
 */
package com.dortavio.camera.bean;

public class PrePositionSaveBean extends BaseBean {

    /**
     * data : {"name":"1","number":3}
     */

    private PrePositionBean data;

    public PrePositionBean getData() {
        return data;
    }

    public void setData(PrePositionBean data) {
        this.data = data;
    }

}
