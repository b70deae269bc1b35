/*
 * Delivers fetched persons as a PersonsBeans object, or a message string when the request fails.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.PersonsBeans;

public interface FaceGetPersonView {

    void onGetPersonsSuc(PersonsBeans personsBeans);

    void onGetPersonFailed(String msg);
}
