/*
 * Writes one recording and one snapshot into the app's record and screenshot folders before each
 * test, then drives AlbumActivity and the ShowAlbumActivity viewer it starts. click taps a view
 * and then idles the main looper. open finds a file's thumbnail in the first day's grid by path
 * and builds the viewer from the intent that tap started. page picks whichever ViewPager child is
 * on screen. Both files carry the same timestamp, and the tests rely on them landing in the same
 * day's grid.
 */
package com.dortavio.camera.activity.personal;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.LocalFileBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalStorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cloudstand.CloudStarter;

/**
 * The local album (E5): saved recordings and snapshots are listed and open one after another in the viewer;
 * a snapshot saved to the screenshot folder can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class AlbumActivityTest {

    /**
     * Both files share the CAM0001 prefix and the same millisecond timestamp, differing only in
     * folder and extension.
     */
    private File recording;
    private File snapshot;

    @Before
    public void saveMedia() throws Exception {
        // Clears ClickDebounce and sets Constants.ISCLICK before each test, so every test's taps
        // start from the same state.
        ClickDebounce.reset();
        Constants.ISCLICK = true;
        long now = System.currentTimeMillis();
        recording = new File(LocalStorageUtils.getRecordVideoDir(), "CAM0001_" + now + ".mp4");
        snapshot = new File(LocalStorageUtils.getScreenshotDir(), "CAM0001_" + now + ".bmp");
        // an MP4's first box, and a 2x2 BMP as the app saves snapshots
        byte[] mp4 = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        byte[] bmp = new byte[54 + 16];
        bmp[0] = 'B'; bmp[1] = 'M'; bmp[2] = (byte) bmp.length; bmp[10] = 54; bmp[14] = 40;
        bmp[18] = 2; bmp[22] = 2; bmp[26] = 1; bmp[28] = 24; bmp[34] = 16;
        for (int i = 54; i < bmp.length; i++) bmp[i] = (byte) 0x80;
        for (File f : new File[]{recording, snapshot}) {
            // Either the folder already exists or mkdirs must create it; if both are false, setup
            // fails before any write.
            assertTrue(f.getParentFile().isDirectory() || f.getParentFile().mkdirs());
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(f == recording ? mp4 : bmp);
            }
        }
        // Registered under the recording's path, so a Robolectric MediaPlayer given that file
        // reports a 3000 ms clip with no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** A tap, then the main looper runs (the screens' click listeners drop a second tap in the same frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first day's grid of the album list. */
    private static RecyclerView dayGrid(RecyclerView list) {
        // Assumes the list's first child is the day section holding both files.
        return list.getChildAt(0).findViewById(R.id.recyclerChild);
    }

    /** Taps the grid's thumbnail of a file and opens the viewer it starts. */
    private static ActivityController<ShowAlbumActivity> open(AlbumActivity album, RecyclerView grid, File file) {
        @SuppressWarnings("unchecked")
        List<LocalFileBean.FileBean> files = ((com.github.library.BaseRecyclerAdapter<LocalFileBean.FileBean>) grid.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < files.size(); i++) if (files.get(i).getUrl().equals(file.getPath())) at = i;
        assertTrue(file + " listed", at >= 0);
        // getChildAt treats the adapter index as a child index, which holds only while the grid
        // lays out all its items from the first.
        View thumb = grid.getChildAt(at).findViewById(R.id.imageview);
        assertTrue(thumb.getHeight() > 0);
        click(thumb);
        Intent intent = shadowOf(album).getNextStartedActivity();
        assertEquals(ShowAlbumActivity.class.getName(), intent.getComponent().getClassName());
        // visible attaches the window so the pages are measured and placed, which page depends on.
        ActivityController<ShowAlbumActivity> viewer = Robolectric.buildActivity(ShowAlbumActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static View page(ShowAlbumActivity viewer, int id) {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // the page on screen is the one whose left edge is the pager's scroll position
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(id);
        }
        throw new AssertionError("no page on screen");
    }

    @Test
    public void recordingsAndSnapshotsOpenOneAfterAnother() {
        // a phone with 64 GB, 20 GB of it free: the page's sizes are in G
        int gb = 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
        // Total 64 GB with 20 GB free and 20 GB available, which the page reports as 44.0G used of
        // 64G.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64 * gb, 20 * gb, 20 * gb);
        ActivityController<AlbumActivity> albumController = Robolectric.buildActivity(AlbumActivity.class).setup().visible();
        AlbumActivity album = albumController.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Used: 44.0G/64G  Available: 20.0G", ((TextView) album.findViewById(R.id.tv_sd_size)).getText().toString());
        RecyclerView list = album.findViewById(R.id.recyclerView);
        assertTrue("the album list has room", list.getHeight() > 0);
        RecyclerView grid = dayGrid(list);

        // a recording: the viewer plays it; back to the album
        albumController.pause().stop();
        ActivityController<ShowAlbumActivity> viewer = open(album, grid, recording);
        assertEquals(View.VISIBLE, page(viewer.get(), R.id.jc_videoplayer).getVisibility());
        click(viewer.get().findViewById(R.id.pic_preview_back));
        assertTrue(viewer.get().isFinishing());
        // The first viewer is fully destroyed before the album returns, so its video player cannot
        // carry over into the second viewer.
        viewer.pause().stop().destroy();
        albumController.restart().resume();

        // then a snapshot: the viewer shows the picture, and paging on to the recording plays it
        albumController.pause().stop();
        viewer = open(album, grid, snapshot);
        assertEquals(View.VISIBLE, page(viewer.get(), R.id.iv_photo_view).getVisibility());
        ViewPager pager = viewer.get().findViewById(R.id.view_pager);
        // With two files the viewer has two pages; whichever page the snapshot opened on, other is
        // the recording's index.
        int other = pager.getCurrentItem() == 0 ? 1 : 0;
        // Passing false skips the scroll animation, so a single idle settles the pager.
        pager.setCurrentItem(other, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(viewer.get(), R.id.jc_videoplayer).getVisibility());
        pager.setCurrentItem(1 - other, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(viewer.get(), R.id.iv_photo_view).getVisibility());
        click(viewer.get().findViewById(R.id.pic_preview_back));
        assertTrue(viewer.get().isFinishing());
    }

    @Test
    public void savedSnapshotIsListedAndCanBeDeleted() throws Exception {
        // Only the snapshot remains, so selecting all and deleting should leave the album empty.
        assertTrue(recording.delete());
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);

        click(activity.findViewById(R.id.tv_select));
        click(activity.findViewById(R.id.select_all_btn));
        click(activity.findViewById(R.id.delete_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_pos));
        // Waits for both the file removal and the empty-album layout, since the delete completes
        // after the dialog's button is handled.
        CloudStarter.awaitMain(() -> !snapshot.exists()
                && activity.findViewById(R.id.rl_no_album_lay).getVisibility() == View.VISIBLE);
        assertFalse(snapshot.exists());
    }
}
