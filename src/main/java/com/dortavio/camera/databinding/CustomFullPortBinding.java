/*
 * Wraps the custom_full_port layout in an object that holds its RelativeLayout root and ten child
 * views as final fields, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every child by ID in a fixed order and
 * calls the private constructor only when all ten are found. A missing view ends bind with a
 * NullPointerException naming that ID, so an existing binding never holds a null field.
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

public final class CustomFullPortBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView loginAreaCountry;

  @NonNull
  public final TextView loginPhonePwd;

  @NonNull
  public final TextView loginPhoneSms;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginWechat;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvSwitchOther;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CustomFullPortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView loginAreaCountry, @NonNull TextView loginPhonePwd,
      @NonNull TextView loginPhoneSms, @NonNull TextView loginQq, @NonNull TextView loginWechat,
      @NonNull ImageView logo, @NonNull TextView slogan, @NonNull TextView tvSwitch,
      @NonNull TextView tvSwitchOther) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.loginAreaCountry = loginAreaCountry;
    this.loginPhonePwd = loginPhonePwd;
    this.loginPhoneSms = loginPhoneSms;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.logo = logo;
    this.slogan = slogan;
    this.tvSwitch = tvSwitch;
    this.tvSwitchOther = tvSwitchOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's layout params. The call then returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view ID.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.login_area_country;
      TextView loginAreaCountry = rootView.findViewById(id);
      if (loginAreaCountry == null) {
        break missingId;
      }

      id = R.id.login_phone_pwd;
      TextView loginPhonePwd = rootView.findViewById(id);
      if (loginPhonePwd == null) {
        break missingId;
      }

      id = R.id.login_phone_sms;
      TextView loginPhoneSms = rootView.findViewById(id);
      if (loginPhoneSms == null) {
        break missingId;
      }

      id = R.id.login_qq;
      TextView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      TextView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = rootView.findViewById(id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_other;
      TextView tvSwitchOther = rootView.findViewById(id);
      if (tvSwitchOther == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-ID message.
      return new CustomFullPortBinding((RelativeLayout) rootView, ivBackground, loginAreaCountry,
          loginPhonePwd, loginPhoneSms, loginQq, loginWechat, logo, slogan, tvSwitch,
          tvSwitchOther);
    }
    // id still holds the lookup that failed. For example, if iv_background is found but
    // login_area_country is not, the message ends with the full package:id/login_area_country
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
