/*
 * Reports the outcome of changing an alarm type: a BaseBean on success, or a message otherwise.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ModifyRingAlarmTypeView {

    /**
     * 请求修改设置警报状态成功
     */
    void OnModifyRingAlarmTypeSuc(BaseBean baseBean);

    void OnModifyRingAlarmTypeFailed(String msg);


}
