/*
 * Callback contract with five methods that hand an AlarmsBean to onPlayVideo and getAudioOutput,
 * and pass a holder, view and MotionEvent to onZoonEvent, which returns a boolean.
 */
package com.dortavio.camera.modules.event.views;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.modules.event.adpter.holder.MsgDetailItemHolder;

public interface MsgDetailCallBack {
    void onPlayVideo(AlarmsBean imageItem);

    void onExpend();

    void onShrik();

    void getAudioOutput(AlarmsBean mItem);

    boolean onZoonEvent(MsgDetailItemHolder holder, View v, MotionEvent event);
}
