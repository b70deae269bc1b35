/*
 * Carries a push setting change as a numeric type plus whether it was switched on; both are set
 * only in the constructor and cannot change afterwards.
 */
package com.dortavio.camera.event;

public class AdvancedPushSettingsEvent {

    private boolean open;

    private int type;

    public AdvancedPushSettingsEvent(int type ,boolean open){
        this.open = open;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }
}
