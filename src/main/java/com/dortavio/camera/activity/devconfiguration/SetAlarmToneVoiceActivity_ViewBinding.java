/*
 * Binds SetAlarmToneVoiceActivity's recycler field to the R.id.recycler view in the source, which
 * defaults to the window's decor view. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SetAlarmToneVoiceActivity_ViewBinding implements Unbinder {
  private SetAlarmToneVoiceActivity target;

  public SetAlarmToneVoiceActivity_ViewBinding(SetAlarmToneVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAlarmToneVoiceActivity_ViewBinding(SetAlarmToneVoiceActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id, or if that view is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetAlarmToneVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
