/*
 * Reports a face count as a plain int total, or a failure message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface FaceGetQuantityView {

    void onGetFaceQuantitySuc(int numAll);

    void onGetFaceQuantityFailed(String msg);
}
