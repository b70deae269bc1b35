/*
 * Parses device JSON of the kind the cloud's device list sends into DevicesBean with Gson. It
 * checks the AbilityTools decisions on three devices: one with every ability reported off, one
 * with many abilities on, and one that only carries an authority. It also checks that a null
 * device is reported as having no 4G and no new protocol.
 */
package com.prilalix.player.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortavio.camera.base.DevicesBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device ability decisions the screens take from the device list's support_ability (the JSON the
 * cloud sends, read into the app's DevicesBean).
 */
@RunWith(RobolectricTestRunner.class)
public class AbilityToolsTest {

    /**
     * A new Gson is used for each call, so fields missing from the JSON keep DevicesBean's
     * defaults.
     */
    private static DevicesBean device(String json) {
        return new Gson().fromJson(json, DevicesBean.class);
    }

    @Test
    public void decisionsFollowTheReportedAbilitySet() {
        // the plain camera the cloud reports by default
        DevicesBean plain = device("{\"sn\":\"PLAIN0001\",\"type\":1,\"authority\":0,\"support_ability\":{\"h24recordAbility\":0,"
                + "\"ptzAbility\":{\"directionNum\":0},\"fourgAbility\":{\"fourgEnable\":0},\"otherAbility\":{\"alarmAudioSet\":0}}}");
        assertFalse(AbilityTools.isSupportPTZControl(plain));
        assertFalse(AbilityTools.isFourGEnable(plain));
        assertFalse(AbilityTools.isNewProtocol(plain, true));
        assertFalse(AbilityTools.isLowPowerDev(plain));
        assertFalse(AbilityTools.isSupportMotionDetection(plain));
        assertFalse(AbilityTools.isSupportStorage(plain));
        assertFalse(AbilityTools.isSupportCloudStorage(plain));
        assertFalse(AbilityTools.isReceivedDevices(plain));

        // The rich device lists alarm abilities 1 and 5 and lighting ability 2. The radar, PIR,
        // red-and-blue and white-light checks below each depend on which of these numbers are
        // present.
        DevicesBean rich = device("{\"sn\":\"RICH0001\",\"type\":13,\"authority\":0,\"support_ability\":{"
                + "\"ptzAbility\":{\"direction\":1,\"directionNum\":8,\"zoom\":1},\"talkAbility\":{\"defaultModel\":2},"
                + "\"storageAbility\":{\"recodeTimePlan\":1},\"cloudStorageAbility\":\"1\",\"h24recordAbility\":1,"
                + "\"fourgAbility\":{\"fourgEnable\":1,\"fivePause\":1},"
                + "\"otherAbility\":{\"newProtocol\":1,\"micropower\":1,\"alarmAudioSet\":1},"
                + "\"alarmAbility\":[1,5],\"lightingAbility\":[2]}}");
        assertTrue(AbilityTools.isSupportPTZControl(rich));
        assertTrue(AbilityTools.isSupportZoom(rich));
        // fourgEnable and fivePause are both 1 here, which this check requires.
        assertTrue(AbilityTools.isFourGEnableSupportFivePouse(rich));
        assertTrue(AbilityTools.isNewProtocol(rich, true));
        assertTrue(AbilityTools.isSupportTalk(rich));
        // the cloud-storage ability may come as a bare "1"
        assertTrue(AbilityTools.isSupportCloudStorage(rich));
        assertTrue(AbilityTools.isSupportTimeStorage(rich));
        assertTrue(AbilityTools.isSupportStorage(rich));
        assertTrue(AbilityTools.isSupportRecodeTimePlan(rich));
        assertTrue(AbilityTools.isSupportSetAlarmTone(rich));
        // a micropower device is a low-power one too, but not a battery one
        assertTrue(AbilityTools.isLowPowerDev(rich));
        assertTrue(AbilityTools.isMicropower(rich));
        // micropower makes the device low-power but not a battery device, so these two checks can
        // differ for the same device.
        assertFalse(AbilityTools.isBatteryDev(rich));
        assertTrue(AbilityTools.isSupportMotionDetection(rich));
        assertTrue(AbilityTools.isSupportRadarAlarm(rich));
        assertFalse(AbilityTools.isSupportPIRAlarm(rich));
        assertTrue(AbilityTools.isSupportRedAndBlueLights(rich));
        // Only lighting ability 2 is listed, so the white-light check is false while red-and-blue
        // lights is true.
        assertFalse(AbilityTools.isSupportWhiteLight(rich));

        // a device shared with this user
        DevicesBean shared = device("{\"sn\":\"SHARED01\",\"type\":1,\"authority\":17}");
        assertTrue(AbilityTools.isReceivedDevices(shared));
        assertFalse(AbilityTools.isSelfAndShared(shared));
        assertFalse(AbilityTools.isSupportVideoEncryption(shared));

        assertFalse(AbilityTools.isFourGEnable(null));
        assertFalse(AbilityTools.isNewProtocol(null, true));
    }
}
