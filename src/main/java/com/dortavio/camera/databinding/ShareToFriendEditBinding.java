/*
 * Collects the views of one share_to_friend_edit tree: a LinearLayout root with six ImageViews,
 * two TextViews, two EditTexts and a FrameLayout, each stored as a public final field. Both
 * inflate overloads create the tree and hand it to bind, and bind also accepts a root inflated
 * elsewhere. bind resolves the eleven children in a fixed order and builds the holder only when
 * all are present. Otherwise it throws with the name of the first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Fields point at the live views of the tree, so any change made through them shows on screen.
 */
public final class ShareToFriendEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView friendsEditBack;

  @NonNull
  public final TextView shareFriendEditSave;

  @NonNull
  public final EditText shareFriendMemo;

  @NonNull
  public final ImageView shareFriendRightsCloudRecord;

  @NonNull
  public final ImageView shareFriendRightsPushMsg;

  @NonNull
  public final ImageView shareFriendRightsRealplayer;

  @NonNull
  public final ImageView shareFriendRightsRecord;

  @NonNull
  public final ImageView shareFriendRightsTalking;

  @NonNull
  public final TextView shareFriendTitle;

  @NonNull
  public final EditText shareFriendUserName;

  @NonNull
  public final FrameLayout shareWidthFriendsEditTitle;

  /**
   * Private so that only bind, after checking all eleven lookups, can create an instance.
   */
  private ShareToFriendEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friendsEditBack, @NonNull TextView shareFriendEditSave,
      @NonNull EditText shareFriendMemo, @NonNull ImageView shareFriendRightsCloudRecord,
      @NonNull ImageView shareFriendRightsPushMsg, @NonNull ImageView shareFriendRightsRealplayer,
      @NonNull ImageView shareFriendRightsRecord, @NonNull ImageView shareFriendRightsTalking,
      @NonNull TextView shareFriendTitle, @NonNull EditText shareFriendUserName,
      @NonNull FrameLayout shareWidthFriendsEditTitle) {
    this.rootView = rootView;
    this.friendsEditBack = friendsEditBack;
    this.shareFriendEditSave = shareFriendEditSave;
    this.shareFriendMemo = shareFriendMemo;
    this.shareFriendRightsCloudRecord = shareFriendRightsCloudRecord;
    this.shareFriendRightsPushMsg = shareFriendRightsPushMsg;
    this.shareFriendRightsRealplayer = shareFriendRightsRealplayer;
    this.shareFriendRightsRecord = shareFriendRightsRecord;
    this.shareFriendRightsTalking = shareFriendRightsTalking;
    this.shareFriendTitle = shareFriendTitle;
    this.shareFriendUserName = shareFriendUserName;
    this.shareWidthFriendsEditTitle = shareWidthFriendsEditTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToFriendEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached tree whose root has no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToFriendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, though the parent is still used to derive layout
    // parameters; the flag below does the attaching.
    View root = inflater.inflate(R.layout.share_to_friend_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToFriendEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either stores its view or breaks to the error path, leaving id at the ID that
    // failed.
    missingId: {
      id = R.id.friends_edit_back;
      ImageView friendsEditBack = rootView.findViewById(id);
      if (friendsEditBack == null) {
        break missingId;
      }

      id = R.id.share_friend_edit_save;
      TextView shareFriendEditSave = rootView.findViewById(id);
      if (shareFriendEditSave == null) {
        break missingId;
      }

      id = R.id.share_friend_memo;
      EditText shareFriendMemo = rootView.findViewById(id);
      if (shareFriendMemo == null) {
        break missingId;
      }

      // These IDs keep mixed case, such as cloudRecord and pushMsg, while the matching field names
      // are plain camel case, so renaming an ID in the layout means editing this line and its
      // field.
      id = R.id.share_friend_rights_cloudRecord;
      ImageView shareFriendRightsCloudRecord = rootView.findViewById(id);
      if (shareFriendRightsCloudRecord == null) {
        break missingId;
      }

      id = R.id.share_friend_rights_pushMsg;
      ImageView shareFriendRightsPushMsg = rootView.findViewById(id);
      if (shareFriendRightsPushMsg == null) {
        break missingId;
      }

      id = R.id.share_friend_rights_realplayer;
      ImageView shareFriendRightsRealplayer = rootView.findViewById(id);
      if (shareFriendRightsRealplayer == null) {
        break missingId;
      }

      id = R.id.share_friend_rights_record;
      ImageView shareFriendRightsRecord = rootView.findViewById(id);
      if (shareFriendRightsRecord == null) {
        break missingId;
      }

      id = R.id.share_friend_rights_talking;
      ImageView shareFriendRightsTalking = rootView.findViewById(id);
      if (shareFriendRightsTalking == null) {
        break missingId;
      }

      id = R.id.share_friend_title;
      TextView shareFriendTitle = rootView.findViewById(id);
      if (shareFriendTitle == null) {
        break missingId;
      }

      // share_friend_userName is looked up after share_friend_title, so if both are missing only
      // share_friend_title is reported.
      id = R.id.share_friend_userName;
      EditText shareFriendUserName = rootView.findViewById(id);
      if (shareFriendUserName == null) {
        break missingId;
      }

      id = R.id.share_width_friends_edit_title;
      FrameLayout shareWidthFriendsEditTitle = rootView.findViewById(id);
      if (shareWidthFriendsEditTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all eleven
      // lookups have passed.
      return new ShareToFriendEditBinding((LinearLayout) rootView, friendsEditBack,
          shareFriendEditSave, shareFriendMemo, shareFriendRightsCloudRecord,
          shareFriendRightsPushMsg, shareFriendRightsRealplayer, shareFriendRightsRecord,
          shareFriendRightsTalking, shareFriendTitle, shareFriendUserName,
          shareWidthFriendsEditTitle);
    }
    // For example, a layout without share_friend_memo passes the first two lookups and leaves id
    // at R.id.share_friend_memo, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
