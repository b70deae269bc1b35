/*
 * Binds the dlg_wait layout, whose LinearLayout root holds one TextView. inflate builds the tree
 * and calls bind, which returns a binding only when textView_dialog is found, so callers can set
 * its text directly.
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

public final class DlgWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDialog;

  private DlgWaitBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDialog) {
    this.rootView = rootView;
    this.textViewDialog = textViewDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWaitBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is textView_dialog; if it is absent, id still holds its value and
    // the exception names it.
    missingId: {
      id = R.id.textView_dialog;
      TextView textViewDialog = rootView.findViewById(id);
      if (textViewDialog == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DlgWaitBinding((LinearLayout) rootView, textViewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
