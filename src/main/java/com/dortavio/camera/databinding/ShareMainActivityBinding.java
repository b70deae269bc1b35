/*
 * Gives typed access to the share_main_activity layout: a RecyclerView, a SwipeRefreshLayout, two
 * LinearLayouts, a RelativeLayout and two TextViews under a LinearLayout root. The inflate
 * overloads create the tree and pass it to bind. bind resolves all seven children by id in a fixed
 * order and builds the binding only when each is found. Nested containers such as ll_users_list
 * are looked up from the root like the others, since findViewById searches the whole subtree.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyList;

  @NonNull
  public final LinearLayout inviteFamily;

  @NonNull
  public final TextView inviteFamilySucCountTip;

  @NonNull
  public final RelativeLayout llNoUsersLay;

  @NonNull
  public final LinearLayout llUsersList;

  @NonNull
  public final SwipeRefreshLayout shareMainSwipe;

  @NonNull
  public final TextView tvNoShareUserView;

  private ShareMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyList, @NonNull LinearLayout inviteFamily,
      @NonNull TextView inviteFamilySucCountTip, @NonNull RelativeLayout llNoUsersLay,
      @NonNull LinearLayout llUsersList, @NonNull SwipeRefreshLayout shareMainSwipe,
      @NonNull TextView tvNoShareUserView) {
    this.rootView = rootView;
    this.familyList = familyList;
    this.inviteFamily = inviteFamily;
    this.inviteFamilySucCountTip = inviteFamilySucCountTip;
    this.llNoUsersLay = llNoUsersLay;
    this.llUsersList = llUsersList;
    this.shareMainSwipe = shareMainSwipe;
    this.tvNoShareUserView = tvNoShareUserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.share_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // The order of checks decides the message. With family_list present and both
      // share_main_swipe and tv_no_share_user_view absent, the exception names share_main_swipe.
      id = R.id.family_list;
      RecyclerView familyList = rootView.findViewById(id);
      if (familyList == null) {
        break missingId;
      }

      id = R.id.invite_family;
      LinearLayout inviteFamily = rootView.findViewById(id);
      if (inviteFamily == null) {
        break missingId;
      }

      id = R.id.invite_family_suc_count_tip;
      TextView inviteFamilySucCountTip = rootView.findViewById(id);
      if (inviteFamilySucCountTip == null) {
        break missingId;
      }

      id = R.id.ll_no_users_lay;
      RelativeLayout llNoUsersLay = rootView.findViewById(id);
      if (llNoUsersLay == null) {
        break missingId;
      }

      id = R.id.ll_users_list;
      LinearLayout llUsersList = rootView.findViewById(id);
      if (llUsersList == null) {
        break missingId;
      }

      id = R.id.share_main_swipe;
      // The generic lookup casts to the AndroidX SwipeRefreshLayout, so another view type under
      // share_main_swipe throws ClassCastException.
      SwipeRefreshLayout shareMainSwipe = rootView.findViewById(id);
      if (shareMainSwipe == null) {
        break missingId;
      }

      id = R.id.tv_no_share_user_view;
      TextView tvNoShareUserView = rootView.findViewById(id);
      if (tvNoShareUserView == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the @NonNull fields; a root that is not a
      // LinearLayout fails this cast.
      return new ShareMainActivityBinding((LinearLayout) rootView, familyList, inviteFamily,
          inviteFamilySucCountTip, llNoUsersLay, llUsersList, shareMainSwipe, tvNoShareUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
