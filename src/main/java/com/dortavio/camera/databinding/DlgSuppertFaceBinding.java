/*
 * Binds the dlg_suppert_face layout, exposing its exit image, a LinearLayout and two
 * RelativeLayout children, and a title text under a RelativeLayout root. A caller either inflates
 * the layout, optionally attaching it to a parent, or hands an existing view tree to bind. bind
 * looks up the five children in a fixed order and stops at the first absent one. Nothing here sets
 * listeners or content; callers work with the public fields directly.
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

public final class DlgSuppertFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogExit;

  @NonNull
  public final LinearLayout llIamgeLay;

  @NonNull
  public final RelativeLayout rlN2IconLay;

  @NonNull
  public final RelativeLayout rlN2NameLay;

  @NonNull
  public final TextView titleTv;

  private DlgSuppertFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogExit,
      @NonNull LinearLayout llIamgeLay, @NonNull RelativeLayout rlN2IconLay,
      @NonNull RelativeLayout rlN2NameLay, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dialogExit = dialogExit;
    this.llIamgeLay = llIamgeLay;
    this.rlN2IconLay = rlN2IconLay;
    this.rlN2NameLay = rlN2NameLay;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSuppertFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSuppertFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so whether the view joins the parent is decided
    // only by attachToParent.
    View root = inflater.inflate(R.layout.dlg_suppert_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSuppertFaceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup must succeed before the constructor runs. A null result jumps past the return
    // to the exception, carrying the id of the failed lookup.
    missingId: {
      id = R.id.dialog_exit;
      ImageView dialogExit = rootView.findViewById(id);
      if (dialogExit == null) {
        break missingId;
      }

      id = R.id.ll_iamge_lay;
      LinearLayout llIamgeLay = rootView.findViewById(id);
      if (llIamgeLay == null) {
        break missingId;
      }

      id = R.id.rl_n2_icon_lay;
      RelativeLayout rlN2IconLay = rootView.findViewById(id);
      if (rlN2IconLay == null) {
        break missingId;
      }

      id = R.id.rl_n2_name_lay;
      RelativeLayout rlN2NameLay = rootView.findViewById(id);
      if (rlN2NameLay == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DlgSuppertFaceBinding((RelativeLayout) rootView, dialogExit, llIamgeLay,
          rlN2IconLay, rlN2NameLay, titleTv);
    }
    // The full resource name, not the raw integer, goes into the message, so a missing title_tv
    // reads as its package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
