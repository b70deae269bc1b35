/*
 * Timer task that hands each one-second tick to the activity's handler as a message with what = 1,
 * so the progress update runs on the main thread.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.os.Message;

import java.util.TimerTask;

class ProgressTickTask extends TimerTask {

    final Old_DevUpFirmActivity activity;

    ProgressTickTask(Old_DevUpFirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
