/*
 * Binds the my_share_fromfriend layout to a LinearLayout root and three children: an ImageView, a
 * RelativeLayout and a ListView. inflate creates the view tree and delegates to bind, which
 * resolves the children one by one. bind throws NullPointerException naming the first id it cannot
 * find, so a returned binding always has all fields set.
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

public final class MyShareFromfriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final RelativeLayout rlNofriendshare;

  @NonNull
  public final ListView shareListviewMain;

  private MyShareFromfriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoshare,
      @NonNull RelativeLayout rlNofriendshare, @NonNull ListView shareListviewMain) {
    this.rootView = rootView;
    this.ivNoshare = ivNoshare;
    this.rlNofriendshare = rlNofriendshare;
    this.shareListviewMain = shareListviewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareFromfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareFromfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_share_fromfriend, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it directly here
    // after inflating unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareFromfriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups use iv_noshare and share_listview_main, the same ids as the my_share binding,
    // but rl_nofriendshare in place of rl_noshare.
    missingId: {
      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
        break missingId;
      }

      id = R.id.rl_nofriendshare;
      RelativeLayout rlNofriendshare = rootView.findViewById(id);
      if (rlNofriendshare == null) {
        break missingId;
      }

      id = R.id.share_listview_main;
      ListView shareListviewMain = rootView.findViewById(id);
      if (shareListviewMain == null) {
        break missingId;
      }

      return new MyShareFromfriendBinding((LinearLayout) rootView, ivNoshare, rlNofriendshare,
          shareListviewMain);
    }
    // A null from findViewById means the id is absent from this subtree; the exception carries the
    // full resource name, such as package:id/rl_nofriendshare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
