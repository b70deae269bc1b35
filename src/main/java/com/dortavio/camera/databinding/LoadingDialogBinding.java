/*
 * Binds a loading dialog layout made of a loading indicator view and a tip text view under a
 * LinearLayout root. The root is also exposed as dialogView, so getRoot and dialogView are the
 * same object. bind looks up av_load, casts the root, then looks up tipTextView. The first absent
 * ID is reported in a NullPointerException.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoad;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoad, @NonNull LinearLayout dialogView,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.avLoad = avLoad;
    this.dialogView = dialogView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_load;
      // The indicator view type comes from an imported library. Only its presence under av_load is
      // checked here.
      AVLoadingIndicatorView avLoad = rootView.findViewById(id);
      if (avLoad == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException before tipTextView is ever checked, even if that view is also missing.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      // rootView and dialogView refer to the same object.
      return new LoadingDialogBinding((LinearLayout) rootView, avLoad, dialogView, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
