/*
 * Contract for looking up a product by serial number and cancelling outstanding lookups.
 */
package com.dortavio.camera.activity.adddev.mvp.qrsn;

public interface QrSnModel {

    void getSnToProduct(String sn, QrSnPresenter.QrListener qrListener);

    void cancelRequest();
}
