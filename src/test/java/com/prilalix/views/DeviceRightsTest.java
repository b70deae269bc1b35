/*
 * Checks two widgets. The share sheet's switches build an authority mask, which AuthorityManager
 * then reads right by right. MTimerTask runs a listener on a repeating delay on the main looper.
 * Time moves only when the tests idle the Robolectric main looper, so the run counts are exact.
 */
package com.prilalix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dortavio.camera.tools.AuthorityManager;
import com.dortavio.camera.widget.MTimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The rights a shared user gets (the share sheet's switches build the mask the screens check) and the
 * repeating timer the device polls run on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRightsTest {

    @Test
    public void shareSheetSwitchesGrantExactlyTheCheckedRights() {
        // The share sheet needs a real activity, so one is built and taken through its lifecycle
        // with setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both values start at -1, so a missing onOk call would show up in the asserts.
        int[] chosen = {-1, -1};
        SharePermissionsPopWindow pop = new SharePermissionsPopWindow(activity, new SharePermissionsPopWindow.OnSelectClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk(int btnIndex, int authority) {
                chosen[0] = btnIndex;
                chosen[1] = authority;
            }
        });
        // The number given to showPop comes back unchanged as the btnIndex in onOk.
        pop.showPop(2);
        pop.ivShareCloudAlarm.performClick();
        // Each click toggles one right in the mask. The checks below show that the local-video and
        // device-config rights stay off.
        pop.ivSharePtzControl.performClick();
        pop.tvOk.performClick();
        assertEquals(2, chosen[0]);
        int rights = chosen[1];
        assertTrue(AuthorityManager.hadCloudAlarmAuthority(rights));
        assertTrue(AuthorityManager.hadPTZControlAuthority(rights));
        assertFalse(AuthorityManager.hadLocalVideoAuthority(rights));
        assertFalse(AuthorityManager.hadDeviceConfigAuthority(rights));

        // switching PTZ off again takes only that right away
        pop.ivSharePtzControl.performClick();
        pop.ivShareDevConf.performClick();
        pop.tvOk.performClick();
        rights = chosen[1];
        assertFalse(AuthorityManager.hadPTZControlAuthority(rights));
        assertTrue(AuthorityManager.hadDeviceConfigAuthority(rights));
        assertTrue(AuthorityManager.hadCloudAlarmAuthority(rights));

        // closing the sheet puts it back to live video only
        pop.dismiss();
        pop.showPop(4);
        pop.tvOk.performClick();
        assertEquals(4, chosen[0]);
        assertFalse(AuthorityManager.hadCloudAlarmAuthority(chosen[1]));
        assertFalse(AuthorityManager.hadDeviceConfigAuthority(chosen[1]));
        assertEquals(chosen[1], AuthorityManager.setLiveVideoAuthority(0, true));
    }

    @Test
    public void timerTaskRunsItsCountThenFinishesAndStopsQuietly() {
        // Arrays are used so that the anonymous listener can change the counts.
        int[] runs = {0};
        int[] finished = {0};
        MTimerTask task = new MTimerTask(new MTimerTask.OnTimerListener() {
            @Override
            public void OnTimerRun() {
                runs[0]++;
            }

            @Override
            public void OnTimerFinished() {
                finished[0]++;
            }
        });
        // A 100 ms delay with a count of 3: after 250 ms the runs at 100 and 200 have happened,
        // and the finish has not.
        task.postDelayed(100, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(2, runs[0]);
        assertEquals(0, finished[0]);
        // The third run happens at 300 ms, and only then is OnTimerFinished called once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, runs[0]);
        assertEquals(1, finished[0]);

        // a count of 0 repeats until stopped, and stopping does not report a finish
        task.postDelayed(100, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(13, runs[0]);
        // stopPostDelay cancels the pending runs without calling OnTimerFinished. The run count
        // stays 13 and the finish count stays 1.
        task.stopPostDelay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(13, runs[0]);
        assertEquals(1, finished[0]);
    }
}
