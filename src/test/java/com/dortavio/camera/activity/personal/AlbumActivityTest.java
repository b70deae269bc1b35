package com.dortavio.camera.activity.personal;

import com.dortavio.camera.BaseApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.LocalStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cloudstand.CloudStarter;

/** The local album (E5): a snapshot saved to the screenshot folder is listed, and deleting it removes the file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AlbumActivityTest {

    /** A tap, then the main looper runs (the screens' click listeners drop a second tap in the same frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedSnapshotIsListedAndCanBeDeleted() throws Exception {
        ClickDebounce.reset();
        File dir = new File(LocalStorageUtils.getScreenshotDir());
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File shot = new File(dir, "CAM0001_" + System.currentTimeMillis() + ".bmp");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{'B', 'M', 0, 0});
        }

        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);

        click(activity.findViewById(R.id.tv_select));
        click(activity.findViewById(R.id.select_all_btn));
        click(activity.findViewById(R.id.delete_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_pos));
        CloudStarter.awaitMain(() -> !shot.exists()
                && activity.findViewById(R.id.rl_no_album_lay).getVisibility() == View.VISIBLE);
        assertFalse(shot.exists());
    }
}
