/*
 * Inflates and binds the dialog_unbindev layout, a LinearLayout with negative and positive buttons
 * and three text views. inflate creates the tree and bind gathers the children into final fields.
 * bind throws a NullPointerException naming the first required id not found, so a returned binding
 * holds all six views non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogUnbindevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView wifiContent;

  @NonNull
  public final TextView wifiTip;

  @NonNull
  public final TextView wifiTitle;

  private DialogUnbindevBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull LinearLayout lLayoutBg, @NonNull TextView wifiContent,
      @NonNull TextView wifiTip, @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.lLayoutBg = lLayoutBg;
    this.wifiContent = wifiContent;
    this.wifiTip = wifiTip;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbindev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindevBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_neg, btn_pos, wifi_content, wifi_tip, then wifi_title, with id set before
    // each, so if wifi_tip and btn_pos were both absent the error would name btn_pos.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.wifi_content;
      TextView wifiContent = rootView.findViewById(id);
      if (wifiContent == null) {
        break missingId;
      }

      id = R.id.wifi_tip;
      TextView wifiTip = rootView.findViewById(id);
      if (wifiTip == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      TextView wifiTitle = rootView.findViewById(id);
      if (wifiTitle == null) {
        break missingId;
      }

      return new DialogUnbindevBinding((LinearLayout) rootView, btnNeg, btnPos, lLayoutBg,
          wifiContent, wifiTip, wifiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
