/*
 * Sensor history callbacks: the history and day-data success paths both carry a SensorHistoryBean
 * and share one error callback.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.SensorHistoryBean;

public interface SensorHistoryView {

    void onErrorHistory(String err);
    void onSuccHistory(SensorHistoryBean sensorHistoryBean);

    void onSuccDayData(SensorHistoryBean sensorHistoryBean);
}
