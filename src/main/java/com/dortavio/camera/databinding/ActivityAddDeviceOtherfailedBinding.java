/*
 * Binds the views of the activity_add_device_otherfailed layout, whose root is a ScrollView, to
 * typed final fields. inflate creates the view tree, with or without a parent, and then hands it
 * to bind. bind checks eight child ids in a fixed order and builds the binding only if all of them
 * resolve. Otherwise it throws an exception naming the first missing id. The object holds nothing
 * but the view references, which are set once in the constructor.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityAddDeviceOtherfailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView activityReceiveWifi;

  @NonNull
  public final ImageView addSucOkIcon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final TextView gotoTimeMsgTime;

  @NonNull
  public final TextView isOkMsgBlue;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final LinearLayout receiveTitle;

  @NonNull
  public final RelativeLayout receiveTop;

  /**
   * Private, so the only source of instances is bind, after all ten references are known to be
   * non-null.
   */
  private ActivityAddDeviceOtherfailedBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityReceiveWifi, @NonNull ImageView addSucOkIcon,
      @NonNull ImageView back, @NonNull Button goHomeBtn, @NonNull TextView gotoTimeMsgTime,
      @NonNull TextView isOkMsgBlue, @NonNull Button noThanks, @NonNull LinearLayout receiveTitle,
      @NonNull RelativeLayout receiveTop) {
    this.rootView = rootView;
    this.activityReceiveWifi = activityReceiveWifi;
    this.addSucOkIcon = addSucOkIcon;
    this.back = back;
    this.goHomeBtn = goHomeBtn;
    this.gotoTimeMsgTime = gotoTimeMsgTime;
    this.isOkMsgBlue = isOkMsgBlue;
    this.noThanks = noThanks;
    this.receiveTitle = receiveTitle;
    this.receiveTop = receiveTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceOtherfailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceOtherfailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params. attachToParent true
    // then adds the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device_otherfailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceOtherfailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Casting the root first means a non-ScrollView root fails with ClassCastException before
      // any child lookup.
      ScrollView activityReceiveWifi = (ScrollView) rootView;

      id = R.id.add_suc_ok_icon;
      ImageView addSucOkIcon = rootView.findViewById(id);
      if (addSucOkIcon == null) {
        break missingId;
      }

      // Compared with the plain failed-screen binding, back is the one added required view, looked
      // up between add_suc_ok_icon and goHomeBtn.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goHomeBtn;
      Button goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.goto_time_msg_time;
      TextView gotoTimeMsgTime = rootView.findViewById(id);
      if (gotoTimeMsgTime == null) {
        break missingId;
      }

      id = R.id.is_ok_msg_blue;
      TextView isOkMsgBlue = rootView.findViewById(id);
      if (isOkMsgBlue == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      Button noThanks = rootView.findViewById(id);
      if (noThanks == null) {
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

      // Reached only when every one of the eight child lookups returned a view.
      return new ActivityAddDeviceOtherfailedBinding((ScrollView) rootView, activityReceiveWifi,
          addSucOkIcon, back, goHomeBtn, gotoTimeMsgTime, isOkMsgBlue, noThanks, receiveTitle,
          receiveTop);
    }
    // The id left by the last lookup is the one that failed. For example, a missing no_thanks view
    // leaves id at R.id.no_thanks and produces its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
