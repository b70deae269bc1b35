package com.dortavio.camera.modules.person.picture;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dortavio.camera.widget.media.MediaHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The local album's player (E5): a saved recording plays, and the screen closes when it has played to the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlayLocalVedioActivityTest {

    @Test
    public void recordingPlaysToTheEndThenTheScreenCloses() {
        String path = "/sdcard/camera/record/CAM0001_1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLocalVedioActivity.class);
        intent.putExtra("fileName", path);
        ActivityController<PlayLocalVedioActivity> controller = Robolectric.buildActivity(PlayLocalVedioActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaHelp.getInstance().isPlaying());
        assertFalse(controller.get().isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(controller.get().isFinishing());
    }
}
