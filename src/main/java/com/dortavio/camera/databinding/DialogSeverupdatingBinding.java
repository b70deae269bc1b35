/*
 * Inflates the dialog_severupdating layout, a RelativeLayout holding a text view and an image view
 * under the id btnContinueWait, and binds both children into final fields. bind checks
 * btnContinueWait first and then tvContent. It throws naming the first id it fails to find, so a
 * returned binding has both views.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogSeverupdatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnContinueWait;

  @NonNull
  public final TextView tvContent;

  private DialogSeverupdatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnContinueWait, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnContinueWait = btnContinueWait;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeverupdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeverupdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so the root gets matching layout parameters; the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_severupdating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeverupdatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinueWait;
      ImageView btnContinueWait = rootView.findViewById(id);
      if (btnContinueWait == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new DialogSeverupdatingBinding((RelativeLayout) rootView, btnContinueWait, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
