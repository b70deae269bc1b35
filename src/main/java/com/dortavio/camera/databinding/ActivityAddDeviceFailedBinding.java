/*
 * Binds the views of the activity_add_device_failed layout, whose root is a ScrollView, to typed
 * final fields so callers need not look each one up by id. There are two ways in: inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required child once and throws if any is absent. The
 * resulting object holds only these view references and keeps no other state.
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

public final class ActivityAddDeviceFailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView activityReceiveWifi;

  @NonNull
  public final ImageView addSucOkIcon;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final TextView gotoTimeMsgTime;

  @NonNull
  public final TextView isOkMsgBlue;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final LinearLayout receiveTitle;

  @NonNull
  public final RelativeLayout receiveTop;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddDeviceFailedBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activityReceiveWifi, @NonNull ImageView addSucOkIcon,
      @NonNull Button goHomeBtn, @NonNull TextView gotoTimeMsgTime, @NonNull TextView isOkMsgBlue,
      @NonNull TextView noThanks, @NonNull LinearLayout receiveTitle,
      @NonNull RelativeLayout receiveTop) {
    this.rootView = rootView;
    this.activityReceiveWifi = activityReceiveWifi;
    this.addSucOkIcon = addSucOkIcon;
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
  public static ActivityAddDeviceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent, and the addView below does the attaching. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_add_device_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceFailedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root itself fills this field. A root that is not a ScrollView makes this cast throw
      // ClassCastException before any lookup runs.
      ScrollView activityReceiveWifi = (ScrollView) rootView;

      // Lookups run in field order and stop at the first miss, so only that id is reported. For
      // example, if goHomeBtn is absent, id is left at R.id.goHomeBtn and the later lookups are
      // skipped.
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
      TextView noThanks = rootView.findViewById(id);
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

      // Reached only when all seven child lookups found a view.
      return new ActivityAddDeviceFailedBinding((ScrollView) rootView, activityReceiveWifi,
          addSucOkIcon, goHomeBtn, gotoTimeMsgTime, isOkMsgBlue, noThanks, receiveTitle,
          receiveTop);
    }
    // Turns the stored id into its full package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
