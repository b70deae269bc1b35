/*
 * Contract for fetching hotspot name data and cancelling outstanding requests.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

public interface ApHostpotNameModel {
    void getApHostpotData(String ssid, int devId, final ApHostpotPresenter.ApHostListener apListener);
    void cancelRequest();
}
