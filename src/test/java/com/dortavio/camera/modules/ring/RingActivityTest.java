package com.dortavio.camera.modules.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.MainActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;

/** A doorbell ring call (D6): accept opens the device's live view through the start page, refuse dismisses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RingActivityTest {

    private static RingActivity ring() {
        // the ringtone plays from res/raw
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingActivity.class)
                .putExtra("customContentString", "{\"deviceSn\":\"RVRING0001\",\"alarmId\":\"a1\",\"deviceType\":\"5\"}");
        return Robolectric.buildActivity(RingActivity.class, intent).setup().get();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptHandsTheRingingDeviceToTheLiveView() {
        RingActivity activity = ring();
        tap(activity.findViewById(R.id.btn_accept));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("FromRingActivity"));
        assertEquals("RVRING0001", ((DevicesBean) next.getSerializableExtra("device_info")).getSn());
    }

    @Test
    public void refuseDismissesTheCall() {
        RingActivity activity = ring();
        tap(activity.findViewById(R.id.btn_repulse));
        assertTrue(activity.isFinishing());
    }
}
