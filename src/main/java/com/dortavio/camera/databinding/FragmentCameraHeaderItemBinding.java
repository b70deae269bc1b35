/*
 * Binds the two child views of a layout whose root is a RelativeLayout. Inflate builds the tree,
 * bind looks up the banner and then its close image by id, and the private constructor stores
 * them. A missing view stops bind with a NullPointerException naming the first absent id, so a
 * built instance always has both fields set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.xbanner.XBanner;

public final class FragmentCameraHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView bannerClose;

  private FragmentCameraHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull XBanner banner, @NonNull ImageView bannerClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerClose = bannerClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens below, so the view returned to bind
    // is the inflated root, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner;
      XBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_close;
      ImageView bannerClose = rootView.findViewById(id);
      if (bannerClose == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, not just some ancestor of
      // these two children.
      return new FragmentCameraHeaderItemBinding((RelativeLayout) rootView, banner, bannerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
