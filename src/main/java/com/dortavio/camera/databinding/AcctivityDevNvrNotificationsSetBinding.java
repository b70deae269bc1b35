/*
 * Binds the acctivity_dev_nvr_notifications_set layout to typed fields. inflate builds the view
 * tree and hands it to bind, which finds the ViewPager and then the TabLayout by id and returns an
 * instance only when both exist. The constructor is private, so instances come only from bind and
 * every field is non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortavio.camera.R;

public final class AcctivityDevNvrNotificationsSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager nvrMsgPager;

  @NonNull
  public final TabLayout nvrMsgTablayout;

  private AcctivityDevNvrNotificationsSetBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager nvrMsgPager, @NonNull TabLayout nvrMsgTablayout) {
    this.rootView = rootView;
    this.nvrMsgPager = nvrMsgPager;
    this.nvrMsgTablayout = nvrMsgTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcctivityDevNvrNotificationsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcctivityDevNvrNotificationsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but passes false so inflate returns
    // the layout's own root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.acctivity_dev_nvr_notifications_set, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcctivityDevNvrNotificationsSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nvr_msg_pager;
      ViewPager nvrMsgPager = rootView.findViewById(id);
      if (nvrMsgPager == null) {
        break missingId;
      }

      id = R.id.nvr_msg_tablayout;
      TabLayout nvrMsgTablayout = rootView.findViewById(id);
      if (nvrMsgTablayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcctivityDevNvrNotificationsSetBinding((LinearLayout) rootView, nvrMsgPager,
          nvrMsgTablayout);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // it names the tab layout when only the pager was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
