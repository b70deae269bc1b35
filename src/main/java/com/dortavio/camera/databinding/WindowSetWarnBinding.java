/*
 * Wraps the window_set_warn layout, a LinearLayout root with three TextViews: tvDel, tvPublicWarn
 * and tvResetName. inflate creates the view tree, and bind checks all three ids under the root,
 * throwing a NullPointerException that names the first one not found.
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

public final class WindowSetWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPublicWarn;

  @NonNull
  public final TextView tvResetName;

  private WindowSetWarnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvPublicWarn, @NonNull TextView tvResetName) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvPublicWarn = tvPublicWarn;
    this.tvResetName = tvResetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSetWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSetWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the attach below is the only
    // one.
    View root = inflater.inflate(R.layout.window_set_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSetWarnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_del, tv_public_warn, tv_reset_name; a missing tv_public_warn,
    // for example, skips the last lookup and is the id the message reports.
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_public_warn;
      TextView tvPublicWarn = rootView.findViewById(id);
      if (tvPublicWarn == null) {
        break missingId;
      }

      id = R.id.tv_reset_name;
      TextView tvResetName = rootView.findViewById(id);
      if (tvResetName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WindowSetWarnBinding((LinearLayout) rootView, tvDel, tvPublicWarn, tvResetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
