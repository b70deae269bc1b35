/*
 * Two delete flows: face deletion returns an int position on success, and person deletion returns
 * nothing on success.
 */
package com.dortavio.camera.presenter.viewinface;

public interface FaceDelFaceView {
    void onDelFaceSuc(int position);

    void onDelFaceFailde(String msg);

    void onDelPersonsSuc();

    void onDelPersonsFailde(String msg);
}
