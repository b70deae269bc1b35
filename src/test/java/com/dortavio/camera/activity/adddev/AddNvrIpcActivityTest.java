/*
 * Drives the add-camera page for a four-channel NVR from the channel list through pairing, refusal
 * and a channel move, with Robolectric's main looper advanced by hand so the page's timed polls
 * run without real waiting. An NVR bean goes in as the "device" extra. The test first waits for
 * four rows, of which the third is occupied and the fourth free. The radar tap must fill the last
 * channel, after which another tap is refused, and moving a camera through the channel dialog must
 * show up in a later poll. Two static stores are shared with other tests: ClickDebounce, reset
 * before each deliberate click, and NvrChannelsInfoManager's map, keyed by SN plus channel index.
 */
package com.dortavio.camera.activity.adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.NvrAddIpcAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.NvrChannelsInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cloudstand.CloudStarter;

/** Adding a camera to an NVR channel (C8): the NVR pairs a camera into its free channel, after which none is free. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class AddNvrIpcActivityTest {

    @Before
    public void setUp() {
        // A debounce flag left set by an earlier test in the same JVM would make the first click
        // here do nothing.
        ClickDebounce.reset();
    }

    /**
     * Idles 100 ms so the RecyclerView lays out and binds before the lookup. The holder is null
     * for a row that is not bound, so the item view lookup would then throw.
     */
    private static View list(RecyclerView list, int channel) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(channel).itemView;
    }

    /**
     * Positions are zero-based adapter indices: 2 is channel 3 and 3 is channel 4. The word on
     * tv_channel_del shows whether a channel is taken (delete) or free (add).
     */
    private static String channelText(RecyclerView list, int channel) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(channel).itemView.findViewById(R.id.tv_channel_del))
                .getText().toString();
    }

    @Test
    public void pairedCameraTakesTheFreeChannel() throws Exception {
        DevicesBean nvr = new DevicesBean();
        // The SN gets up to eight digits from nanoTime, so map entries keyed by SN cannot clash
        // with those from another run in the same JVM.
        nvr.setSn("NVRADD" + (System.nanoTime() % 100000000L));
        nvr.setType(4);
        // Sets the channel count, which the wait below matches as four adapter rows.
        nvr.setChannels(4);
        nvr.setOnline(1);
        // as DevSetMainActivity's "add camera" entry hands the device on
        AddNvrIpcActivity page = Robolectric.buildActivity(AddNvrIpcActivity.class,
                new Intent().putExtra("device", nvr)).setup().get();
        RecyclerView channels = page.findViewById(R.id.recycler);
        NvrAddIpcAdapter adapter = (NvrAddIpcAdapter) channels.getAdapter();
        // The rows come from an asynchronous fetch. This waits until all four exist before any
        // holder is read.
        CloudStarter.awaitMain(() -> adapter.getItemCount() == 4);
        assertEquals(page.getString(R.string.tv_add_channel_ipc), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page.getString(R.string.delete), channelText(channels, 2));
        assertEquals(page.getString(R.string.add_nodev), channelText(channels, 3));

        // tapping the radar starts the pairing; the two-second polls show the camera in channel 4
        page.findViewById(R.id.radarView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View fullTip = page.findViewById(R.id.tv_channel_full_tip);
        // Each check moves the looper one second, so the page's two-second status polls fire in a
        // few iterations until the full tip turns visible.
        CloudStarter.awaitMain(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return fullTip.getVisibility() == View.VISIBLE;
        });
        // One more short idle gives the tip a layout pass, so its height is measured and not zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(page.getString(R.string.tv_no_free_channel), ((TextView) fullTip).getText().toString());
        assertTrue("full tip height " + fullTip.getHeight(), fullTip.getHeight() > 0);
        assertEquals(View.GONE, page.findViewById(R.id.tv_matching_tip).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_time_out_tip).getVisibility());
        assertTrue(adapter.isSuccessed());
        assertEquals(page.getString(R.string.delete), channelText(channels, 3));
        // The key is the SN with the zero-based index "3" appended. TRUE for channel 4 shows the
        // pairing was recorded in the shared map.
        assertEquals(Boolean.TRUE, NvrChannelsInfoManager.mNvrChannelsInfo.get(nvr.getSn() + "3"));

        // all four channels taken: another tap is refused
        page.findViewById(R.id.radarView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With every channel taken, the tap yields only the no-free-channel toast and no pairing.
        assertEquals(page.getString(R.string.tv_no_free_channel), ShadowToast.getTextOfLatestToast());

        // the camera in channel 3 is moved: its change-channel word opens the dialog, a 48dp row picks channel 1
        ClickDebounce.reset();
        // The radar tap set the debounce flag, so the reset just before this click is what lets it
        // register. Row index 2 is the camera in channel 3.
        list(channels, 2).findViewById(R.id.tv_channel_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View row = dialog.findViewById(R.id.rl_channel0_lay);
        assertEquals(page.getString(R.string.set_channel_1_set), ((TextView) dialog.findViewById(R.id.tv_channel_0)).getText().toString());
        // The row must meet the minimum touch height.
        assertTrue("channel row height " + row.getHeight(), row.getHeight() >= 48);
        row.performClick();
        // Picking the row turns its label blue, which marks channel 1 as the selection.
        assertEquals(ContextCompat.getColor(page, R.color.style_blue_2_color), ((TextView) dialog.findViewById(R.id.tv_channel_0)).getCurrentTextColor());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // the NVR moves it: the next status poll lists the camera from channel 3 on channel 1
        CloudStarter.awaitMain(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Adapter index 0 is channel 1. The wait ends once a poll lists the moved camera
            // there.
            return "IPC2".equals(adapter.getData().get(0).getDevice());
        });

        // A back key press alone must finish the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
