/*
 * Wraps an inflated player control layout whose root is itself the PlayerControlView, so getRoot
 * and controlView return the same object. Both inflate paths go through bind, which looks up no
 * children and only checks and casts the root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dortavio.camera.R;

import java.util.Objects;

public final class LayoutExoPlayerContorllerViewBinding implements ViewBinding {
  @NonNull
  private final PlayerControlView rootView;

  @NonNull
  public final PlayerControlView controlView;

  private LayoutExoPlayerContorllerViewBinding(@NonNull PlayerControlView rootView,
      @NonNull PlayerControlView controlView) {
    this.rootView = rootView;
    this.controlView = controlView;
  }

  @Override
  @NonNull
  public PlayerControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exo_player_contorller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoPlayerContorllerViewBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException labelled "rootView", instead of later at the cast
    // or in the constructor.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException for any other view type. Both fields then refer to this
    // one object.
    PlayerControlView controlView = (PlayerControlView) rootView;
    return new LayoutExoPlayerContorllerViewBinding((PlayerControlView) rootView, controlView);
  }
}
