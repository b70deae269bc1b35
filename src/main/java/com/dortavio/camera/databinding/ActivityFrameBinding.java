/*
 * Binds the activity_frame layout, whose FrameLayout root also serves as flMain, to a content
 * frame and a FragmentTabHost found beneath it. inflate builds the tree and passes it to bind.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentPanelFrame;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FragmentTabHost tabhost;

  private ActivityFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentPanelFrame, @NonNull FrameLayout flMain,
      @NonNull FragmentTabHost tabhost) {
    this.rootView = rootView;
    this.contentPanelFrame = contentPanelFrame;
    this.flMain = flMain;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when requested, addView attaches it afterwards, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameBinding bind(@NonNull View rootView) {
    int id;
    // A missing content frame breaks out with id still set to R.id.contentPanel_frame, and the tab
    // host is then never searched.
    missingId: {
      id = R.id.contentPanel_frame;
      FrameLayout contentPanelFrame = rootView.findViewById(id);
      if (contentPanelFrame == null) {
        break missingId;
      }

      // flMain is the root itself, so it needs no lookup and cannot be missing; flMain and
      // rootView refer to the same object.
      FrameLayout flMain = (FrameLayout) rootView;

      // The tab host carries the platform id android.R.id.tabhost rather than an app id, so it is
      // looked up under that id.
      id = android.R.id.tabhost;
      FragmentTabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      return new ActivityFrameBinding((FrameLayout) rootView, contentPanelFrame, flMain, tabhost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
