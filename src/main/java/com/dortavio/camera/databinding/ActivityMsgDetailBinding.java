/*
 * Gives typed access to the five required children of the activity_msg_detail layout, whose root
 * is a RelativeLayout. inflate builds the tree, optionally adds it to a parent and passes the root
 * to bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. Only bind calls the private constructor, so a returned binding has no null fields.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bartintNull;

  @NonNull
  public final ImageView eventVideoPlayBackBack;

  @NonNull
  public final ListView listMsgdetail;

  @NonNull
  public final RelativeLayout playBackTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMsgDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bartintNull, @NonNull ImageView eventVideoPlayBackBack,
      @NonNull ListView listMsgdetail, @NonNull RelativeLayout playBackTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bartintNull = bartintNull;
    this.eventVideoPlayBackBack = eventVideoPlayBackBack;
    this.listMsgdetail = listMsgdetail;
    this.playBackTitle = playBackTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by addView below, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order bartint_null, event_video_play_back_back, list_msgdetail,
    // play_back_title, tv_title; id keeps the last one tried, so a break reports exactly which
    // view was missing.
    missingId: {
      id = R.id.bartint_null;
      FrameLayout bartintNull = rootView.findViewById(id);
      if (bartintNull == null) {
        break missingId;
      }

      id = R.id.event_video_play_back_back;
      ImageView eventVideoPlayBackBack = rootView.findViewById(id);
      if (eventVideoPlayBackBack == null) {
        break missingId;
      }

      id = R.id.list_msgdetail;
      ListView listMsgdetail = rootView.findViewById(id);
      if (listMsgdetail == null) {
        break missingId;
      }

      id = R.id.play_back_title;
      RelativeLayout playBackTitle = rootView.findViewById(id);
      if (playBackTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new ActivityMsgDetailBinding((RelativeLayout) rootView, bartintNull,
          eventVideoPlayBackBack, listMsgdetail, playBackTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
