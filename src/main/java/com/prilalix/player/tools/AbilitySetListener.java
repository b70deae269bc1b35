/*
 * Callbacks that report a device ability-set query: the device and a support flag on success, or a
 * failure.
 */
package com.prilalix.player.tools;

import com.prilalix.player.bean.AblitityDeviceBean;
import com.dortavio.camera.base.DevicesBean;

public interface AbilitySetListener {
    void onAbilitySetFinished(boolean isSupport, DevicesBean deviceBean);

    void onAbilitySetFailed(AblitityDeviceBean ablitityDeviceBean);
}
