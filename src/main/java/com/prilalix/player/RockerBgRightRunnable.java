/*
 * Sets the play control's rocker background view to the right image, picking the eight-direction
 * variant when the device supports it.
 */
package com.prilalix.player;

import com.prilalix.player.tools.AbilityToolsByType;
import com.dortavio.camera.R;

class RockerBgRightRunnable implements Runnable {
    final PrilaLixPlayControl playControl;

    RockerBgRightRunnable(PrilaLixPlayControl playControl) {
        this.playControl = playControl;
    }

    @Override
    public void run() {
        // Device capability decides between the e_-prefixed and unprefixed right mipmap. This
        // touches a view, so it must run on the UI thread.
        if (AbilityToolsByType.isSupport8directions(playControl.mDevice)) {
            playControl.rvRockerViewBg.setBackgroundResource(R.mipmap.e_full_yuntai_rocker_bg_right);
        } else {
            playControl.rvRockerViewBg.setBackgroundResource(R.mipmap.full_yuntai_rocker_bg_right);
        }
    }
}
