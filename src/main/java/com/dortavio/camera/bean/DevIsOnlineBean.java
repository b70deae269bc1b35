/*
 * Response that adds one int state beside the inherited code and msg.
 */
package com.dortavio.camera.bean;

public class DevIsOnlineBean extends BaseBean {

    private int state;

    public int getState() {
        return state;
    }
}
