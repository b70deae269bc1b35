/*
 * Binds DevNvrCameraSetAcctivity's pager and tab layout fields to their views by id, using the
 * window's decor view as the root when given only the activity; unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public class DevNvrCameraSetAcctivity_ViewBinding implements Unbinder {
    private DevNvrCameraSetAcctivity target;

    public DevNvrCameraSetAcctivity_ViewBinding(DevNvrCameraSetAcctivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing from the layout or the view has another type.
     */
    public DevNvrCameraSetAcctivity_ViewBinding(DevNvrCameraSetAcctivity target, View source) {
        this.target = target;

        target.nvrMsgPager = Utils.findRequiredViewAsType(source, R.id.nvr_msg_pager, "field 'nvrMsgPager'", ViewPager.class);
        target.nvrMsgTablayout = Utils.findRequiredViewAsType(source, R.id.nvr_msg_tablayout, "field 'nvrMsgTablayout'", TabLayout.class);

    }

    @Override
    public void unbind() {
        DevNvrCameraSetAcctivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nvrMsgPager = null;
        target.nvrMsgTablayout = null;

    }
}
