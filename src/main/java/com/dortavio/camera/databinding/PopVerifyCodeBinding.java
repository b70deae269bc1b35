/*
 * Binds the pop_verify_code layout, which holds a LinearLayout, four TextViews, an EditText, an
 * ImageView and a plain View. inflate creates the tree and hands it to bind. bind looks the eight
 * IDs up in a fixed order and stops at the first absent one. Only when all succeed does it call
 * the private constructor, so every public field is non-null once an instance exists; getRoot
 * returns the top RelativeLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PopVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLay;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final TextView okText;

  @NonNull
  public final View sLine;

  @NonNull
  public final TextView titleText;

  private PopVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLay,
      @NonNull TextView cancelText, @NonNull TextView changeImage, @NonNull EditText editCode,
      @NonNull ImageView imageCode, @NonNull TextView okText, @NonNull View sLine,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.cancelText = cancelText;
    this.changeImage = changeImage;
    this.editCode = editCode;
    this.imageCode = imageCode;
    this.okText = okText;
    this.sLine = sLine;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's top view. The parent, if any, is
    // used for layout params and, when attachToParent is true, for addView, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.pop_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVerifyCodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order: btn_lay, cancel_Text, change_image, edit_code, image_code,
      // ok_Text, s_line, title_text. Only the first missing one is ever reported.
      id = R.id.btn_lay;
      LinearLayout btnLay = rootView.findViewById(id);
      if (btnLay == null) {
        break missingId;
      }

      // The resource ID names keep their mixed case (cancel_Text, ok_Text), so they must match the
      // layout exactly.
      id = R.id.cancel_Text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.change_image;
      TextView changeImage = rootView.findViewById(id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.image_code;
      ImageView imageCode = rootView.findViewById(id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.ok_Text;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.s_line;
      // Declared as plain View, so whatever element carries s_line passes the lookup.
      View sLine = rootView.findViewById(id);
      if (sLine == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All eight views were found by this point. The cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PopVerifyCodeBinding((RelativeLayout) rootView, btnLay, cancelText, changeImage,
          editCode, imageCode, okText, sLine, titleText);
    }
    // For example, if image_code is absent, id holds R.id.image_code and ok_Text, s_line and
    // title_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
