/*
 * Binds the views of the activity_add_device_hasbind layout, rooted in a RelativeLayout, to typed
 * final fields. Both inflate overloads lead to bind. bind looks up all seven child views by id and
 * either returns a filled binding or throws an exception that names the first id it could not
 * find. Apart from the view references, the binding keeps no state.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddDeviceHasbindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addSucOkIcon;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final Button goHomeBtns;

  @NonNull
  public final TextView isOkMsgBlue;

  @NonNull
  public final LinearLayout receiveTitle;

  @NonNull
  public final RelativeLayout receiveTop;

  @NonNull
  public final TextView tvBinduser;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityAddDeviceHasbindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addSucOkIcon, @NonNull Button goHomeBtn, @NonNull Button goHomeBtns,
      @NonNull TextView isOkMsgBlue, @NonNull LinearLayout receiveTitle,
      @NonNull RelativeLayout receiveTop, @NonNull TextView tvBinduser) {
    this.rootView = rootView;
    this.addSucOkIcon = addSucOkIcon;
    this.goHomeBtn = goHomeBtn;
    this.goHomeBtns = goHomeBtns;
    this.isOkMsgBlue = isOkMsgBlue;
    this.receiveTitle = receiveTitle;
    this.receiveTop = receiveTop;
    this.tvBinduser = tvBinduser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceHasbindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceHasbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_hasbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceHasbindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The root has no named field in this layout, so checking starts directly with the child
    // lookups. Any break skips the return and lands on the throw below.
    missingId: {
      id = R.id.add_suc_ok_icon;
      ImageView addSucOkIcon = rootView.findViewById(id);
      if (addSucOkIcon == null) {
        break missingId;
      }

      id = R.id.goHomeBtn;
      Button goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      // goHomeBtns is a separate id from goHomeBtn, and bind requires both.
      id = R.id.goHomeBtns;
      Button goHomeBtns = rootView.findViewById(id);
      if (goHomeBtns == null) {
        break missingId;
      }

      id = R.id.is_ok_msg_blue;
      TextView isOkMsgBlue = rootView.findViewById(id);
      if (isOkMsgBlue == null) {
        break missingId;
      }

      id = R.id.receive_title;
      LinearLayout receiveTitle = rootView.findViewById(id);
      if (receiveTitle == null) {
        break missingId;
      }

      id = R.id.receive_top;
      RelativeLayout receiveTop = rootView.findViewById(id);
      if (receiveTop == null) {
        break missingId;
      }

      id = R.id.tv_binduser;
      TextView tvBinduser = rootView.findViewById(id);
      if (tvBinduser == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout throws ClassCastException at this point rather than a missing-view error.
      return new ActivityAddDeviceHasbindBinding((RelativeLayout) rootView, addSucOkIcon, goHomeBtn,
          goHomeBtns, isOkMsgBlue, receiveTitle, receiveTop, tvBinduser);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
