/*
 * Binds the activity_home layout: the FrameLayout root, also exposed as flP, plus a content frame
 * and a FragmentTabHost found beneath it. inflate builds the tree and hands it to bind. bind
 * throws a NullPointerException naming the first required id it cannot find.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final FrameLayout flP;

  @NonNull
  public final FragmentTabHost tabhost;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentPanel,
      @NonNull FrameLayout flP, @NonNull FragmentTabHost tabhost) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.flP = flP;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done afterwards through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentPanel;
      FrameLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      // flP is the root itself, so it needs no lookup and cannot be missing; flP and rootView are
      // the same object.
      FrameLayout flP = (FrameLayout) rootView;

      // The tab host uses the platform id android.R.id.tabhost, not an app id; if it is missing,
      // id holds that platform id for the message.
      id = android.R.id.tabhost;
      FragmentTabHost tabhost = rootView.findViewById(id);
      if (tabhost == null) {
        break missingId;
      }

      return new ActivityHomeBinding((FrameLayout) rootView, contentPanel, flP, tabhost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
