/*
 * Turns the view_voice_control layout into a holder of typed references: a ConstraintLayout root,
 * the microphone LinearLayout, two SeekBars and two TextViews. Callers either inflate a fresh copy
 * or pass an already inflated root to bind. bind resolves all five children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewVoiceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMicrophoneLay;

  @NonNull
  public final SeekBar sbMicrophoneBar;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvMicrophoneVolume;

  @NonNull
  public final TextView volumeTv;

  private ViewVoiceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMicrophoneLay, @NonNull SeekBar sbMicrophoneBar,
      @NonNull SeekBar sbVolume, @NonNull TextView tvMicrophoneVolume,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.llMicrophoneLay = llMicrophoneLay;
    this.sbMicrophoneBar = sbMicrophoneBar;
    this.sbVolume = sbVolume;
    this.tvMicrophoneVolume = tvMicrophoneVolume;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters for, so the root's
    // own layout_ attributes are not applied until it is added somewhere with fresh ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_voice_control, parent, false);
    // Attaching here, after inflating detached, keeps the inflated root as the value passed to
    // bind; letting the inflater attach would instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceControlBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below; for example, if both seek bars were absent, only
    // sb_microphone_bar is named, because its break leaves the block first.
    missingId: {
      id = R.id.ll_microphone_lay;
      LinearLayout llMicrophoneLay = rootView.findViewById(id);
      if (llMicrophoneLay == null) {
        break missingId;
      }

      id = R.id.sb_microphone_bar;
      SeekBar sbMicrophoneBar = rootView.findViewById(id);
      if (sbMicrophoneBar == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_microphone_volume;
      TextView tvMicrophoneVolume = rootView.findViewById(id);
      if (tvMicrophoneVolume == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = rootView.findViewById(id);
      if (volumeTv == null) {
        break missingId;
      }

      return new ViewVoiceControlBinding((ConstraintLayout) rootView, llMicrophoneLay,
          sbMicrophoneBar, sbVolume, tvMicrophoneVolume, volumeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
