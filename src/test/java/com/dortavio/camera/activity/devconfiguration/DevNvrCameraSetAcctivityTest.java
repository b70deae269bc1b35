package com.dortavio.camera.activity.devconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.fragment.NvrCameraSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/** NVR settings (G14): one page for the NVR and one per channel, a channel page opened once the NVR reports its camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevNvrCameraSetAcctivityTest {

    private static void waitOnMainLooper(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer from the device");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void channelPageShowsTheCameraTheNvrReports() throws Exception {
        DevicesBean nvr = new DevicesBean();
        nvr.setSn("RVNVR0001");
        nvr.setType(4);
        nvr.setChannels(4);
        nvr.setOnline(1);
        DevNvrCameraSetAcctivity activity = Robolectric.buildActivity(DevNvrCameraSetAcctivity.class,
                new Intent().putExtra("devicesBean", nvr)).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.nvr_msg_pager);
        assertEquals(5, pager.getAdapter().getCount());

        NvrCameraSetFragment channel0 = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NvrCameraSetFragment && f.getArguments().getInt("channelId") == 0) {
                channel0 = (NvrCameraSetFragment) f;
            }
        }
        assertNotNull("channel 1 page", channel0);
        View notExist = channel0.getView().findViewById(R.id.rl_DevNotExist);
        View present = channel0.getView().findViewById(R.id.ll_had_dev_lay);
        // the RemoteDevice reply (id 4004) marks the channel's camera present
        waitOnMainLooper(() -> notExist.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, present.getVisibility());
    }
}
