/*
 * Binds item_nvr_channel, a RelativeLayout row with a channel-name label and a view_line divider.
 * The inflate overloads build the row and hand its root to bind. bind reuses the root as
 * rlChannelLay and looks up only the two children, throwing with the resource name of the first
 * missing id.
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

public final class ItemNvrChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlChannelLay;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final View viewLine;

  private ItemNvrChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChannelLay, @NonNull TextView tvChannelName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlChannelLay = rlChannelLay;
    this.tvChannelName = tvChannelName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nvr_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Assigned before any id is set, since the root needs no lookup; if the root is not a
      // RelativeLayout, this cast throws ClassCastException before the block can break.
      RelativeLayout rlChannelLay = (RelativeLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class carrying view_line satisfies the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemNvrChannelBinding((RelativeLayout) rootView, rlChannelLay, tvChannelName,
          viewLine);
    }
    // id can only be tv_channel_name or view_line here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
