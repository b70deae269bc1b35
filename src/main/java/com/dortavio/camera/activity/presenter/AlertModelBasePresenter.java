/*
 * Declares five no-argument, void alert-setting actions that any implementing presenter must
 * provide.
 */
package com.dortavio.camera.activity.presenter;

public interface AlertModelBasePresenter {

    //设置自定义提示音页面
    void setCustomAlertSound();

    //设置提示音
    void setAlertSoundSetting();

    //智能提醒开关
    void setSmartAlertSwitch();

    //白光灯开关
    void setWhiteLightSwitch();

    //提示方案设置页面
    void setAlertPlanSetting();

}
