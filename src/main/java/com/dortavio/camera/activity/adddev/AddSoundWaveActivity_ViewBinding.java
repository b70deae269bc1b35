/*
 * Binds fourteen views of AddSoundWaveActivity into its fields, and sends clicks on the back
 * image, volume image and next button to its onClick(View); unbind reverses both. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of another class under it,
 * makes the constructor throw. The three clickable views are also kept here, so their listeners
 * can still be removed after the activity's fields are nulled.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public class AddSoundWaveActivity_ViewBinding implements Unbinder {
    private AddSoundWaveActivity target;

    /**
     * Kept only for unbind, which needs these views after the activity's own references are
     * cleared.
     */
    private View viewReceiveBack;
    private View viewIvVolume;
    private View viewNextOk;

    public AddSoundWaveActivity_ViewBinding(AddSoundWaveActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddSoundWaveActivity_ViewBinding(final AddSoundWaveActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a click listener use findRequiredView followed by
        // castView. Views that only need a field use findRequiredViewAsType in one step.
        view = Utils.findRequiredView(source, R.id.receive_back, "field 'receiveBack' and method 'onClick'");
        target.receiveBack = Utils.castView(view, R.id.receive_back, "field 'receiveBack'", ImageView.class);
        viewReceiveBack = view;
        // All three clickable views share target.onClick, so that method has to branch on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.receiveTitle = Utils.findRequiredViewAsType(source, R.id.receive_title, "field 'receiveTitle'", LinearLayout.class);
        target.receiveTop = Utils.findRequiredViewAsType(source, R.id.receive_top, "field 'receiveTop'", RelativeLayout.class);
        target.sendBefore = Utils.findRequiredViewAsType(source, R.id.send_before, "field 'sendBefore'", LinearLayout.class);
        target.sending = Utils.findRequiredViewAsType(source, R.id.sending, "field 'sending'", TextView.class);
        target.sendEnd = Utils.findRequiredViewAsType(source, R.id.send_end, "field 'sendEnd'", LinearLayout.class);
        target.connectTimes = Utils.findRequiredViewAsType(source, R.id.connect_times, "field 'connectTimes'", TextView.class);
        target.ivWhait = Utils.findRequiredViewAsType(source, R.id.iv_whait, "field 'ivWhait'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_volume, "field 'ivVolume' and method 'onClick'");
        target.ivVolume = Utils.castView(view, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
        viewIvVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_ok, "field 'nextOk' and method 'onClick'");
        target.nextOk = Utils.castView(view, R.id.next_ok, "field 'nextOk'", Button.class);
        viewNextOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", SaundProgressBar.class);
        target.addTipImg = Utils.findRequiredViewAsType(source, R.id.add_tip_img, "field 'addTipImg'", LinearLayout.class);
        target.tvApTip = Utils.findRequiredViewAsType(source, R.id.tv_ap_tip, "field 'tvApTip'", TextView.class);
        target.ivApTip = Utils.findRequiredViewAsType(source, R.id.iv_ap_tip, "field 'ivApTip'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddSoundWaveActivity target = this.target;
        // Throws on a second call, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiveBack = null;
        target.receiveTitle = null;
        target.receiveTop = null;
        target.sendBefore = null;
        target.sending = null;
        target.sendEnd = null;
        target.connectTimes = null;
        target.ivWhait = null;
        target.ivVolume = null;
        target.nextOk = null;
        target.pro = null;
        target.addTipImg = null;
        target.tvApTip = null;
        target.ivApTip = null;

        // Listeners are removed after the fields are nulled, using the views kept in this object.
        viewReceiveBack.setOnClickListener(null);
        viewReceiveBack = null;
        viewIvVolume.setOnClickListener(null);
        viewIvVolume = null;
        viewNextOk.setOnClickListener(null);
        viewNextOk = null;
    }
}
