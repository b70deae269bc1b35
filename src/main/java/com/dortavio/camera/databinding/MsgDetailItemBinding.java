/*
 * Binds the msg_detail_item layout, a LinearLayout root whose fourteen required children are all
 * found by lookup in bind, none taken from the root. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks each child in a fixed order and throws with the first missing
 * ID's resource name; otherwise it returns a binding whose final fields all hold the found views.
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

public final class MsgDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView fromWhere;

  /**
   * A FrameLayout, while glsvEventLay below is the GLSurfaceView; the two names differ by one
   * letter and map to the separate IDs glsv_event_flay and glsv_event_lay.
   */
  @NonNull
  public final FrameLayout glsvEventFlay;

  @NonNull
  public final GLSurfaceView glsvEventLay;

  @NonNull
  public final TextView logTime;

  @NonNull
  public final ImageView maximumBtn;

  @NonNull
  public final LinearLayout playSidebar;

  @NonNull
  public final ImageView playStateBtn;

  @NonNull
  public final TextView playallTime;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final ImageView previewImg;

  /**
   * Declared as SeekBar, a ProgressBar subclass, so the view with ID progress_bar must be a
   * SeekBar or bind throws ClassCastException; readyPlay below is typed as a plain ProgressBar.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ProgressBar readyPlay;

  @NonNull
  public final ImageView startPlayBtn;

  /**
   * Five TextView and four ImageView parameters sit among these, so swapping two of the same type
   * in the call from bind compiles and silently wires the wrong views; keep that call in this
   * order.
   */
  private MsgDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadSpeed,
      @NonNull TextView fromWhere, @NonNull FrameLayout glsvEventFlay,
      @NonNull GLSurfaceView glsvEventLay, @NonNull TextView logTime, @NonNull ImageView maximumBtn,
      @NonNull LinearLayout playSidebar, @NonNull ImageView playStateBtn,
      @NonNull TextView playallTime, @NonNull TextView playedTime, @NonNull ImageView previewImg,
      @NonNull SeekBar progressBar, @NonNull ProgressBar readyPlay,
      @NonNull ImageView startPlayBtn) {
    this.rootView = rootView;
    this.downloadSpeed = downloadSpeed;
    this.fromWhere = fromWhere;
    this.glsvEventFlay = glsvEventFlay;
    this.glsvEventLay = glsvEventLay;
    this.logTime = logTime;
    this.maximumBtn = maximumBtn;
    this.playSidebar = playSidebar;
    this.playStateBtn = playStateBtn;
    this.playallTime = playallTime;
    this.playedTime = playedTime;
    this.previewImg = previewImg;
    this.progressBar = progressBar;
    this.readyPlay = readyPlay;
    this.startPlayBtn = startPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.msg_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out at once, so with both played_time and ready_play absent the exception
    // names played_time because it is checked first.
    missingId: {
      TextView downloadSpeed = rootView.findViewById(R.id.download_speed);
      if (downloadSpeed == null) {
        id = R.id.download_speed;
        break missingId;
      }
      TextView fromWhere = rootView.findViewById(R.id.from_where);
      if (fromWhere == null) {
        id = R.id.from_where;
        break missingId;
      }
      FrameLayout glsvEventFlay = rootView.findViewById(R.id.glsv_event_flay);
      if (glsvEventFlay == null) {
        id = R.id.glsv_event_flay;
        break missingId;
      }
      GLSurfaceView glsvEventLay = rootView.findViewById(R.id.glsv_event_lay);
      if (glsvEventLay == null) {
        id = R.id.glsv_event_lay;
        break missingId;
      }
      TextView logTime = rootView.findViewById(R.id.log_time);
      if (logTime == null) {
        id = R.id.log_time;
        break missingId;
      }
      ImageView maximumBtn = rootView.findViewById(R.id.maximum_btn);
      if (maximumBtn == null) {
        id = R.id.maximum_btn;
        break missingId;
      }
      LinearLayout playSidebar = rootView.findViewById(R.id.play_sidebar);
      if (playSidebar == null) {
        id = R.id.play_sidebar;
        break missingId;
      }
      ImageView playStateBtn = rootView.findViewById(R.id.play_state_btn);
      if (playStateBtn == null) {
        id = R.id.play_state_btn;
        break missingId;
      }
      TextView playallTime = rootView.findViewById(R.id.playall_time);
      if (playallTime == null) {
        id = R.id.playall_time;
        break missingId;
      }
      TextView playedTime = rootView.findViewById(R.id.played_time);
      if (playedTime == null) {
        id = R.id.played_time;
        break missingId;
      }
      ImageView previewImg = rootView.findViewById(R.id.preview_img);
      if (previewImg == null) {
        id = R.id.preview_img;
        break missingId;
      }
      SeekBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      ProgressBar readyPlay = rootView.findViewById(R.id.ready_play);
      if (readyPlay == null) {
        id = R.id.ready_play;
        break missingId;
      }
      ImageView startPlayBtn = rootView.findViewById(R.id.start_play_btn);
      if (startPlayBtn == null) {
        id = R.id.start_play_btn;
        break missingId;
      }
      // The root cast is the only unchecked step and throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new MsgDetailItemBinding((LinearLayout) rootView, downloadSpeed, fromWhere,
          glsvEventFlay, glsvEventLay, logTime, maximumBtn, playSidebar, playStateBtn, playallTime,
          playedTime, previewImg, progressBar, readyPlay, startPlayBtn);
    }
    // id is always set here, since every break assigns it first; getResourceName gives the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
