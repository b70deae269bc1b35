/*
 * A Robolectric test checks that the alarm tone picked for one device is the one that device ticks
 * when its page opens again, while a second device keeps the first tone. CloudStarter.pointApp
 * runs before each test. open waits until the page's three tone rows are bound, and marked reads
 * the name on the row whose tick is visible.
 */
package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;

/** Alarm tone (G5): the tone chosen for one device is the one that device marks when the page opens again; saving it says the settings were saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class SetAlarmToneVoiceActivityTest {

    @Before
    public void point() {
        CloudStarter.pointApp();
    }

    private static SetAlarmToneVoiceActivity open(String sn) throws Exception {
        DevicesBean device = new DevicesBean();
        device.setSn(sn);
        device.setOnline(1);
        SetAlarmToneVoiceActivity page = Robolectric.buildActivity(SetAlarmToneVoiceActivity.class,
                new Intent().putExtra("deviceBean", device)).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler);
        // The rows are bound after layout, so awaitMain runs the main looper until all three tone
        // rows exist before the page is used.
        CloudStarter.awaitMain(() -> list.getChildCount() == 3);
        return page;
    }

    /** The tone a page marks as chosen. */
    private static String marked(SetAlarmToneVoiceActivity page) {
        // Checks only the children bound at this moment, which are all three rows once open has
        // returned.
        RecyclerView list = page.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.iv_select).getVisibility() == View.VISIBLE) {
                return ((TextView) row.findViewById(R.id.tv_voice_name)).getText().toString();
            }
        }
        // Returns null when no row is ticked, so the assertion shows that no tone is marked rather
        // than a wrong name.
        return null;
    }

    @Test
    public void theChosenToneIsKeptByItsDevice() throws Exception {
        // nanoTime plus 1 keeps the two serials apart, and fresh serials each run mean neither
        // device has a saved tone.
        String first = "RVTONE" + System.nanoTime(), second = "RVTONE" + (System.nanoTime() + 1);
        SetAlarmToneVoiceActivity page = open(first);
        assertEquals("Alarm 1", marked(page));
        RecyclerView list = page.findViewById(R.id.recycler);
        View third = list.getChildAt(2);
        // The third row must have been laid out with a height before it is clicked.
        assertEquals(true, third.getHeight() > 0);
        third.performClick();
        // Picking a tone finishes the page. Waiting for that ensures the result Intent and the
        // toast are set before they are read.
        CloudStarter.awaitMain(page::isFinishing);
        assertEquals("Alarm 3", shadowOf(page).getResultIntent().getStringExtra("voiceName"));
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());

        assertEquals("Alarm 3", marked(open(first)));
        // The second device was never changed, so it still ticks the first tone.
        assertEquals("Alarm 1", marked(open(second)));
    }
}
