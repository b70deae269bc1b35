/*
 * Wraps the pop_up_window layout, which holds two image views, an EditTextPreIme and a
 * LinearLayout. inflate builds the tree and calls bind, which finds the four children in order.
 * The private constructor stores them in public final fields, and getRoot returns the top
 * RelativeLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.EditTextPreIme;
import com.dortavio.camera.R;

public final class PopUpWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelCom;

  @NonNull
  public final ImageView confirmCom;

  @NonNull
  public final EditTextPreIme editCom;

  @NonNull
  public final LinearLayout shareComment;

  private PopUpWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelCom,
      @NonNull ImageView confirmCom, @NonNull EditTextPreIme editCom,
      @NonNull LinearLayout shareComment) {
    this.rootView = rootView;
    this.cancelCom = cancelCom;
    this.confirmCom = confirmCom;
    this.editCom = editCom;
    this.shareComment = shareComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpWindowBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cancel_com;
      ImageView cancelCom = rootView.findViewById(id);
      if (cancelCom == null) {
        break missingId;
      }

      id = R.id.confirm_com;
      ImageView confirmCom = rootView.findViewById(id);
      if (confirmCom == null) {
        break missingId;
      }

      id = R.id.edit_com;
      // The assignment compiles because findViewById is generic, but a view with this ID that is
      // not an EditTextPreIme fails here with ClassCastException rather than reaching the
      // missing-view error.
      EditTextPreIme editCom = rootView.findViewById(id);
      if (editCom == null) {
        break missingId;
      }

      id = R.id.share_comment;
      LinearLayout shareComment = rootView.findViewById(id);
      if (shareComment == null) {
        break missingId;
      }

      // Order of arguments matches the constructor, not the lookups' failure order. A
      // non-RelativeLayout root throws ClassCastException at this cast.
      return new PopUpWindowBinding((RelativeLayout) rootView, cancelCom, confirmCom, editCom,
          shareComment);
    }
    // For example, a layout lacking edit_com reports that ID, and share_comment is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
