/*
 * Wraps the fragment_album_view layout. The inflate methods build the hierarchy and pass it to
 * bind, which finds a PhotoView and a JZVideoPlayerStandard by id and stores both, with the
 * RelativeLayout root, in an immutable holder. If either id is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.preview.PhotoView;
import com.dortavio.camera.R;

public final class FragmentAlbumViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhotoView;

  @NonNull
  public final JZVideoPlayerStandard jcVideoplayer;

  private FragmentAlbumViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivPhotoView,
      @NonNull JZVideoPlayerStandard jcVideoplayer) {
    this.rootView = rootView;
    this.ivPhotoView = ivPhotoView;
    this.jcVideoplayer = jcVideoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added afterwards, so the view bound is the inflated
    // root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The photo view is checked first, so when both ids are missing the message names
      // iv_photo_view.
      id = R.id.iv_photo_view;
      PhotoView ivPhotoView = rootView.findViewById(id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.jc_videoplayer;
      JZVideoPlayerStandard jcVideoplayer = rootView.findViewById(id);
      if (jcVideoplayer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here.
      return new FragmentAlbumViewBinding((RelativeLayout) rootView, ivPhotoView, jcVideoplayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
