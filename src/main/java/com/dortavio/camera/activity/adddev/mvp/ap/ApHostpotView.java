/*
 * Screen callbacks that receive the hotspot name reply or an error message.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

public interface ApHostpotView {
    void getApHostpotNameInfo(ApHostpotNameBean data);
    void onError(String msg);
}
