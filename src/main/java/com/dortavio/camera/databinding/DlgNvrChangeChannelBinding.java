/*
 * Finds and holds the views of the dlg_nvr_change_channel layout. Its LinearLayout root carries
 * four channel rows numbered 0 to 3, each with a RelativeLayout, an ImageView and a TextView, plus
 * cancel and confirm texts. The inflate overloads build the layout and hand its root to bind. bind
 * resolves all fourteen children by id in a fixed order, then either returns a binding with every
 * field set or throws at the first child that is absent. All fields are final, so a binding stays
 * tied to the view tree it was built from.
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

public final class DlgNvrChangeChannelBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four image fields, four row fields and four text fields share the suffixes 0 to 3, so the
   * views for one channel can be picked out by that number.
   */
  @NonNull
  public final ImageView ivChannel0;

  @NonNull
  public final ImageView ivChannel1;

  @NonNull
  public final ImageView ivChannel2;

  @NonNull
  public final ImageView ivChannel3;

  /**
   * The row ids use the form rl_channelN_lay, while the image and text ids use iv_channel_N and
   * tv_channel_N. Any id renamed in the layout must keep the exact form that bind looks up.
   */
  @NonNull
  public final RelativeLayout rlChannel0Lay;

  @NonNull
  public final RelativeLayout rlChannel1Lay;

  @NonNull
  public final RelativeLayout rlChannel2Lay;

  @NonNull
  public final RelativeLayout rlChannel3Lay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChannel0;

  @NonNull
  public final TextView tvChannel1;

  @NonNull
  public final TextView tvChannel2;

  @NonNull
  public final TextView tvChannel3;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, with no null among the fourteen views.
   */
  private DlgNvrChangeChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChannel0,
      @NonNull ImageView ivChannel1, @NonNull ImageView ivChannel2, @NonNull ImageView ivChannel3,
      @NonNull RelativeLayout rlChannel0Lay, @NonNull RelativeLayout rlChannel1Lay,
      @NonNull RelativeLayout rlChannel2Lay, @NonNull RelativeLayout rlChannel3Lay,
      @NonNull TextView tvCancel, @NonNull TextView tvChannel0, @NonNull TextView tvChannel1,
      @NonNull TextView tvChannel2, @NonNull TextView tvChannel3, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivChannel0 = ivChannel0;
    this.ivChannel1 = ivChannel1;
    this.ivChannel2 = ivChannel2;
    this.ivChannel3 = ivChannel3;
    this.rlChannel0Lay = rlChannel0Lay;
    this.rlChannel1Lay = rlChannel1Lay;
    this.rlChannel2Lay = rlChannel2Lay;
    this.rlChannel3Lay = rlChannel3Lay;
    this.tvCancel = tvCancel;
    this.tvChannel0 = tvChannel0;
    this.tvChannel1 = tvChannel1;
    this.tvChannel2 = tvChannel2;
    this.tvChannel3 = tvChannel3;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgNvrChangeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgNvrChangeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens afterwards. This means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_nvr_change_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgNvrChangeChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in this order: the four images, the four rows, cancel, the four channel
    // texts, then confirm. The first id that fails decides the error.
    missingId: {
      id = R.id.iv_channel_0;
      ImageView ivChannel0 = rootView.findViewById(id);
      if (ivChannel0 == null) {
        break missingId;
      }

      id = R.id.iv_channel_1;
      ImageView ivChannel1 = rootView.findViewById(id);
      if (ivChannel1 == null) {
        break missingId;
      }

      id = R.id.iv_channel_2;
      ImageView ivChannel2 = rootView.findViewById(id);
      if (ivChannel2 == null) {
        break missingId;
      }

      id = R.id.iv_channel_3;
      ImageView ivChannel3 = rootView.findViewById(id);
      if (ivChannel3 == null) {
        break missingId;
      }

      id = R.id.rl_channel0_lay;
      RelativeLayout rlChannel0Lay = rootView.findViewById(id);
      if (rlChannel0Lay == null) {
        break missingId;
      }

      id = R.id.rl_channel1_lay;
      RelativeLayout rlChannel1Lay = rootView.findViewById(id);
      if (rlChannel1Lay == null) {
        break missingId;
      }

      id = R.id.rl_channel2_lay;
      RelativeLayout rlChannel2Lay = rootView.findViewById(id);
      if (rlChannel2Lay == null) {
        break missingId;
      }

      id = R.id.rl_channel3_lay;
      RelativeLayout rlChannel3Lay = rootView.findViewById(id);
      if (rlChannel3Lay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_channel_0;
      TextView tvChannel0 = rootView.findViewById(id);
      if (tvChannel0 == null) {
        break missingId;
      }

      id = R.id.tv_channel_1;
      TextView tvChannel1 = rootView.findViewById(id);
      if (tvChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_channel_2;
      TextView tvChannel2 = rootView.findViewById(id);
      if (tvChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_3;
      TextView tvChannel3 = rootView.findViewById(id);
      if (tvChannel3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DlgNvrChangeChannelBinding((LinearLayout) rootView, ivChannel0, ivChannel1,
          ivChannel2, ivChannel3, rlChannel0Lay, rlChannel1Lay, rlChannel2Lay, rlChannel3Lay,
          tvCancel, tvChannel0, tvChannel1, tvChannel2, tvChannel3, tvConfirm);
    }
    // id holds the id of the lookup that broke out. For example, if every image is present but
    // rl_channel2_lay is absent, the message names rl_channel2_lay, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
