/*
 * Holds typed references to the six child views of the profile_head_view layout and to its
 * LinearLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind resolves each child by id
 * in a fixed order and throws with the name of the first id it cannot find. Every field is final
 * and set once by the private constructor, so an instance comes only from inflate or bind.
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

public final class ProfileHeadViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after every lookup has
   * succeeded, so a root of any other type then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView infoDialog;

  @NonNull
  public final RelativeLayout infoRlTop;

  @NonNull
  public final TextView infoTitleS;

  @NonNull
  public final TextView infoname;

  @NonNull
  public final ImageView ivSetBtn;

  private ProfileHeadViewBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage,
      @NonNull ImageView infoDialog, @NonNull RelativeLayout infoRlTop,
      @NonNull TextView infoTitleS, @NonNull TextView infoname, @NonNull ImageView ivSetBtn) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.infoDialog = infoDialog;
    this.infoRlTop = infoRlTop;
    this.infoTitleS = infoTitleS;
    this.infoname = infoname;
    this.ivSetBtn = ivSetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off, so parent only supplies layout parameters, then adds the view
   * itself when asked. parent must be non-null whenever attachToParent is true, or the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ProfileHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. A view found under the right id but
   * of another class fails the implicit cast with ClassCastException rather than producing the
   * missing-view message.
   */
  @NonNull
  public static ProfileHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.info_dialog;
      ImageView infoDialog = rootView.findViewById(id);
      if (infoDialog == null) {
        break missingId;
      }

      id = R.id.info_rl_top;
      RelativeLayout infoRlTop = rootView.findViewById(id);
      if (infoRlTop == null) {
        break missingId;
      }

      id = R.id.info_titleS;
      TextView infoTitleS = rootView.findViewById(id);
      if (infoTitleS == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = rootView.findViewById(id);
      if (infoname == null) {
        break missingId;
      }

      id = R.id.iv_set_btn;
      ImageView ivSetBtn = rootView.findViewById(id);
      if (ivSetBtn == null) {
        break missingId;
      }

      return new ProfileHeadViewBinding((LinearLayout) rootView, headImage, infoDialog, infoRlTop,
          infoTitleS, infoname, ivSetBtn);
    }
    // Example: if head_image is found but info_dialog is not, id still holds R.id.info_dialog
    // here, and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
