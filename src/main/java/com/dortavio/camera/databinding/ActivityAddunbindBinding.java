/*
 * Binds the activity_addunbind layout to typed fields: a LinearLayout root with a back ImageView,
 * a LinearLayout, a title RelativeLayout, three TextViews and a ProgressBar. inflate creates the
 * tree and passes it to bind. bind finds each view by id in field order, then calls the private
 * constructor, so a finished instance has every field non-null. Callers reach the root through
 * getRoot, which is typed as LinearLayout, so no cast is needed.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddunbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layAdd;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView webClose;

  @NonNull
  public final ProgressBar webPro;

  /**
   * Arguments follow the same order as the lookups in bind. Three are TextViews, so swapping
   * tvRights, tvTitle or webClose would still compile but would bind the wrong widget.
   */
  private ActivityAddunbindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layAdd, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvRights, @NonNull TextView tvTitle, @NonNull TextView webClose,
      @NonNull ProgressBar webPro) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layAdd = layAdd;
    this.rlTitleLay = rlTitleLay;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
    this.webClose = webClose;
    this.webPro = webPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddunbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddunbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself. The parent only supplies layout params, and
    // addView below attaches only when asked. With attachToParent true and a null parent, this
    // throws.
    View root = inflater.inflate(R.layout.activity_addunbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddunbindBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_title and web_pro are
    // absent, the exception names only tv_title, and web_pro is never searched for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lay_add;
      LinearLayout layAdd = rootView.findViewById(id);
      if (layAdd == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_close;
      TextView webClose = rootView.findViewById(id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.web_pro;
      ProgressBar webPro = rootView.findViewById(id);
      if (webPro == null) {
        break missingId;
      }

      // findViewById also searches nested children, so the views can sit at any depth. The root
      // itself must still be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddunbindBinding((LinearLayout) rootView, ivBack, layAdd, rlTitleLay,
          tvRights, tvTitle, webClose, webPro);
    }
    // getResourceName gives the full package:type/entry name for the message. If the id is unknown
    // to these resources, it throws Resources.NotFoundException instead, and the
    // NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
