/*
 * Gives typed access to one share_qr_code_invite_activity tree: a RelativeLayout root with a
 * Button, a FrameLayout, two ImageViews and seven TextViews. inflate builds the tree and passes it
 * to bind, and bind can also be used on a tree that is already inflated. bind walks the eleven IDs
 * in order and returns a holder only when all were found. Otherwise it throws with the name of the
 * first missing one, so no field is ever null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Each instance refers to exactly one view tree, and its fields cannot be reassigned.
 */
public final class ShareQrCodeInviteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btShareAlbum;

  @NonNull
  public final FrameLayout flQrcodeCreateFailedLay;

  @NonNull
  public final ImageView ivQrcodeCreateFailed;

  @NonNull
  public final ImageView ivQrcodeImage;

  @NonNull
  public final TextView tv5Minutes;

  @NonNull
  public final TextView tvSharingTime1;

  @NonNull
  public final TextView tvSharingTime2;

  @NonNull
  public final TextView tvSharingTime3;

  @NonNull
  public final TextView tvSharingTime4;

  @NonNull
  public final TextView tvUersMsg;

  @NonNull
  public final TextView tvValidPeriodView;

  /**
   * Only bind calls this, passing each view it has already checked for null.
   */
  private ShareQrCodeInviteActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btShareAlbum, @NonNull FrameLayout flQrcodeCreateFailedLay,
      @NonNull ImageView ivQrcodeCreateFailed, @NonNull ImageView ivQrcodeImage,
      @NonNull TextView tv5Minutes, @NonNull TextView tvSharingTime1,
      @NonNull TextView tvSharingTime2, @NonNull TextView tvSharingTime3,
      @NonNull TextView tvSharingTime4, @NonNull TextView tvUersMsg,
      @NonNull TextView tvValidPeriodView) {
    this.rootView = rootView;
    this.btShareAlbum = btShareAlbum;
    this.flQrcodeCreateFailedLay = flQrcodeCreateFailedLay;
    this.ivQrcodeCreateFailed = ivQrcodeCreateFailed;
    this.ivQrcodeImage = ivQrcodeImage;
    this.tv5Minutes = tv5Minutes;
    this.tvSharingTime1 = tvSharingTime1;
    this.tvSharingTime2 = tvSharingTime2;
    this.tvSharingTime3 = tvSharingTime3;
    this.tvSharingTime4 = tvSharingTime4;
    this.tvUersMsg = tvUersMsg;
    this.tvValidPeriodView = tvValidPeriodView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrCodeInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a tree that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrCodeInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_qr_code_invite_activity, parent, false);
    // Attaching is a separate step after inflation; calling with true and a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrCodeInviteActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single id variable tracks progress so the error path after the block can report whichever
    // lookup failed.
    missingId: {
      id = R.id.bt_share_album;
      Button btShareAlbum = rootView.findViewById(id);
      if (btShareAlbum == null) {
        break missingId;
      }

      id = R.id.fl_qrcode_create_failed_lay;
      FrameLayout flQrcodeCreateFailedLay = rootView.findViewById(id);
      if (flQrcodeCreateFailedLay == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_create_failed;
      ImageView ivQrcodeCreateFailed = rootView.findViewById(id);
      if (ivQrcodeCreateFailed == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_image;
      ImageView ivQrcodeImage = rootView.findViewById(id);
      if (ivQrcodeImage == null) {
        break missingId;
      }

      id = R.id.tv_5_minutes;
      TextView tv5Minutes = rootView.findViewById(id);
      if (tv5Minutes == null) {
        break missingId;
      }

      // The four sharing-time views are separate required fields, so dropping any one of them from
      // the layout makes bind throw.
      id = R.id.tv_sharing_time_1;
      TextView tvSharingTime1 = rootView.findViewById(id);
      if (tvSharingTime1 == null) {
        break missingId;
      }

      id = R.id.tv_sharing_time_2;
      TextView tvSharingTime2 = rootView.findViewById(id);
      if (tvSharingTime2 == null) {
        break missingId;
      }

      id = R.id.tv_sharing_time_3;
      TextView tvSharingTime3 = rootView.findViewById(id);
      if (tvSharingTime3 == null) {
        break missingId;
      }

      id = R.id.tv_sharing_time_4;
      TextView tvSharingTime4 = rootView.findViewById(id);
      if (tvSharingTime4 == null) {
        break missingId;
      }

      id = R.id.tv_uers_msg;
      TextView tvUersMsg = rootView.findViewById(id);
      if (tvUersMsg == null) {
        break missingId;
      }

      id = R.id.tv_valid_period_view;
      TextView tvValidPeriodView = rootView.findViewById(id);
      if (tvValidPeriodView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a RelativeLayout, even
      // when all children exist.
      return new ShareQrCodeInviteActivityBinding((RelativeLayout) rootView, btShareAlbum,
          flQrcodeCreateFailedLay, ivQrcodeCreateFailed, ivQrcodeImage, tv5Minutes, tvSharingTime1,
          tvSharingTime2, tvSharingTime3, tvSharingTime4, tvUersMsg, tvValidPeriodView);
    }
    // With, say, iv_qrcode_image missing, the three lookups before it succeed, id stays
    // R.id.iv_qrcode_image, and the message ends with that resource's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
