/*
 * Reports person creation with an AddPersonsBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.AddPersonsBean;

public interface FaceCreatePersonView {
    void onCreatePersonsSuc(AddPersonsBean personsBean);

    void onCreatePersonFailed(String msg);
}
