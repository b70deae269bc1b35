/*
 * Connects the five views of DevSetSmartActivity's layout to its fields by id and casts each one
 * to the widget type the field expects, failing at bind time if any is missing. The one-argument
 * constructor searches the window's decor view, and unbind clears the fields and may run only
 * once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevSetSmartActivity_ViewBinding implements Unbinder {
    private DevSetSmartActivity target;

    public DevSetSmartActivity_ViewBinding(DevSetSmartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevSetSmartActivity_ViewBinding(DevSetSmartActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.sbSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_seekBar, "field 'sbSeekBar'", SeekBar.class);
        target.addSmartSetImg = Utils.findRequiredViewAsType(source, R.id.add_smart_set_img, "field 'addSmartSetImg'", ImageView.class);
        target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
        target.tvModerate = Utils.findRequiredViewAsType(source, R.id.tv_moderate, "field 'tvModerate'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    }

    @Override
    public void unbind() {
        DevSetSmartActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbSeekBar = null;
        target.addSmartSetImg = null;
        target.tvLow = null;
        target.tvModerate = null;
        target.tvHeight = null;
    }
}
