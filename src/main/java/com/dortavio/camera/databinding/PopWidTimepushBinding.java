/*
 * Binds the pop_wid_timepush layout: a RelativeLayout picker container, four LoopView pickers for
 * start and end hour and minute, and two text views. inflate builds the tree and passes it to
 * bind. bind checks the seven IDs in order and only then calls the private constructor, whose
 * public final fields are all non-null. getRoot returns the top LinearLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

public final class PopWidTimepushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerPicker;

  /**
   * Fields are declared end hour, start hour, start minute, then pickereEndMinut, and the
   * constructor and bind use that same order.
   */
  @NonNull
  public final LoopView pickerEndHour;

  @NonNull
  public final LoopView pickerStartHour;

  @NonNull
  public final LoopView pickerStartMinute;

  @NonNull
  public final LoopView pickereEndMinut;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private PopWidTimepushBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerEndHour,
      @NonNull LoopView pickerStartHour, @NonNull LoopView pickerStartMinute,
      @NonNull LoopView pickereEndMinut, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerEndHour = pickerEndHour;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMinute = pickerStartMinute;
    this.pickereEndMinut = pickereEndMinut;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWidTimepushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWidTimepushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, while attaching is left to the next step. That gives
    // the same returned root whether or not attachToParent is set, but it needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.pop_wid_timepush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWidTimepushBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container_picker;
      RelativeLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_end_hour;
      LoopView pickerEndHour = rootView.findViewById(id);
      if (pickerEndHour == null) {
        break missingId;
      }

      id = R.id.picker_start_hour;
      LoopView pickerStartHour = rootView.findViewById(id);
      if (pickerStartHour == null) {
        break missingId;
      }

      id = R.id.picker_start_minute;
      LoopView pickerStartMinute = rootView.findViewById(id);
      if (pickerStartMinute == null) {
        break missingId;
      }

      // The resource ID is pickere_end_minut exactly as spelled, so the layout must use that name
      // for the lookup to succeed.
      id = R.id.pickere_end_minut;
      LoopView pickereEndMinut = rootView.findViewById(id);
      if (pickereEndMinut == null) {
        break missingId;
      }

      // These two IDs are shared with other layouts; findViewById only searches this root's
      // subtree, so matches elsewhere don't count.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. A non-LinearLayout root fails this cast with
      // ClassCastException.
      return new PopWidTimepushBinding((LinearLayout) rootView, containerPicker, pickerEndHour,
          pickerStartHour, pickerStartMinute, pickereEndMinut, tvCancel, tvOk);
    }
    // For example, a missing picker_start_minute yields a message naming it, and
    // pickere_end_minut, tv_cancel and tv_ok are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
