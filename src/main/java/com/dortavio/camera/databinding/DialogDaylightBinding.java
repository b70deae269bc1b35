/*
 * Inflates the dialog_daylight layout and binds its two linear layouts, three image views and four
 * text views under a RelativeLayout root; the ids are those of DialogCustomBinding plus
 * dialog_tro. Both inflate overloads end in bind, which resolves each id in order. It builds the
 * binding through the private constructor only when all are present, and otherwise throws a
 * NullPointerException that names the first absent id.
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

public final class DialogDaylightBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout dialogDown;

  public final ImageView dialogExit;

  public final ImageView dialogImgDown;

  public final ImageView dialogImgTop;

  public final TextView dialogTitle;

  public final LinearLayout dialogTop;

  public final TextView dialogTro;

  public final TextView dialogTxtDown;

  public final TextView dialogTxtTop;

  private DialogDaylightBinding(RelativeLayout rootView, LinearLayout dialogDown,
      ImageView dialogExit, ImageView dialogImgDown, ImageView dialogImgTop, TextView dialogTitle,
      LinearLayout dialogTop, TextView dialogTro, TextView dialogTxtDown, TextView dialogTxtTop) {
    this.rootView = rootView;
    this.dialogDown = dialogDown;
    this.dialogExit = dialogExit;
    this.dialogImgDown = dialogImgDown;
    this.dialogImgTop = dialogImgTop;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
    this.dialogTro = dialogTro;
    this.dialogTxtDown = dialogTxtDown;
    this.dialogTxtTop = dialogTxtTop;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no container layout parameters.
   */
  public static DialogDaylightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDaylightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps the returned view this layout's root, which is what
    // bind must receive; attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daylight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDaylightBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialog_down;
      LinearLayout dialogDown = rootView.findViewById(id);
      if (dialogDown == null) {
        break missingId;
      }

      id = R.id.dialog_exit;
      // findViewById casts its result to ImageView, so a view with this id but of another class
      // throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.dialog_tro;
      // If dialog_tro is absent, the six earlier lookups succeed, id holds R.id.dialog_tro, and
      // leaving the block sends that id to getResourceName.
      TextView dialogTro = rootView.findViewById(id);
      if (dialogTro == null) {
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

      // The root is cast to RelativeLayout; a root of another type fails here, after all child
      // lookups have already passed.
      return new DialogDaylightBinding((RelativeLayout) rootView, dialogDown, dialogExit,
          dialogImgDown, dialogImgTop, dialogTitle, dialogTop, dialogTro, dialogTxtDown,
          dialogTxtTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
