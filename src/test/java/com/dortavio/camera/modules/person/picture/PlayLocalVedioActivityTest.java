/*
 * Drives the local album screens under Robolectric at a phone size: PlayLocalVedioActivity playing
 * a file registered with ShadowMediaPlayer, PicActivity's pages and select toggle before and after
 * recreation, and LocalJCVedioPlayActivity's fullscreen and back handling. Playback time moves
 * only when the main looper is idled, and each file's duration comes from the MediaInfo registered
 * for its path. The tests use distinct paths so that their registered media do not overlap.
 */
package com.dortavio.camera.modules.person.picture;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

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
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class PlayLocalVedioActivityTest {

    @Test
    public void recordingPlaysToTheEndThenTheScreenCloses() {
        String path = "/sdcard/camera/record/CAM0001_1.mp4";
        // MediaInfo(3000, 0) makes the shadow player report a 3000 ms duration with no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayLocalVedioActivity.class);
        intent.putExtra("fileName", path);
        ActivityController<PlayLocalVedioActivity> controller = Robolectric.buildActivity(PlayLocalVedioActivity.class, intent).setup();
        // Idling runs the posted preparation and start, so playback has begun before MediaHelp is
        // asked whether it is playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaHelp.getInstance().isPlaying());
        assertFalse(controller.get().isFinishing());
        // a phone-sized page: the title row's Back above the picture, each with its room
        View back = controller.get().findViewById(R.id.ic_back);
        View picture = controller.get().findViewById(R.id.sfv_view);
        // Non-zero width and height show that the views were laid out with room, not only that
        // they are visible.
        assertTrue(back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
        assertTrue(picture.isShown() && picture.getHeight() > 0 && picture.getTop() >= 0);

        // 3500 ms of looper time passes the 3000 ms duration, so completion fires and the activity
        // finishes; an idle shorter than the duration would leave the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(controller.get().isFinishing());
    }
    @Test
    public void theAlbumPageShowsItsTabsAndSaysWhenItHoldsNothing() {
        // visible() attaches the window, so views are laid out and isShown and getHeight give real
        // answers.
        PicActivity album = Robolectric.buildActivity(PicActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = album.findViewById(R.id.tv_select);
        assertTrue(delete.isShown() && delete.getHeight() > 0);
        androidx.viewpager.widget.ViewPager pager = album.findViewById(R.id.pic_viewPager);
        assertTrue(pager.isShown() && pager.getHeight() > 0);
        // no recordings saved: the videos page says so under the tabs
        android.widget.TextView empty = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.toast_msg);
        assertTrue(empty.isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_local_video), empty.getText().toString());
    }

    @Test
    public void afterTheScreenTurnsDeleteActsOnTheShownPage() {
        ActivityController<PicActivity> controller = Robolectric.buildActivity(PicActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one, as a screen rotation does, so
        // every view is looked up afterwards on controller.get(), the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        PicActivity album = controller.get();
        View delete = album.findViewById(R.id.tv_select);
        androidx.viewpager.widget.ViewPager pager = album.findViewById(R.id.pic_viewPager);
        View bar = pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.pop_show_above);
        // The first tap shows the current page's pop_show_above bar and the second hides it again,
        // so the one button toggles selection on the page the pager shows after recreation.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backInFullscreenLeavesFullscreenFirst() throws InterruptedException {
        String path = "/sdcard/camera/record/CAM0001_2.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalJCVedioPlayActivity.class).putExtra("filePath", path);
        ActivityController<LocalJCVedioPlayActivity> controller = Robolectric.buildActivity(LocalJCVedioPlayActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        LocalJCVedioPlayActivity player = controller.get();
        // The fullscreen button adds a view with jz_fullscreen_id; its presence is how the test
        // tells that fullscreen is on.
        player.findViewById(R.id.videoplayer).findViewById(cn.jzvd.R.id.fullscreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.findViewById(cn.jzvd.R.id.jz_fullscreen_id) != null);

        // a moment later (the player takes no back in its first 300 ms of fullscreen) the back key
        Thread.sleep(cn.jzvd.JZVideoPlayer.FULL_SCREEN_NORMAL_DELAY + 100);
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Back in fullscreen only removes the fullscreen view; the activity stays open, and a
        // second back would be needed to leave it.
        assertFalse(player.isFinishing());
        assertTrue(player.findViewById(cn.jzvd.R.id.jz_fullscreen_id) == null);
        // Runs the controller through pause, stop and destroy so that the activity and its player
        // do not outlive the test.
        controller.pause().stop().destroy();
    }
}
