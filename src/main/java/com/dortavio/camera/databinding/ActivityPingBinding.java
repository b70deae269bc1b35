/*
 * Gives typed access to the ping screen layout: an address field, a button, a spinner image and a
 * set of text views inside a LinearLayout root. The inflate methods lead into bind, which looks up
 * each id in a fixed order, stops at the first one missing, and otherwise passes every view to the
 * private constructor.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityPingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPing;

  @NonNull
  public final EditText editIp;

  @NonNull
  public final ImageView pingSpin;

  /**
   * Bound to the view with id tv_1.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Bound to the view with id tv1, not tv_1. Field names and ids do not map one to one here, so
   * edit the layout ids with care.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final LinearLayout tvAll;

  private ActivityPingBinding(@NonNull LinearLayout rootView, @NonNull Button btnPing,
      @NonNull EditText editIp, @NonNull ImageView pingSpin, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull LinearLayout tvAll) {
    this.rootView = rootView;
    this.btnPing = btnPing;
    this.editIp = editIp;
    this.pingSpin = pingSpin;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done explicitly below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // id is assigned before each lookup, so after a break it identifies the failed view. For
    // example, if tv5 is missing, id holds R.id.tv5 and tv6 through tv_all are never looked up.
    missingId: {
      id = R.id.btn_ping;
      Button btnPing = rootView.findViewById(id);
      if (btnPing == null) {
        break missingId;
      }

      id = R.id.edit_ip;
      EditText editIp = rootView.findViewById(id);
      if (editIp == null) {
        break missingId;
      }

      id = R.id.ping_spin;
      ImageView pingSpin = rootView.findViewById(id);
      if (pingSpin == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // A separate id from tv_1 above, so both ids must exist in the layout.
      id = R.id.tv1;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      LinearLayout tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPingBinding((LinearLayout) rootView, btnPing, editIp, pingSpin, tv1, tv11,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvAll);
    }
    // The message uses the package-qualified name of the id that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
