/*
 * Binds R.layout.activity_ring, a RelativeLayout root with eight looked-up children: two
 * ImageViews, a CircleImageView, several TextViews and a LinearLayout. inflate builds the layout
 * and passes the root to bind. bind finds the children in a fixed order and throws for the first
 * one absent. titleLay is not looked up at all; it is the root itself, so getRoot() and titleLay
 * return the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout acceptLay;

  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnRepulse;

  /**
   * The generic findViewById casts to the target type at the assignment. A view with
   * call_head_image that is not a CircleImageView makes bind throw ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final CircleImageView callHeadImage;

  @NonNull
  public final TextView callTipText;

  @NonNull
  public final TextView prilalixLogo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ringCallTip;

  /**
   * This field always refers to the same RelativeLayout as rootView, so changes made through
   * titleLay show up on the view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout titleLay;

  /**
   * The constructor is private, so instances come only from bind, with arguments in the order the
   * lookups run.
   */
  private ActivityRingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout acceptLay,
                              @NonNull ImageView btnAccept, @NonNull ImageView btnRepulse,
                              @NonNull CircleImageView callHeadImage, @NonNull TextView callTipText,
                              @NonNull TextView prilalixLogo, @NonNull TextView nameText,
                              @NonNull TextView ringCallTip, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.acceptLay = acceptLay;
    this.btnAccept = btnAccept;
    this.btnRepulse = btnRepulse;
    this.callHeadImage = callHeadImage;
    this.callTipText = callTipText;
    this.prilalixLogo = prilalixLogo;
    this.nameText = nameText;
    this.ringCallTip = ringCallTip;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so layout params still come from
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it set to the view that was absent.
      id = R.id.accept_lay;
      LinearLayout acceptLay = rootView.findViewById(id);
      if (acceptLay == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      ImageView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_repulse;
      ImageView btnRepulse = rootView.findViewById(id);
      if (btnRepulse == null) {
        break missingId;
      }

      id = R.id.call_head_image;
      CircleImageView callHeadImage = rootView.findViewById(id);
      if (callHeadImage == null) {
        break missingId;
      }

      id = R.id.call_tip_text;
      TextView callTipText = rootView.findViewById(id);
      if (callTipText == null) {
        break missingId;
      }

      id = R.id.prilalix_logo;
      TextView prilalixLogo = rootView.findViewById(id);
      if (prilalixLogo == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ring_call_tip;
      TextView ringCallTip = rootView.findViewById(id);
      if (ringCallTip == null) {
        break missingId;
      }

      // No lookup is needed here, so this step can never take the missing-view exit. It throws
      // ClassCastException instead if the root is not a RelativeLayout.
      RelativeLayout titleLay = (RelativeLayout) rootView;

      return new ActivityRingBinding((RelativeLayout) rootView, acceptLay, btnAccept, btnRepulse,
          callHeadImage, callTipText, prilalixLogo, nameText, ringCallTip, titleLay);
    }
    // Names the first absent id in lookup order. For example, with no accept_lay the message ends
    // with "<package>:id/accept_lay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
