/*
 * Checks that the TF card recording-mode helpers treat the mode as a bit mask. Each set call takes
 * the current mode and returns a new one, so the calls chain through one local variable. The test
 * then checks that the app's own string resources are the ones loaded.
 */
package com.dortavio.camera.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TF card's recording-mode bits: each switch sets or clears its own bit and leaves the others. */
@RunWith(RobolectricTestRunner.class)
public class TFCardVideoManagerTest {
    @Test
    public void switchesTouchOnlyTheirOwnBit() {
        int mode = TFCardVideoManager.setFaceAlarmSwitch(0, true);
        mode = TFCardVideoManager.setOrdinaryVideoSwitch(mode, true);
        // Face alarm on plus ordinary video on gives 5. So ordinary video is the 1 bit and face
        // alarm is the 4 bit, and the dynamic-monitoring bit stays clear.
        assertEquals(5, mode);
        assertTrue(TFCardVideoManager.getFaceAlarmSwitch(mode));
        assertFalse(TFCardVideoManager.getDynamicMonitoringSwitch(mode));
        mode = TFCardVideoManager.setFaceAlarmSwitch(mode, false);
        // Clearing face alarm from 5 leaves 1, so the ordinary-video bit survives the change.
        assertEquals(1, mode);
        assertTrue(TFCardVideoManager.getOrdinaryVideoSwitch(mode));
        // the app's own compiled resources are the ones loaded
        assertEquals("Camera", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
