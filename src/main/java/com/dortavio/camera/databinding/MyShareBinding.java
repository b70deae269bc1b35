/*
 * Binds the my_share layout, exposing its LinearLayout root plus an ImageView, a RelativeLayout
 * and a ListView as non-null fields. Both inflate overloads funnel into bind, which looks the
 * three children up in a fixed order. It either builds the binding or stops at the first absent id
 * and reports it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final RelativeLayout rlNoshare;

  @NonNull
  public final ListView shareListviewMain;

  private MyShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoshare,
      @NonNull RelativeLayout rlNoshare, @NonNull ListView shareListviewMain) {
    this.rootView = rootView;
    this.ivNoshare = ivNoshare;
    this.rlNoshare = rlNoshare;
    this.shareListviewMain = shareListviewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to resolve against and
    // the view stays detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_noshare and share_listview_main are both missing, the break after the first lookup
    // fires first, so only iv_noshare is named.
    missingId: {
      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
        break missingId;
      }

      id = R.id.rl_noshare;
      RelativeLayout rlNoshare = rootView.findViewById(id);
      if (rlNoshare == null) {
        break missingId;
      }

      id = R.id.share_listview_main;
      ListView shareListviewMain = rootView.findViewById(id);
      if (shareListviewMain == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the layout's root is some other
      // type.
      return new MyShareBinding((LinearLayout) rootView, ivNoshare, rlNoshare, shareListviewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
