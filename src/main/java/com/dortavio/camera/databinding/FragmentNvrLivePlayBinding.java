/*
 * Binds the fragment_nvr_live_play layout: inflate builds it and calls bind, which requires
 * line_view, line_view_right and vnr_play_view under a FrameLayout root and throws with the first
 * missing id's name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.NvrPlayView;
import com.dortavio.camera.R;

public final class FragmentNvrLivePlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewRight;

  @NonNull
  public final NvrPlayView vnrPlayView;

  private FragmentNvrLivePlayBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull View lineViewRight, @NonNull NvrPlayView vnrPlayView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.lineViewRight = lineViewRight;
    this.vnrPlayView = vnrPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNvrLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNvrLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind always gets the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nvr_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNvrLivePlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing view is reported; if line_view is absent, id stays R.id.line_view and
    // the other two are not searched.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_right;
      View lineViewRight = rootView.findViewById(id);
      if (lineViewRight == null) {
        break missingId;
      }

      id = R.id.vnr_play_view;
      NvrPlayView vnrPlayView = rootView.findViewById(id);
      if (vnrPlayView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException at
      // this cast.
      return new FragmentNvrLivePlayBinding((FrameLayout) rootView, lineView, lineViewRight,
          vnrPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
