/*
 * Binds the item_center_text_view layout, a RelativeLayout root with one TextView exposed as
 * tvTitleTime. inflate creates the tree, adds it to parent if asked, and hands the root to bind.
 * bind fails with NullPointerException naming tv_title_time if that view is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemCenterTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitleTime;

  private ItemCenterTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_text_view, parent, false);
    if (attachToParent) {
      // parent is expected to be non-null on this path, because addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_title_time;
      TextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // Both the lookup and the cast must succeed. A root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ItemCenterTextViewBinding((RelativeLayout) rootView, tvTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
