/*
 * Holder class for a nested battery callback interface that returns an MBatteryBean or a failure
 * message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.MBatteryBean;

public class MNKitInterface {
    
    public interface GetBatteryCallBack{

        void onGetBatterySuc(MBatteryBean mBatteryBean);

        void onGetBatteryFailed(String msg);

    }
}
