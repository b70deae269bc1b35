/*
 * Loads and saves a device's alarm time schedule through AlarmPlanManager and reports each step to
 * an AlarmPlanView. The constructor registers one callback that serves both requests. Each request
 * shows progress, and each callback hides it before reporting success or failure. onDestory
 * detaches the view first, so late callbacks are ignored, and then releases the manager.
 */
package com.dortavio.camera.presenter.recordlan.alarm;

import com.dev.config.AlarmPlanManager;
import com.dev.config.DevSetInterface;
import com.dev.config.bean.AlarmPlanBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeScheduleBean;
import com.dortavio.camera.base.MnKitAlarmType;

import java.util.List;

public class AlarmPlanPersenter {
    private AlarmPlanView mPlanView;
    private AlarmPlanManager alarmPlanManager;

    public AlarmPlanPersenter(AlarmPlanView planView) {
        this.mPlanView = planView;
        alarmPlanManager = new AlarmPlanManager();
        alarmPlanManager.setCallback(new DevSetInterface.BaseCallback<AlarmPlanBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(AlarmPlanBean responseBean) {
                // A load counts as successful only if the flag is set and both the params and the
                // time schedule are present. A true result with no schedule is reported as a
                // failure.
                boolean result = (null != responseBean && responseBean.isResult()
                        && null != responseBean.getParams() && null != responseBean.getParams().getTimeSchedule());
                // With the view detached, the response is silently dropped and progress is never
                // hidden.
                if (null != mPlanView) {
                    mPlanView.hideProgress();
                    if (result) {
                        mPlanView.onGetAlarmPlanSuc(responseBean);
                    } else {
                        mPlanView.onGetAlarmPlanFailed();
                    }
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean responseBean) {
                // A save needs only the result flag; no payload is checked.
                boolean result = (null != responseBean && responseBean.isResult());
                if (null != mPlanView) {
                    mPlanView.hideProgress();
                    if (result) {
                        mPlanView.onSetAlarmPlanSuc();
                    } else {
                        mPlanView.onSetAlarmFailed();
                    }
                }
            }
        });
    }

    /**
     * 请求获取报警设置
     */
    public void getAlarmPlan(String deviceId, int alarmType) {
        if (alarmPlanManager != null) {
            // Converts the caller's int alarm type into the kit's type and subtype pair. A null
            // return means the value has no mapping.
            MnKitAlarmType.AlarmType kitAlarmType = MnKitAlarmType.parseToKitAlarmType(alarmType);
            if (kitAlarmType != null) {
                if (mPlanView != null) {
                    mPlanView.showProgress();
                }
                alarmPlanManager.getAlarmPlan(deviceId, kitAlarmType.getAlarmType(), kitAlarmType.getAlarmSubType());
            } else {
                // An unmapped alarm type is reported at once, with no progress shown and no device
                // request made.
                if (mPlanView != null) {
                    mPlanView.onGetAlarmPlanFailed();
                }
            }
        }
    }

    /**
     * 设置报警设置
     */
    public void setAlarmPlan(String deviceId, int alarmType, List<List<TimeScheduleBean>> timeScheduleList) {
        if (alarmPlanManager != null) {
            MnKitAlarmType.AlarmType kitAlarmType = MnKitAlarmType.parseToKitAlarmType(alarmType);
            if (kitAlarmType != null) {
                if (mPlanView != null) {
                    mPlanView.showProgress();
                }
                // The schedule list is passed through unchanged; the manager receives exactly what
                // the caller built.
                alarmPlanManager.setAlarmPlan(deviceId, kitAlarmType.getAlarmType(), kitAlarmType.getAlarmSubType(), timeScheduleList);
            } else {
                if (mPlanView != null) {
                    mPlanView.onGetAlarmPlanFailed();
                }
            }
        }
    }

    public void onDestory() {
        // The view is cleared before release, so any callback still in flight finds no view and
        // does nothing.
        mPlanView = null;
        if (null != alarmPlanManager) {
            alarmPlanManager.onRelease();
        }
    }
}
