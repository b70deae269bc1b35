/*
 * Checks that settings requests sent through the device SDK come back to the app's listeners:
 * AudioVolumeManager's volume answer, and a tunnel message routed through MNEtsTtunelProcessor.
 * Answers are posted to BaseApplication.mainHandler, so setUp gives it a Handler on the main
 * looper. waitOnMainLooper then drains that looper until the test's AtomicReference is filled.
 * Each test sends its request only after its listener or observer is in place. The tunnel test
 * removes its observer afterwards because the processor is one shared instance.
 */
package com.dev.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dev.config.bean.AudioOutputBean;
import com.dev.config.bean.AudioOutputNvrBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.DevApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

/** Device settings over the device SDK (stubs/native stand-in): request out through MNJni, answer back to the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceSdkStandInTest {
    /**
     * Serial used by both tests; the tunnel observer ignores messages for any other id.
     */
    private static final String SN = "RVSTANDIN0001";

    @Before
    public void setUp() {
        // what BaseApplication.onCreate sets up for the managers' answers
        BaseApplication.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Polls done on the test thread. Each pass runs every task due on the paused main looper,
     * where answers land, then sleeps 5 ms so other threads can post. It fails after 10000 ms with
     * no answer. An answer posted at about 30 ms ends the loop in roughly six passes.
     */
    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void volumeManagerGetsTheDeviceConfigOnItsListener() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Every callback fills answer, and the error callbacks store the string "error", so the
        // wait also ends on a failure; the cast below then throws ClassCastException instead of
        // timing out.
        AudioVolumeManager manager = new AudioVolumeManager(new DevSetInterface.AudioOutputCallBack() {
            @Override public void onAudioOutputBack(AudioOutputBean pBean) { answer.set(pBean); }
            @Override public void onAudioOutputBackErr() { answer.set("error"); }
            @Override public void onSetAudioOutputBackErr() { answer.set("error"); }
            @Override public void onSetonAudioOutputBack(DevSetBaseBean pBean) { answer.set(pBean); }
            @Override public void onNvrAudioOutputBack(AudioOutputNvrBean pBean) { answer.set(pBean); }
            @Override public void onNvrAudioOutputBackErr() { answer.set("error"); }
            @Override public void onSetNvrAudioOutputBack(DevSetMoreBaseBean pBean) { answer.set(pBean); }
        });
        manager.getAudioOutputVolume(SN);
        waitOnMainLooper(() -> answer.get() != null);

        AudioOutputBean bean = (AudioOutputBean) answer.get();
        // The answer's params must report an output volume of 50.
        assertEquals(50, bean.getParams().getAudioOutputVolume());

        // after release nothing more reaches the listener
        answer.set(null);
        // After onRelease the same request must no longer reach the listener.
        manager.onRelease();
        manager.getAudioOutputVolume(SN);
        // Gives an answer from another thread 200 ms to be posted, then runs the main looper so
        // any posted callback would have set answer before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, answer.get());
    }

    @Test
    public void tunnelAnswerReachesTheRegisteredObserverOnTheMainThread() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // Filters on SN because the shared processor may hand it messages for other devices;
        // records the calling thread for the check below.
        IMNEtsTunnelFace observer = (devId, body, type) -> {
            if (SN.equals(devId)) {
                thread.set(Thread.currentThread());
                reply.set(body);
            }
        };
        // Registered before the request goes out so the answer cannot arrive while no observer is
        // listening.
        MNEtsTtunelProcessor.getInstance().register(observer);
        try {
            MNJni.RequestWithMsgTunnel(SN, DevApi.getMNAlarmCloudRecord);
            waitOnMainLooper(() -> reply.get() != null);
        } finally {
            // Removed in finally, even when the wait fails, so the singleton keeps no observer
            // into later tests.
            MNEtsTtunelProcessor.getInstance().unregister(observer);
        }
        // Delivery must have happened on the main looper's thread, not on the thread that produced
        // the answer.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        JSONObject json = new JSONObject(reply.get());
        assertEquals(188, json.getInt("id"));
        // params and table are JSON text held inside strings, so each is parsed again: body to
        // object, then the params string to object, then the table string to an array.
        JSONArray table = new JSONArray(new JSONObject(json.getString("params")).getString("table"));
        assertNotNull(table.getJSONObject(0));
        assertFalse(table.getJSONObject(0).getBoolean("Enable"));
    }
}
