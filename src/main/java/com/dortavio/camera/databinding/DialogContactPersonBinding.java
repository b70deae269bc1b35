/*
 * Inflates the dialog_contact_person layout and binds its two edit texts, three image views, two
 * inner relative layouts and two text views under a RelativeLayout root. Both inflate overloads
 * delegate to bind, which finds each view by id in a fixed order and only then calls the private
 * constructor. The public fields are final and are never null once a binding exists. A missing id
 * ends binding with a NullPointerException that names the absent resource.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogContactPersonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText edPersonName;

  public final EditText edPhone;

  public final ImageView ivCancel;

  public final ImageView ivHead;

  public final ImageView ivPhone;

  public final RelativeLayout rlPersonLay;

  public final RelativeLayout rlPhoneLay;

  public final TextView tvSubmit;

  public final TextView tvTitle;

  private DialogContactPersonBinding(RelativeLayout rootView, EditText edPersonName,
      EditText edPhone, ImageView ivCancel, ImageView ivHead, ImageView ivPhone,
      RelativeLayout rlPersonLay, RelativeLayout rlPhoneLay, TextView tvSubmit, TextView tvTitle) {
    this.rootView = rootView;
    this.edPersonName = edPersonName;
    this.edPhone = edPhone;
    this.ivCancel = ivCancel;
    this.ivHead = ivHead;
    this.ivPhone = ivPhone;
    this.rlPersonLay = rlPersonLay;
    this.rlPhoneLay = rlPhoneLay;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root carries no container layout
   * parameters.
   */
  public static DialogContactPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogContactPersonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_person, parent, false);
    // Attachment is done here rather than by the inflater, so the root is added to parent only on
    // request; a null parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogContactPersonBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ed_person_name;
      // findViewById searches rootView and its descendants and casts the match to EditText, so a
      // view with this id but of another class throws ClassCastException instead of counting as
      // missing.
      EditText edPersonName = rootView.findViewById(id);
      if (edPersonName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        // If iv_head is absent, the three lookups before it succeed and id still holds
        // R.id.iv_head when the block is left, so the message names iv_head.
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rl_person_lay;
      RelativeLayout rlPersonLay = rootView.findViewById(id);
      if (rlPersonLay == null) {
        break missingId;
      }

      id = R.id.rl_phone_lay;
      RelativeLayout rlPhoneLay = rootView.findViewById(id);
      if (rlPhoneLay == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContactPersonBinding((RelativeLayout) rootView, edPersonName, edPhone,
          ivCancel, ivHead, ivPhone, rlPersonLay, rlPhoneLay, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
