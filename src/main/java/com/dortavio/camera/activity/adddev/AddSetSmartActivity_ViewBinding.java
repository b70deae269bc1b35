/*
 * Binds the seek bar, preview image, tip text and go button of AddSetSmartActivity into its
 * fields, and sends go-button clicks to its onClick. Unbind clears those fields and removes that
 * listener.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddSetSmartActivity_ViewBinding implements Unbinder {
    private AddSetSmartActivity target;

    private View viewSmartGo;

    public AddSetSmartActivity_ViewBinding(AddSetSmartActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddSetSmartActivity_ViewBinding(final AddSetSmartActivity target, View source) {
        this.target = target;

        View view;
        target.sbSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_seekBar, "field 'sbSeekBar'", SeekBar.class);
        target.addSmartSetImg = Utils.findRequiredViewAsType(source, R.id.add_smart_set_img, "field 'addSmartSetImg'", ImageView.class);
        target.smartTip = Utils.findRequiredViewAsType(source, R.id.smart_tip, "field 'smartTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.smart_go, "field 'smartGo' and method 'onClick'");
        target.smartGo = Utils.castView(view, R.id.smart_go, "field 'smartGo'", Button.class);
        viewSmartGo = view;
        // Uses ButterKnife's debouncing listener, which drops a repeated click that arrives before
        // the previous one has been handled; this comes on top of the activity's own isFastClick
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddSetSmartActivity target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbSeekBar = null;
        target.addSmartSetImg = null;
        target.smartTip = null;
        target.smartGo = null;

        viewSmartGo.setOnClickListener(null);
        viewSmartGo = null;
    }
}
