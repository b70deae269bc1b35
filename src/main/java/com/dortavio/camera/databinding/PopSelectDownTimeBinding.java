/*
 * Binds the pop_select_down_time layout to typed fields: a LinearLayout root, a RelativeLayout
 * container, two LoopView widgets and three TextViews. Either inflate overload inflates the layout
 * and passes its root to bind. bind resolves each child once and calls the private constructor
 * only when all six lookups succeed, so every public field is set once and never null.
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

public final class PopSelectDownTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerPicker;

  @NonNull
  public final LoopView pickerEndTime;

  @NonNull
  public final LoopView pickerStartTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private PopSelectDownTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerEndTime,
      @NonNull LoopView pickerStartTime, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerEndTime = pickerEndTime;
    this.pickerStartTime = pickerStartTime;
    this.tvCancel = tvCancel;
    this.tvCurrentTime = tvCurrentTime;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to the LinearLayout root.
    return rootView;
  }

  @NonNull
  public static PopSelectDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so XML layout params on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectDownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; passing parent still
    // lets the root's layout params be built for that container type.
    View root = inflater.inflate(R.layout.pop_select_down_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectDownTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // Breaking out of this block jumps past the return to the error path, carrying the failed ID
    // in id.
    missingId: {
      id = R.id.container_picker;
      RelativeLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_end_time;
      LoopView pickerEndTime = rootView.findViewById(id);
      if (pickerEndTime == null) {
        break missingId;
      }

      id = R.id.picker_start_time;
      LoopView pickerStartTime = rootView.findViewById(id);
      if (pickerStartTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast without a check; a non-LinearLayout root throws ClassCastException.
      return new PopSelectDownTimeBinding((LinearLayout) rootView, containerPicker, pickerEndTime,
          pickerStartTime, tvCancel, tvCurrentTime, tvOk);
    }
    // id is the last ID tried. For example, with the container and both pickers found but
    // tv_cancel missing, the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
