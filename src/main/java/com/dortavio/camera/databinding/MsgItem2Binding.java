/*
 * Binds the msg_item2 layout: a RelativeLayout root, exposed both by getRoot() and as msgItem2,
 * plus six children that bind must find. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws naming the first missing ID; otherwise it builds a binding
 * whose final fields never change.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MsgItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView msgImg;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by lookup, so it
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout msgItem2;

  @NonNull
  public final TextView msgMobile;

  @NonNull
  public final TextView msgName;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final RelativeLayout rightMsgLay;

  @NonNull
  public final ImageView typeIcon;

  /**
   * msgMobile, msgName and msgTime are adjacent TextView parameters, so swapping them in the call
   * from bind compiles yet binds the wrong text views; keep that call in this order.
   */
  private MsgItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView msgImg,
      @NonNull RelativeLayout msgItem2, @NonNull TextView msgMobile, @NonNull TextView msgName,
      @NonNull TextView msgTime, @NonNull RelativeLayout rightMsgLay,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.msgImg = msgImg;
    this.msgItem2 = msgItem2;
    this.msgMobile = msgMobile;
    this.msgName = msgName;
    this.msgTime = msgTime;
    this.rightMsgLay = rightMsgLay;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.msg_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so with both msg_img and type_icon absent the exception
    // names msg_img. A view with a matching ID but another class throws ClassCastException on
    // assignment.
    missingId: {
      ImageView msgImg = rootView.findViewById(R.id.msg_img);
      if (msgImg == null) {
        id = R.id.msg_img;
        break missingId;
      }
      RelativeLayout msgItem2 = (RelativeLayout) rootView;

      TextView msgMobile = rootView.findViewById(R.id.msg_mobile);
      if (msgMobile == null) {
        id = R.id.msg_mobile;
        break missingId;
      }
      TextView msgName = rootView.findViewById(R.id.msg_name);
      if (msgName == null) {
        id = R.id.msg_name;
        break missingId;
      }
      TextView msgTime = rootView.findViewById(R.id.msg_time);
      if (msgTime == null) {
        id = R.id.msg_time;
        break missingId;
      }
      RelativeLayout rightMsgLay = rootView.findViewById(R.id.right_msg_lay);
      if (rightMsgLay == null) {
        id = R.id.right_msg_lay;
        break missingId;
      }
      ImageView typeIcon = rootView.findViewById(R.id.type_icon);
      if (typeIcon == null) {
        id = R.id.type_icon;
        break missingId;
      }
      return new MsgItem2Binding((RelativeLayout) rootView, msgImg, msgItem2, msgMobile, msgName,
          msgTime, rightMsgLay, typeIcon);
    }
    // Reached only after a break, so id names the first missing child, shown by its resource name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
