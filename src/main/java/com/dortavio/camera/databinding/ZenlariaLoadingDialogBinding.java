/*
 * Binds the zenlaria_loading_dialog layout, exposing its LinearLayout root, an ImageView and a
 * TextView. bind takes the root itself as dialogView, then looks up img and tipTextView in that
 * order, stopping at the first absent one and throwing with its resource name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ZenlariaLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tipTextView;

  private ZenlariaLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView img, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.img = img;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaLoadingDialogBinding bind(@NonNull View rootView) {
    // dialogView is the root view cast to LinearLayout, not a child found by ID, so dialogView and
    // getRoot return the same object; the cast also runs before any lookup, so a root of another
    // type fails before missing children are reported.
    LinearLayout dialog_view = (LinearLayout) rootView;

    String missingId;
    missingId: {
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        missingId = rootView.getResources().getResourceName(R.id.img);
        break missingId;
      }
      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.tipTextView);
        break missingId;
      }
      // Reached only when both lookups succeed; the root is cast again for the rootView field.
      return new ZenlariaLoadingDialogBinding((LinearLayout) rootView, dialog_view, img, tipTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
