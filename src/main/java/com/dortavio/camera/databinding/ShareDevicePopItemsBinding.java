/*
 * Gives typed access to the share_device_pop_items layout: four TextViews under a LinearLayout
 * root, through the AndroidX ViewBinding interface. Both inflate overloads end in bind. bind
 * resolves tv_share_email, tv_share_msg, tv_share_qr_code and tv_share_wechat in that order, and
 * either builds the binding or throws naming the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareDevicePopItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareEmail;

  @NonNull
  public final TextView tvShareMsg;

  @NonNull
  public final TextView tvShareQrCode;

  @NonNull
  public final TextView tvShareWechat;

  private ShareDevicePopItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShareEmail, @NonNull TextView tvShareMsg,
      @NonNull TextView tvShareQrCode, @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.tvShareEmail = tvShareEmail;
    this.tvShareMsg = tvShareMsg;
    this.tvShareQrCode = tvShareQrCode;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDevicePopItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDevicePopItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does, so the value passed to bind is always this
    // layout's root.
    View root = inflater.inflate(R.layout.share_device_pop_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDevicePopItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.tv_share_email;
      TextView tvShareEmail = rootView.findViewById(id);
      if (tvShareEmail == null) {
        break missingId;
      }

      id = R.id.tv_share_msg;
      TextView tvShareMsg = rootView.findViewById(id);
      if (tvShareMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_qr_code;
      TextView tvShareQrCode = rootView.findViewById(id);
      if (tvShareQrCode == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, and the root must be a LinearLayout
      // for the cast.
      return new ShareDevicePopItemsBinding((LinearLayout) rootView, tvShareEmail, tvShareMsg,
          tvShareQrCode, tvShareWechat);
    }
    // Builds a message of "Missing required view with ID: " followed by the package-qualified
    // name, for example one ending in id/tv_share_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
