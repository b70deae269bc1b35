/*
 * Gives typed access to the nineteen named views of the sdk_video_control layout. The LinearLayout
 * root contains playback buttons, time labels, a SeekBar, a loading ProgressBar, an ImageView
 * preview and a GLSurfaceView inside a FrameLayout. inflate builds the tree from the layout, and
 * bind resolves every child by id in one fixed sequence, throwing a NullPointerException that
 * names the first id not found. Nothing is resolved lazily: once bind returns, every field is
 * non-null and final. The binding only stores references; it sets no listeners and drives neither
 * playback nor the surface.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SdkVideoControlBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all nineteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeControl;

  @NonNull
  public final LinearLayout controllerLay;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final ImageView dyLogo;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView fromDev;

  @NonNull
  public final ImageView fromDown;

  /**
   * Looked up separately from glsvEventLay; bind does not check that one is nested inside the
   * other.
   */
  @NonNull
  public final FrameLayout glsvEventFlay;

  /**
   * The binding holds this GLSurfaceView but never calls its onPause or onResume. Any lifecycle
   * forwarding the surface needs is left to the code using this binding.
   */
  @NonNull
  public final GLSurfaceView glsvEventLay;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout playSidebar;

  @NonNull
  public final TextView playallTime;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final ImageView previewView;

  /**
   * Despite its name, this field is a SeekBar, a draggable subclass of ProgressBar; the
   * non-draggable ProgressBar is readyPlay.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ProgressBar readyPlay;

  @NonNull
  public final ImageView shrink;

  @NonNull
  public final ImageView startPlayBtn;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share a type,
   * such as the ImageView parameters, so a swap would still compile and put views into the wrong
   * fields.
   */
  private SdkVideoControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeControl,
      @NonNull LinearLayout controllerLay, @NonNull TextView downloadSpeed, @NonNull ImageView dyLogo,
      @NonNull ImageView expand, @NonNull TextView fromDev, @NonNull ImageView fromDown,
      @NonNull FrameLayout glsvEventFlay, @NonNull GLSurfaceView glsvEventLay,
      @NonNull ImageView pause, @NonNull ImageView play, @NonNull LinearLayout playSidebar,
      @NonNull TextView playallTime, @NonNull TextView playedTime, @NonNull ImageView previewView,
      @NonNull SeekBar progressBar, @NonNull ProgressBar readyPlay, @NonNull ImageView shrink,
      @NonNull ImageView startPlayBtn) {
    this.rootView = rootView;
    this.closeControl = closeControl;
    this.controllerLay = controllerLay;
    this.downloadSpeed = downloadSpeed;
    this.dyLogo = dyLogo;
    this.expand = expand;
    this.fromDev = fromDev;
    this.fromDown = fromDown;
    this.glsvEventFlay = glsvEventFlay;
    this.glsvEventLay = glsvEventLay;
    this.pause = pause;
    this.play = play;
    this.playSidebar = playSidebar;
    this.playallTime = playallTime;
    this.playedTime = playedTime;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.readyPlay = readyPlay;
    this.shrink = shrink;
    this.startPlayBtn = startPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then calls addView when attachToParent is true. parent supplies layout
   * parameters and must be non-null in that case.
   */
  @NonNull
  public static SdkVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the nineteen findViewById calls searches the tree under rootView, so call bind once
   * per inflated tree and keep the result rather than rebinding.
   */
  @NonNull
  public static SdkVideoControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_control;
      ImageView closeControl = rootView.findViewById(id);
      if (closeControl == null) {
        break missingId;
      }

      id = R.id.controller_lay;
      LinearLayout controllerLay = rootView.findViewById(id);
      if (controllerLay == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.dy_logo;
      ImageView dyLogo = rootView.findViewById(id);
      if (dyLogo == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.from_dev;
      TextView fromDev = rootView.findViewById(id);
      if (fromDev == null) {
        break missingId;
      }

      id = R.id.from_down;
      ImageView fromDown = rootView.findViewById(id);
      if (fromDown == null) {
        break missingId;
      }

      id = R.id.glsv_event_flay;
      FrameLayout glsvEventFlay = rootView.findViewById(id);
      if (glsvEventFlay == null) {
        break missingId;
      }

      // Only the first view carrying this id in the search order is taken; a duplicate id
      // elsewhere in the tree is ignored.
      id = R.id.glsv_event_lay;
      GLSurfaceView glsvEventLay = rootView.findViewById(id);
      if (glsvEventLay == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_sidebar;
      LinearLayout playSidebar = rootView.findViewById(id);
      if (playSidebar == null) {
        break missingId;
      }

      id = R.id.playall_time;
      TextView playallTime = rootView.findViewById(id);
      if (playallTime == null) {
        break missingId;
      }

      id = R.id.played_time;
      TextView playedTime = rootView.findViewById(id);
      if (playedTime == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ImageView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ready_play;
      ProgressBar readyPlay = rootView.findViewById(id);
      if (readyPlay == null) {
        break missingId;
      }

      id = R.id.shrink;
      ImageView shrink = rootView.findViewById(id);
      if (shrink == null) {
        break missingId;
      }

      id = R.id.start_play_btn;
      ImageView startPlayBtn = rootView.findViewById(id);
      if (startPlayBtn == null) {
        break missingId;
      }

      return new SdkVideoControlBinding((LinearLayout) rootView, closeControl, controllerLay,
          downloadSpeed, dyLogo, expand, fromDev, fromDown, glsvEventFlay, glsvEventLay, pause,
          play, playSidebar, playallTime, playedTime, previewView, progressBar, readyPlay, shrink,
          startPlayBtn);
    }
    // Example: if the first fifteen views are present but progress_bar is absent, id still equals
    // R.id.progress_bar and the message ends with its resource name. Later ids such as ready_play
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
