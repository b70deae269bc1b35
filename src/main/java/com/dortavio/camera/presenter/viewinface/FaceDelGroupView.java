/*
 * Reports face-group deletion: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface FaceDelGroupView {


    /**
     *
     * 删除人脸库
     *
     */

    void onDelGroupSuc();

    void onDelGroupFailde(String msg);


}
