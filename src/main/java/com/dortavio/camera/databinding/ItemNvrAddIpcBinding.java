/*
 * Binds item_nvr_add_ipc, a LinearLayout row with a channel image, the rl_channel_set_lay
 * RelativeLayout and three TextViews (tv_channel_del, tv_channel_name, tv_channel_set). inflate
 * creates the tree without attaching, optionally adds it to parent, and passes the root to bind.
 * bind resolves the five children in declaration order and either returns a fully populated
 * binding or throws naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemNvrAddIpcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelImage;

  @NonNull
  public final RelativeLayout rlChannelSetLay;

  @NonNull
  public final TextView tvChannelDel;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelSet;

  private ItemNvrAddIpcBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChannelImage,
      @NonNull RelativeLayout rlChannelSetLay, @NonNull TextView tvChannelDel,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelSet) {
    this.rootView = rootView;
    this.ivChannelImage = ivChannelImage;
    this.rlChannelSetLay = rlChannelSetLay;
    this.tvChannelDel = tvChannelDel;
    this.tvChannelName = tvChannelName;
    this.tvChannelSet = tvChannelSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrAddIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrAddIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive its layout params. attachToRoot false keeps inflate
    // returning the row root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_nvr_add_ipc, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrAddIpcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_channel_image;
      ImageView ivChannelImage = rootView.findViewById(id);
      if (ivChannelImage == null) {
        break missingId;
      }

      // rl_channel_set_lay is looked up like the other children, so a view carrying that id must
      // exist in the bound tree.
      id = R.id.rl_channel_set_lay;
      RelativeLayout rlChannelSetLay = rootView.findViewById(id);
      if (rlChannelSetLay == null) {
        break missingId;
      }

      id = R.id.tv_channel_del;
      TextView tvChannelDel = rootView.findViewById(id);
      if (tvChannelDel == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_set;
      TextView tvChannelSet = rootView.findViewById(id);
      if (tvChannelSet == null) {
        break missingId;
      }

      // From here on every field is non-null, so callers can use them without checks; a root that
      // is not a LinearLayout fails this cast with ClassCastException.
      return new ItemNvrAddIpcBinding((LinearLayout) rootView, ivChannelImage, rlChannelSetLay,
          tvChannelDel, tvChannelName, tvChannelSet);
    }
    // For a row missing only tv_channel_set, the four earlier lookups pass and the message names
    // id/tv_channel_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
