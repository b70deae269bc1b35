/*
 * Loads and saves a device's TF-card recording schedule through TFRecordPlanManager and reports
 * results to a TFRecordPlanView. One callback registered in the constructor handles both load and
 * save responses. Each request shows progress, and the callback hides it before reporting.
 * onDestory detaches the view and releases the manager.
 */
package com.dortavio.camera.presenter.recordlan.tf;

import com.dev.config.DevSetInterface;
import com.dev.config.TFRecordPlanManager;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TFRecordPlanBean;
import com.dev.config.bean.TimeScheduleBean;

import java.util.List;

public class TFRecordPlanPersenter {
    private TFRecordPlanView mPlanView;
    private TFRecordPlanManager recordPlanManager;

    public TFRecordPlanPersenter(TFRecordPlanView planView) {
        this.mPlanView = planView;
        recordPlanManager = new TFRecordPlanManager();
        recordPlanManager.setCallback(new DevSetInterface.BaseCallback<TFRecordPlanBean, DevSetBaseBean>() {
            @Override
            public void onGetDataCallback(TFRecordPlanBean responseBean) {
                // Unlike the alarm plan, a load needs only the flag and params; the schedule
                // itself is not checked here.
                boolean result = (null != responseBean && responseBean.isResult() && null != responseBean.getParams());
                // Responses arriving after onDestory are dropped, since mPlanView is then null.
                if (null != mPlanView) {
                    mPlanView.hideProgress();
                    if (result) {
                        mPlanView.onGetTfRecordPlanSuc(responseBean);
                    } else {
                        mPlanView.onGetTfRecordFailed();
                    }
                }
            }

            @Override
            public void onSetDataCallback(DevSetBaseBean responseBean) {
                // The result flag alone decides whether the save succeeded.
                boolean result = (null != responseBean && responseBean.isResult());
                if (null != mPlanView) {
                    mPlanView.hideProgress();
                    if (result) {
                        mPlanView.onSetTfRecordPlanSuc();
                    } else {
                        mPlanView.onSetTfRecordFailed();
                    }
                }
            }
        });
    }

    /**
     * 获取录像设置
     */
    public void getTfRecordPlan(String deviceId) {
        if (recordPlanManager != null) {
            if (mPlanView != null) {
                mPlanView.showProgress();
            }
            // No type mapping is needed here, so the request is always sent while the manager
            // exists.
            recordPlanManager.getRecordPlan(deviceId);
        }
    }

    /**
     * 设置录像设置
     */
    public void setTfRecordPlan(String deviceId, List<List<TimeScheduleBean>> timeScheduleList) {
        if (recordPlanManager != null) {
            if (mPlanView != null) {
                mPlanView.showProgress();
            }
            // The nested schedule list goes to the manager as given.
            recordPlanManager.setRecordPlan(deviceId, timeScheduleList);
        }
    }

    public void onDestory() {
        // Clearing the view before release keeps late callbacks from reaching a destroyed screen.
        mPlanView = null;
        if (null != recordPlanManager) {
            recordPlanManager.onRelease();
        }
    }
}
