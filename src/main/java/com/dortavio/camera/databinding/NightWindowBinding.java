/*
 * Binds the night_window layout, whose RelativeLayout root holds three TextViews. The inflate
 * overloads produce the tree, and bind resolves the three children by ID, throwing with the
 * missing name if any lookup returns null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class NightWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNightAuto;

  @NonNull
  public final TextView tvNightOff;

  @NonNull
  public final TextView tvNightOn;

  private NightWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNightAuto,
      @NonNull TextView tvNightOff, @NonNull TextView tvNightOn) {
    this.rootView = rootView;
    this.tvNightAuto = tvNightAuto;
    this.tvNightOff = tvNightOff;
    this.tvNightOn = tvNightOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned value the new root. The parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.night_window, parent, false);
    if (attachToParent) {
      // Callers must not pass true together with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_night_auto;
      TextView tvNightAuto = rootView.findViewById(id);
      if (tvNightAuto == null) {
        break missingId;
      }

      id = R.id.tv_night_off;
      TextView tvNightOff = rootView.findViewById(id);
      if (tvNightOff == null) {
        break missingId;
      }

      // This is the last check: control reaches the constructor only when tv_night_auto,
      // tv_night_off and tv_night_on all resolve.
      id = R.id.tv_night_on;
      TextView tvNightOn = rootView.findViewById(id);
      if (tvNightOn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new NightWindowBinding((RelativeLayout) rootView, tvNightAuto, tvNightOff, tvNightOn);
    }
    // For a missing tv_night_off, id still holds that ID here, so the message ends with
    // id/tv_night_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
