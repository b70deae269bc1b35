/*
 * Binds attendance_sticky_item, a LinearLayout root holding a RectangleView, a RelativeLayout, an
 * ImageView and three TextViews that are found by id. inflate builds and optionally attaches the
 * tree, then bind resolves every id in order. bind either returns a binding with all six views
 * plus the root or throws a NullPointerException naming the first id it did not find. Each inflate
 * or bind call walks the tree again; only the resulting object keeps the found views.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.RectangleView;
import com.dortavio.camera.R;

public final class AttendanceStickyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RectangleView headImage;

  @NonNull
  public final RelativeLayout rlContentWrapper;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The field keeps the spelling of its id, tv_sticky_header_itme_view, as it stands.
   */
  @NonNull
  public final TextView tvStickyHeaderItmeView;

  @NonNull
  public final TextView tvTime;

  private AttendanceStickyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RectangleView headImage, @NonNull RelativeLayout rlContentWrapper,
      @NonNull ImageView timeIcon, @NonNull TextView tvName,
      @NonNull TextView tvStickyHeaderItmeView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.rlContentWrapper = rlContentWrapper;
    this.timeIcon = timeIcon;
    this.tvName = tvName;
    this.tvStickyHeaderItmeView = tvStickyHeaderItmeView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so it happens only when requested and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.attendance_sticky_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceStickyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves the block with id set to the lookup that failed, so the code after the
    // block can name it.
    missingId: {
      id = R.id.head_image;
      RectangleView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id= R.id.rl_content_wrapper;
      RelativeLayout rlContentWrapper = rootView.findViewById(id);
      if (rlContentWrapper == null) {
        break missingId;
      }

      id= R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      // If only tv_name is missing, id holds R.id.tv_name at the break, and the later ids,
      // tv_sticky_header_itme_view and tv_time, are never checked.
      id= R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id= R.id.tv_sticky_header_itme_view;
      TextView tvStickyHeaderItmeView = rootView.findViewById(id);
      if (tvStickyHeaderItmeView == null) {
        break missingId;
      }

      id= R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another class throws ClassCastException instead of
      // the missing-view error.
      return new AttendanceStickyItemBinding((LinearLayout) rootView, headImage, rlContentWrapper,
          timeIcon, tvName, tvStickyHeaderItmeView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
