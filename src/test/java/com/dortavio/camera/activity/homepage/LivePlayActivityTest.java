package com.dortavio.camera.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioRecord;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.Gson;
import com.prilalix.player.LiveTaskManager;
import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.player.audio.AudioRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import RENVERA.MNJni;
import cloudstand.CloudStarter;

/** Live view (D1), talk (D3) and a snapshot of the shown frame (D4), with the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LivePlayActivityTest {
    private static final String SN = "RVLIVE0001";

    private static LivePlayActivity open() throws InterruptedException {
        DevicesBean device = new Gson().fromJson("{\"id\":\"id" + SN + "\",\"sn\":\"" + SN
                + "\",\"dev_name\":\"Door\",\"type\":1,\"online\":1}", DevicesBean.class);
        Constants.IDM_STATUS = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class).putExtra("device_info", device);
        LivePlayActivity activity = Robolectric.buildActivity(LivePlayActivity.class, intent).setup().get();
        CloudStarter.awaitMain(() -> activity.mnPlayControl.getVideoTaskContext() != 0);
        return activity;
    }

    @Test
    public void liveViewRunsARealPlayTaskOfTheDevice() throws InterruptedException {
        long task = open().mnPlayControl.getVideoTaskContext();
        assertEquals(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_REALPLAY.ordinal(), MNJni.GetTaskType(task));
        assertEquals(SN, MNJni.GetTaskDeviceSn(task));
    }

    @Test
    public void snapshotSavesTheFrameTheDeviceSent() throws InterruptedException {
        PrilaLixPlayControl player = open().mnPlayControl;
        // no frame yet: nothing to save
        assertFalse(player.screenCapture(true));

        byte[] y = new byte[16];
        byte[] u = new byte[4];
        byte[] v = new byte[4];
        Arrays.fill(y, (byte) 120);
        Arrays.fill(u, (byte) 128);
        Arrays.fill(v, (byte) 128);
        long task = player.getVideoTaskContext();
        player.OnVideoDataByte(task, 0, 0, 0, new byte[8], 8, y, u, v, 4, 4,
                0, 25, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        CloudStarter.awaitMain(() -> player.screenCapture(true));
    }

    @Test
    public void talkSendsTheMicrophoneToAVoiceTalkTask() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        long talk = LiveTaskManager.startSpeakerTask(SN, 0, 0);
        assertEquals(MNJni.MNTaskType.MNAV_TASK_TYPE_t.MTT_P2P_VOICE_TALK.ordinal(), MNJni.GetTaskType(talk));
        assertEquals(0, MNJni.StartVoiceTalk(talk));

        AudioRecorder recorder = new AudioRecorder();
        recorder.Start(talk, 2);
        assertNotNull(recorder.get_recorder());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, recorder.get_recorder().getRecordingState());
        recorder.Stop();
        assertNull(recorder.get_recorder());

        // a new talk task replaces the old one
        long next = LiveTaskManager.startSpeakerTask(SN, 0, talk);
        assertTrue(next != 0);
        assertEquals(-1, MNJni.GetTaskType(talk));
    }
}
