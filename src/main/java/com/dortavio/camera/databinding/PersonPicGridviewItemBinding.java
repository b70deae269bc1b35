/*
 * Binds the person_pic_gridview_item layout, whose FrameLayout root doubles as frameAlbumLay, plus
 * three ImageViews found beneath it. bind casts the root first, then looks up icon_select,
 * icon_video and imageview in order, and throws with the first missing name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class PersonPicGridviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as getRoot(), since bind stores the root under both fields.
   */
  @NonNull
  public final FrameLayout frameAlbumLay;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView imageview;

  private PersonPicGridviewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameAlbumLay, @NonNull ImageView iconSelect,
      @NonNull ImageView iconVideo, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.frameAlbumLay = frameAlbumLay;
    this.iconSelect = iconSelect;
    this.iconVideo = iconVideo;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPicGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPicGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root, which bind casts to FrameLayout; the parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.person_pic_gridview_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPicGridviewItemBinding bind(@NonNull View rootView) {
    // The root view itself is the frame_album_lay view.
    FrameLayout frameAlbumLay = (FrameLayout) rootView;

    // The FrameLayout cast above runs before any lookup, so a root of another type throws
    // ClassCastException ahead of every missing-ID check.
    int id;
    missingId: {
      id = R.id.icon_select;
      ImageView iconSelect = rootView.findViewById(id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = rootView.findViewById(id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Casting rootView again here yields the same FrameLayout already held in frameAlbumLay.
      return new PersonPicGridviewItemBinding((FrameLayout) rootView, frameAlbumLay, iconSelect,
          iconVideo, imageview);
    }
    // id reflects the lookup that broke the block: for example, icon_video when icon_select exists
    // but icon_video does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
