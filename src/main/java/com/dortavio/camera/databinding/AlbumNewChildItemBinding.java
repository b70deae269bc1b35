/*
 * Binds the album_new_child_item layout, whose root must be a FrameLayout, to two ImageViews and
 * one RCImageView. Inflating and binding follow one path: inflate creates the tree unattached,
 * optionally adds it to a parent, then bind looks up all three ids and builds the instance only
 * when none is missing.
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
import com.dortavio.camera.widget.rc.RCImageView;

public final class AlbumNewChildItemBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots used by the other bindings here. getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final RCImageView imageview;

  private AlbumNewChildItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconSelect,
      @NonNull ImageView iconVideo, @NonNull RCImageView imageview) {
    this.rootView = rootView;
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
  public static AlbumNewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumNewChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so that the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.album_new_child_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumNewChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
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
      // findViewById is generic, so if the view with id imageview is not an RCImageView, this
      // assignment throws ClassCastException instead of yielding null.
      RCImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the root is any other class.
      return new AlbumNewChildItemBinding((FrameLayout) rootView, iconSelect, iconVideo, imageview);
    }
    // id is the first id that was not found, looked up in order icon_select, icon_video,
    // imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
