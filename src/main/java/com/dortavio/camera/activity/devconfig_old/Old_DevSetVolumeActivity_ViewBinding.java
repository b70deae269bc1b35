/*
 * Binds the five Old_DevSetVolumeActivity views to its fields and sends taps on the two
 * SettingItemSwitch views to target.onClick with the tapped view; unbind clears it all once and
 * throws if called again.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public class Old_DevSetVolumeActivity_ViewBinding implements Unbinder {
  private Old_DevSetVolumeActivity target;

  /**
   * This field and the next keep the two switch views so unbind can remove their listeners.
   */
  private View view2131298823;

  private View view2131298815;

  public Old_DevSetVolumeActivity_ViewBinding(Old_DevSetVolumeActivity target) {
    // Uses the window decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public Old_DevSetVolumeActivity_ViewBinding(final Old_DevSetVolumeActivity target, View source) {
    this.target = target;

    View view;
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'volumeSeekBar'", SeekBar.class);
    target.volumeIg = Utils.findRequiredViewAsType(source, R.id.volume_ig, "field 'volumeIg'", ImageView.class);
    target.volumeTv = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'volumeTv'", TextView.class);
    // Both switches share target.onClick, which picks its branch from the view's id.
    view = Utils.findRequiredView(source, R.id.sis_voice_reminder, "field 'sisVoiceReminder' and method 'onClick'");
    target.sisVoiceReminder = Utils.castView(view, R.id.sis_voice_reminder, "field 'sisVoiceReminder'", SettingItemSwitch.class);
    view2131298823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sis_dev_offline, "field 'sisDevOffline' and method 'onClick'");
    target.sisDevOffline = Utils.castView(view, R.id.sis_dev_offline, "field 'sisDevOffline'", SettingItemSwitch.class);
    view2131298815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Old_DevSetVolumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later use of these views in the activity see null rather than a
    // detached view.
    target.volumeSeekBar = null;
    target.volumeIg = null;
    target.volumeTv = null;
    target.sisVoiceReminder = null;
    target.sisDevOffline = null;

    // Listeners are cleared before the view references go, since each anonymous listener holds the
    // activity.
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
    view2131298815.setOnClickListener(null);
    view2131298815 = null;
  }
}
