/*
 * Inflates the dialog_custom layout and binds its two linear layouts, three image views and three
 * text views under a RelativeLayout root. Either inflate overload leads into bind, which resolves
 * each id in a fixed order and passes the results to the private constructor. Holding the views in
 * final public fields lets callers reach them without further lookups. Any absent id aborts bind
 * with a NullPointerException naming it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogCustomBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout dialogDown;

  public final ImageView dialogExit;

  public final ImageView dialogImgDown;

  public final ImageView dialogImgTop;

  public final TextView dialogTitle;

  public final LinearLayout dialogTop;

  public final TextView dialogTxtDown;

  public final TextView dialogTxtTop;

  private DialogCustomBinding(RelativeLayout rootView, LinearLayout dialogDown,
      ImageView dialogExit, ImageView dialogImgDown, ImageView dialogImgTop, TextView dialogTitle,
      LinearLayout dialogTop, TextView dialogTxtDown, TextView dialogTxtTop) {
    this.rootView = rootView;
    this.dialogDown = dialogDown;
    this.dialogExit = dialogExit;
    this.dialogImgDown = dialogImgDown;
    this.dialogImgTop = dialogImgTop;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
    this.dialogTxtDown = dialogTxtDown;
    this.dialogTxtTop = dialogTxtTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root and uses parent only for
    // layout parameters; the addView below attaches it on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialog_down;
      LinearLayout dialogDown = rootView.findViewById(id);
      if (dialogDown == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      ImageView dialogExit = rootView.findViewById(id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.dialog_img_down;
      ImageView dialogImgDown = rootView.findViewById(id);
      if (dialogImgDown == null) {
        break missingId;
      }

      id = R.id.dialog_img_top;
      ImageView dialogImgTop = rootView.findViewById(id);
      if (dialogImgTop == null) {
        break missingId;
      }

      // Example: with dialog_title absent, the four lookups before it succeed, id holds
      // R.id.dialog_title, and the block is left so the exception names dialog_title.
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      LinearLayout dialogTop = rootView.findViewById(id);
      if (dialogTop == null) {
        break missingId;
      }

      id = R.id.dialog_txt_down;
      TextView dialogTxtDown = rootView.findViewById(id);
      if (dialogTxtDown == null) {
        break missingId;
      }

      id = R.id.dialog_txt_top;
      TextView dialogTxtTop = rootView.findViewById(id);
      if (dialogTxtTop == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; casting the root means bind on a view that is
      // not a RelativeLayout throws ClassCastException.
      return new DialogCustomBinding((RelativeLayout) rootView, dialogDown, dialogExit,
          dialogImgDown, dialogImgTop, dialogTitle, dialogTop, dialogTxtDown, dialogTxtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
