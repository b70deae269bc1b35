/*
 * Connects the activity's annotated view fields to views found under a root view and routes clicks
 * on the two switch items to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public class DevSetVolumeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DevSetVolumeActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View sisVoiceReminderView;
    private View sisDevOfflineView;

    public DevSetVolumeActivity_ViewBinding(DevSetVolumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevSetVolumeActivity_ViewBinding(final DevSetVolumeActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the layout or the view is not of the
        // expected type.
        target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'volumeSeekBar'", SeekBar.class);
        target.volumeIg = Utils.findRequiredViewAsType(source, R.id.volume_ig, "field 'volumeIg'", ImageView.class);
        target.volumeTv = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'volumeTv'", TextView.class);
        View view;
        // Looked up once, cast to the field type, stored for unbind, and given a listener; the
        // description string names both the field and the method for error messages.
        view = Utils.findRequiredView(source, R.id.sis_voice_reminder, "field 'sisVoiceReminder' and method 'onClick'");
        target.sisVoiceReminder = Utils.castView(view, R.id.sis_voice_reminder, "field 'sisVoiceReminder'", SettingItemSwitch.class);
        sisVoiceReminderView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sis_dev_offline, "field 'sisDevOffline' and method 'onClick'");
        target.sisDevOffline = Utils.castView(view, R.id.sis_dev_offline, "field 'sisDevOffline'", SettingItemSwitch.class);
        sisDevOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sbMicrophoneBar = Utils.findRequiredViewAsType(source, R.id.sb_microphone_bar, "field 'sbMicrophoneBar'", SeekBar.class);
        target.tvMicrophoneVolume = Utils.findRequiredViewAsType(source, R.id.tv_microphone_volume, "field 'tvMicrophoneVolume'", TextView.class);
        target.llMicrophoneLay = Utils.findRequiredViewAsType(source, R.id.ll_microphone_lay, "field 'llMicrophoneLay'", LinearLayout.class);
        target.ivMicrophoneBg = Utils.findRequiredViewAsType(source, R.id.iv_microphone_bg, "field 'ivMicrophoneBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        DevSetVolumeActivity target = this.target;
        // Guards against a second unbind by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.volumeSeekBar = null;
        target.volumeIg = null;
        target.volumeTv = null;
        target.sisVoiceReminder = null;
        target.sisDevOffline = null;
        target.sbMicrophoneBar = null;
        target.tvMicrophoneVolume = null;
        target.llMicrophoneLay = null;
        target.ivMicrophoneBg = null;

        // Removing the listeners stops clicks from reaching the activity after unbinding.
        sisVoiceReminderView.setOnClickListener(null);
        sisVoiceReminderView = null;
        sisDevOfflineView.setOnClickListener(null);
        sisDevOfflineView = null;
    }
}
