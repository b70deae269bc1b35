/*
 * Wraps the window_delete_duration layout, a LinearLayout root with the TextViews tvDel and
 * tvPlayOff. bind does the lookups for both inflate overloads and throws a NullPointerException
 * naming the first id it cannot find under the root.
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

public final class WindowDeleteDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPlayOff;

  private WindowDeleteDurationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvPlayOff) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvPlayOff = tvPlayOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowDeleteDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller is responsible
    // for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowDeleteDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_delete_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowDeleteDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.tv_del is a single app-wide id, but findViewById searches only this root's subtree,
      // so it resolves to this layout's view.
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_play_off;
      TextView tvPlayOff = rootView.findViewById(id);
      if (tvPlayOff == null) {
        break missingId;
      }

      // Both views are known to be non-null here, matching the @NonNull fields.
      return new WindowDeleteDurationBinding((LinearLayout) rootView, tvDel, tvPlayOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
