/*
 * Binds the views of the activity_add_device_suc layout, rooted in a RelativeLayout, to typed
 * final fields. Callers get an instance either from inflate, which inflates the layout and
 * optionally adds it to a parent, or from bind on an existing root. bind finds the nine required
 * children in a fixed order and throws an exception naming the first absent id. The binding only
 * holds references. Any setup of the text field or list is done by whoever uses the fields.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddDeviceSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityReceiveWifi;

  @NonNull
  public final ImageView addSucOkIcon;

  @NonNull
  public final EditText addSuccEdit;

  /**
   * An androidx RecyclerView. bind only finds it and does not configure it.
   */
  @NonNull
  public final RecyclerView addSuccRv;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final TextView isOkMsgBlue;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout receiveTitle;

  @NonNull
  public final RelativeLayout receiveTop;

  /**
   * Private, so all instances come from bind with every reference already checked as non-null.
   */
  private ActivityAddDeviceSucBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityReceiveWifi, @NonNull ImageView addSucOkIcon,
      @NonNull EditText addSuccEdit, @NonNull RecyclerView addSuccRv, @NonNull Button goHomeBtn,
      @NonNull TextView isOkMsgBlue, @NonNull ImageView ivClear, @NonNull LinearLayout ll,
      @NonNull LinearLayout receiveTitle, @NonNull RelativeLayout receiveTop) {
    this.rootView = rootView;
    this.activityReceiveWifi = activityReceiveWifi;
    this.addSucOkIcon = addSucOkIcon;
    this.addSuccEdit = addSuccEdit;
    this.addSuccRv = addSuccRv;
    this.goHomeBtn = goHomeBtn;
    this.isOkMsgBlue = isOkMsgBlue;
    this.ivClear = ivClear;
    this.ll = ll;
    this.receiveTitle = receiveTitle;
    this.receiveTop = receiveTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSucBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params while attachToRoot stays false. The addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_device_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSucBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException first.
      RelativeLayout activityReceiveWifi = (RelativeLayout) rootView;

      id = R.id.add_suc_ok_icon;
      ImageView addSucOkIcon = rootView.findViewById(id);
      if (addSucOkIcon == null) {
        break missingId;
      }

      // Each step records its id before the lookup. For example, if add_succ_edit is missing, id
      // holds R.id.add_succ_edit when the break jumps to the throw, and the remaining seven
      // lookups never run.
      id = R.id.add_succ_edit;
      EditText addSuccEdit = rootView.findViewById(id);
      if (addSuccEdit == null) {
        break missingId;
      }

      id = R.id.add_succ_rv;
      RecyclerView addSuccRv = rootView.findViewById(id);
      if (addSuccRv == null) {
        break missingId;
      }

      id = R.id.goHomeBtn;
      Button goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.is_ok_msg_blue;
      TextView isOkMsgBlue = rootView.findViewById(id);
      if (isOkMsgBlue == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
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

      // Reached only when all nine child lookups succeeded.
      return new ActivityAddDeviceSucBinding((RelativeLayout) rootView, activityReceiveWifi,
          addSucOkIcon, addSuccEdit, addSuccRv, goHomeBtn, isOkMsgBlue, ivClear, ll, receiveTitle,
          receiveTop);
    }
    // Converts the recorded id to its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
