/*
 * Wraps the window_delete_sys_msg layout, a LinearLayout root with a single TextView, tvDel. Both
 * inflate overloads go through bind, which throws a NullPointerException if tv_del cannot be found
 * beneath the root.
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

public final class WindowDeleteSysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  private WindowDeleteSysMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDeleteSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDeleteSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_delete_sys_msg, parent, false);
    if (attachToParent) {
      // Because inflation passed false for attaching, the root is added here exactly once; passing
      // true with a null parent throws a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDeleteSysMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a LinearLayout.
      return new WindowDeleteSysMsgBinding((LinearLayout) rootView, tvDel);
    }
    // With only one lookup, id can only be R.id.tv_del at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
