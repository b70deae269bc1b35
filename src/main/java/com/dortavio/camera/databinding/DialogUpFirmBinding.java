/*
 * Inflates the dialog_up_firm layout, a LinearLayout with a title, a
 * CustomHorizontalProgresWithNum bar and a progress text view. bind stores these three children in
 * final fields. It throws naming the first of them that is missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.CustomHorizontalProgresWithNum;

public final class DialogUpFirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Holds the child found under R.id.tool_SeekBar; findViewById casts its result to this declared
   * type, so a different view class under that id fails with ClassCastException.
   */
  @NonNull
  public final CustomHorizontalProgresWithNum toolSeekBar;

  @NonNull
  public final TextView tvProgress;

  private DialogUpFirmBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull CustomHorizontalProgresWithNum toolSeekBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.toolSeekBar = toolSeekBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_up_firm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpFirmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, the error names the missing
    // child; a layout lacking only tv_progress fails after dialog_title and tool_SeekBar were both
    // found.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tool_SeekBar;
      CustomHorizontalProgresWithNum toolSeekBar = rootView.findViewById(id);
      if (toolSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogUpFirmBinding((LinearLayout) rootView, dialogTitle, toolSeekBar,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
