/*
 * Holds the views of one share_out_main tree: the LinearLayout root plus five required children,
 * typed as TextView, LinearLayout, ImageView and FrameLayout. inflate creates the tree and
 * forwards it to bind, and bind can also be called on a tree inflated elsewhere. Either way, bind
 * checks that every child exists before the private constructor runs, so the fields are never
 * null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareOutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devName;

  @NonNull
  public final LinearLayout llShareToPlaza;

  @NonNull
  public final LinearLayout llShareWidthFriend;

  @NonNull
  public final ImageView shareOutBack;

  @NonNull
  public final FrameLayout shareTitle;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private ShareOutMainBinding(@NonNull LinearLayout rootView, @NonNull TextView devName,
      @NonNull LinearLayout llShareToPlaza, @NonNull LinearLayout llShareWidthFriend,
      @NonNull ImageView shareOutBack, @NonNull FrameLayout shareTitle) {
    this.rootView = rootView;
    this.devName = devName;
    this.llShareToPlaza = llShareToPlaza;
    this.llShareWidthFriend = llShareWidthFriend;
    this.shareOutBack = shareOutBack;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_out_main, parent, false);
    // The tree is added to the parent only after inflation, so with attachToParent true a null
    // parent fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOutMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent child. For example, with
    // share_out_back missing, the three earlier views are found and id ends as
    // R.id.share_out_back.
    missingId: {
      id = R.id.dev_name;
      TextView devName = rootView.findViewById(id);
      if (devName == null) {
        break missingId;
      }

      id = R.id.ll_share_to_plaza;
      LinearLayout llShareToPlaza = rootView.findViewById(id);
      if (llShareToPlaza == null) {
        break missingId;
      }

      id = R.id.ll_share_width_friend;
      LinearLayout llShareWidthFriend = rootView.findViewById(id);
      if (llShareWidthFriend == null) {
        break missingId;
      }

      id = R.id.share_out_back;
      ImageView shareOutBack = rootView.findViewById(id);
      if (shareOutBack == null) {
        break missingId;
      }

      id = R.id.share_title;
      FrameLayout shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ShareOutMainBinding((LinearLayout) rootView, devName, llShareToPlaza,
          llShareWidthFriend, shareOutBack, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
