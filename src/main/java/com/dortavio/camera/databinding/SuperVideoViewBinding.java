/*
 * Wraps the super_video_view layout and exposes its root, a VideoMediaController, a TextureView
 * and three containers as final fields. Instances come only from inflate or bind. bind resolves
 * four children by id and treats the root itself as the inner container, so a successful bind
 * leaves every field non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.media.VideoMediaController;

public final class SuperVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoMediaController controller;

  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final FrameLayout videoCloseView;

  @NonNull
  public final RelativeLayout videoInnerContainer;

  @NonNull
  public final TextureView videoView;

  private SuperVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoMediaController controller, @NonNull FrameLayout progressbar,
      @NonNull FrameLayout videoCloseView, @NonNull RelativeLayout videoInnerContainer,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.controller = controller;
    this.progressbar = progressbar;
    this.videoCloseView = videoCloseView;
    this.videoInnerContainer = videoInnerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. The view is added to it afterwards only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static SuperVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.super_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Returning inside the block is the only success path; any break falls through to the name
    // lookup and the throw below.
    missingId: {
      id = R.id.controller;
      VideoMediaController controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.progressbar;
      FrameLayout progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.video_close_view;
      FrameLayout videoCloseView = rootView.findViewById(id);
      if (videoCloseView == null) {
        break missingId;
      }

      // The inner container is not looked up by id. It is the root itself cast to RelativeLayout,
      // so videoInnerContainer and getRoot() return the same object, and a missing-id error can
      // never name it.
      RelativeLayout videoInnerContainer = (RelativeLayout) rootView;

      id = R.id.video_view;
      TextureView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new SuperVideoViewBinding((RelativeLayout) rootView, controller, progressbar,
          videoCloseView, videoInnerContainer, videoView);
    }
    // id still holds the last id tried. For example, it holds video_view when controller,
    // progressbar and video_close_view were found but the TextureView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
