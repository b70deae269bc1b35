/*
 * Wraps the dialog_backlight layout with its RelativeLayout root and nine child views: two
 * LinearLayouts, three ImageViews and four TextViews. inflate builds the tree, and bind resolves
 * each child by ID in a fixed order, constructing the object only when all nine are found. The
 * first absent ID is reported by resource name in a NullPointerException, so every public field is
 * non-null once a binding exists.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogBacklightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogDown;

  @NonNull
  public final ImageView dialogExit;

  @NonNull
  public final ImageView dialogImgDown;

  @NonNull
  public final ImageView dialogImgTop;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTop;

  @NonNull
  public final TextView dialogTro;

  @NonNull
  public final TextView dialogTxtDown;

  @NonNull
  public final TextView dialogTxtTop;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private DialogBacklightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogDown, @NonNull ImageView dialogExit,
      @NonNull ImageView dialogImgDown, @NonNull ImageView dialogImgTop,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTop, @NonNull TextView dialogTro,
      @NonNull TextView dialogTxtDown, @NonNull TextView dialogTxtTop) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBacklightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root
    // wherever the dialog content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBacklightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root; a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.dialog_backlight, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBacklightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    // The success path returns inside this block, so falling out of it only happens through a
    // break with id set to the missing view.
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

      // The RelativeLayout cast runs only after all nine lookups pass, so a root of another type
      // throws ClassCastException here.
      return new DialogBacklightBinding((RelativeLayout) rootView, dialogDown, dialogExit,
          dialogImgDown, dialogImgTop, dialogTitle, dialogTop, dialogTro, dialogTxtDown,
          dialogTxtTop);
    }
    // For example, if dialog_down and dialog_exit are found but dialog_img_down is not, id holds
    // R.id.dialog_img_down and the message ends with its full package:id/dialog_img_down name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
