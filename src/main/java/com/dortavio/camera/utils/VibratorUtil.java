/*
 * Vibrates once for the given number of milliseconds through the Vibrator system service. A null
 * activity or a missing service does nothing.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 震动
 */
public class VibratorUtil {

    public static void Vibrate(final Activity activity, long milliseconds) {
        if (activity == null) return;
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }
}
