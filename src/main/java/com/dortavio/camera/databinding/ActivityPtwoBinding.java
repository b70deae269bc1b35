/*
 * Holds typed references to the fifteen views of the activity_ptwo layout under a RelativeLayout
 * root: five ImageViews, four LinearLayouts, two EditTexts, a Button, a TextView, a CustomTextView
 * and a nested RelativeLayout. The inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, then hand the root to bind. bind resolves every id in field order
 * and either returns a fully populated instance or throws with the name of the first id that is
 * absent. Once built, the object only hands out those same view instances.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public final class ActivityPtwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout p2Wifi;

  @NonNull
  public final ImageView p2WifiC;

  @NonNull
  public final LinearLayout p2Wired;

  @NonNull
  public final ImageView p2WiredC;

  @NonNull
  public final ImageView wifiBack;

  @NonNull
  public final LinearLayout wifiCheck;

  @NonNull
  public final Button wifiGo;

  @NonNull
  public final ImageView wifiNameHint;

  @NonNull
  public final ImageView wifiPwdHint;

  @NonNull
  public final EditText wifiPwds;

  /**
   * Its class comes from com.prilalix.views rather than android.widget, so the wifi_tip lookup
   * works only if the layout declares that class or a subclass of it.
   */
  @NonNull
  public final CustomTextView wifiTip;

  @NonNull
  public final TextView wifiTips;

  @NonNull
  public final LinearLayout wifiTitle;

  /**
   * A RelativeLayout inside the layout, distinct from the root view returned by getRoot, even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout wifiTop;

  @NonNull
  public final EditText wifiUsers;

  /**
   * Only bind calls this. Several parameters share a type (two EditTexts, five ImageViews, four
   * LinearLayouts), so argument order is the only thing tying each view to its field.
   */
  private ActivityPtwoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout p2Wifi,
      @NonNull ImageView p2WifiC, @NonNull LinearLayout p2Wired, @NonNull ImageView p2WiredC,
      @NonNull ImageView wifiBack, @NonNull LinearLayout wifiCheck, @NonNull Button wifiGo,
      @NonNull ImageView wifiNameHint, @NonNull ImageView wifiPwdHint, @NonNull EditText wifiPwds,
      @NonNull CustomTextView wifiTip, @NonNull TextView wifiTips, @NonNull LinearLayout wifiTitle,
      @NonNull RelativeLayout wifiTop, @NonNull EditText wifiUsers) {
    this.rootView = rootView;
    this.p2Wifi = p2Wifi;
    this.p2WifiC = p2WifiC;
    this.p2Wired = p2Wired;
    this.p2WiredC = p2WiredC;
    this.wifiBack = wifiBack;
    this.wifiCheck = wifiCheck;
    this.wifiGo = wifiGo;
    this.wifiNameHint = wifiNameHint;
    this.wifiPwdHint = wifiPwdHint;
    this.wifiPwds = wifiPwds;
    this.wifiTip = wifiTip;
    this.wifiTips = wifiTips;
    this.wifiTitle = wifiTitle;
    this.wifiTop = wifiTop;
    this.wifiUsers = wifiUsers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same RelativeLayout that bind received, typed as RelativeLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ptwo, parent, false);
    // A true flag with a null parent fails on this call, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the failure path: if p2_wifi, p2_wifi_c and p2_wired are found but p2_wired_c is
   * not, id holds R.id.p2_wired_c when the block is left, and the lookups after it never run.
   */
  @NonNull
  public static ActivityPtwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.p2_wifi;
      LinearLayout p2Wifi = rootView.findViewById(id);
      if (p2Wifi == null) {
        break missingId;
      }

      id = R.id.p2_wifi_c;
      ImageView p2WifiC = rootView.findViewById(id);
      if (p2WifiC == null) {
        break missingId;
      }

      id = R.id.p2_wired;
      LinearLayout p2Wired = rootView.findViewById(id);
      if (p2Wired == null) {
        break missingId;
      }

      id = R.id.p2_wired_c;
      ImageView p2WiredC = rootView.findViewById(id);
      if (p2WiredC == null) {
        break missingId;
      }

      id = R.id.wifi_back;
      ImageView wifiBack = rootView.findViewById(id);
      if (wifiBack == null) {
        break missingId;
      }

      id = R.id.wifi_check;
      LinearLayout wifiCheck = rootView.findViewById(id);
      if (wifiCheck == null) {
        break missingId;
      }

      id = R.id.wifi_go;
      Button wifiGo = rootView.findViewById(id);
      if (wifiGo == null) {
        break missingId;
      }

      id = R.id.wifi_name_hint;
      ImageView wifiNameHint = rootView.findViewById(id);
      if (wifiNameHint == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_hint;
      ImageView wifiPwdHint = rootView.findViewById(id);
      if (wifiPwdHint == null) {
        break missingId;
      }

      id = R.id.wifi_pwds;
      EditText wifiPwds = rootView.findViewById(id);
      if (wifiPwds == null) {
        break missingId;
      }

      id = R.id.wifi_tip;
      // The assignment needs the found view to be a CustomTextView. A plain TextView carrying this
      // id would throw ClassCastException here rather than reach the missing-view report.
      CustomTextView wifiTip = rootView.findViewById(id);
      if (wifiTip == null) {
        break missingId;
      }

      id = R.id.wifi_tips;
      TextView wifiTips = rootView.findViewById(id);
      if (wifiTips == null) {
        break missingId;
      }

      id = R.id.wifi_title;
      LinearLayout wifiTitle = rootView.findViewById(id);
      if (wifiTitle == null) {
        break missingId;
      }

      id = R.id.wifi_top;
      RelativeLayout wifiTop = rootView.findViewById(id);
      if (wifiTop == null) {
        break missingId;
      }

      id = R.id.wifi_users;
      EditText wifiUsers = rootView.findViewById(id);
      if (wifiUsers == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after all fifteen lookups have
      // already succeeded.
      return new ActivityPtwoBinding((RelativeLayout) rootView, p2Wifi, p2WifiC, p2Wired, p2WiredC,
          wifiBack, wifiCheck, wifiGo, wifiNameHint, wifiPwdHint, wifiPwds, wifiTip, wifiTips,
          wifiTitle, wifiTop, wifiUsers);
    }
    // Only a break leads here, so id is always assigned and names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
