/*
 * Binds the sl_exit_add_dialog layout, rooted in a LinearLayout, to two buttons, a line image, a
 * title text and the root itself. inflate builds the views and hands the root to bind. bind checks
 * four child IDs in order and builds the binding through the private constructor, or throws naming
 * the first ID not found. The root is passed twice: once as the private rootView and once as the
 * public lLayoutBg.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SlExitAddDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueWait;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView imgLine;

  /**
   * Refers to the same object as rootView, so changes made through lLayoutBg affect the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checks.
   */
  private SlExitAddDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinueWait,
      @NonNull Button btnExit, @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinueWait = btnContinueWait;
    this.btnExit = btnExit;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlExitAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlExitAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the dialog's root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sl_exit_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlExitAddDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed findViewById breaks out of this block with id naming the failed view. Later
    // lookups are skipped.
    missingId: {
      id = R.id.btnContinueWait;
      Button btnContinueWait = (Button) rootView.findViewById(id);
      if (btnContinueWait == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = (Button) rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = (ImageView) rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // The root layout itself is the background layout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The root assignment above performs no lookup and leaves id unchanged. A failure here
      // therefore still reports tvTitle correctly.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the top element to be a
      // LinearLayout.
      return new SlExitAddDialogBinding((LinearLayout) rootView, btnContinueWait, btnExit, imgLine,
          lLayoutBg, tvTitle);
    }
    // id holds the first ID that was not found. getResourceName gives its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
