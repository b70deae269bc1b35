/*
 * Sets the play control's rocker background view to the image without a direction suffix, picking
 * the eight-direction variant when the device supports it.
 */
package com.prilalix.player;

import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.R;

class RockerBgCenterRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    RockerBgCenterRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        // Device capability decides between the e_-prefixed and unprefixed mipmap. This touches a
        // view, so it must run on the UI thread.
        if (AbilityToolsByType.isSupport8directions(playControl.mDevice)) {
            playControl.rvRockerViewBg.setBackgroundResource(R.mipmap.e_full_yuntai_rocker_bg);
        } else {
            playControl.rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg);
        }
    }
}
