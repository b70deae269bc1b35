/*
 * Inflates the dialog_bottom layout and keeps typed references to its loading indicator, text
 * views and horizontal scroll view under a RelativeLayout root. Both inflate overloads end in
 * bind, which does all the id lookups and then hands the views to the private constructor, so code
 * that already holds an inflated view can call bind directly. Every field of a returned binding is
 * a non-null view, because bind throws on the first absent id instead of building a partial
 * binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogBottomBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this is the view a dialog should show, not any of the child fields.
   */
  private final RelativeLayout rootView;

  public final AVLoadingIndicatorView avLoadView;

  public final TextView devBacklight;

  public final TextView devDialogCancel;

  public final TextView devEye;

  public final TextView devFourGlight;

  public final TextView devInstallHumenbox;

  public final TextView devInstallSet;

  public final TextView devInstallTip;

  public final TextView devLight;

  public final TextView devLightSwitch;

  public final HorizontalScrollView diaHs;

  private DialogBottomBinding(RelativeLayout rootView, AVLoadingIndicatorView avLoadView,
      TextView devBacklight, TextView devDialogCancel, TextView devEye, TextView devFourGlight,
      TextView devInstallHumenbox, TextView devInstallSet, TextView devInstallTip,
      TextView devLight, TextView devLightSwitch, HorizontalScrollView diaHs) {
    this.rootView = rootView;
    this.avLoadView = avLoadView;
    this.devBacklight = devBacklight;
    this.devDialogCancel = devDialogCancel;
    this.devEye = devEye;
    this.devFourGlight = devFourGlight;
    this.devInstallHumenbox = devInstallHumenbox;
    this.devInstallSet = devInstallSet;
    this.devInstallTip = devInstallTip;
    this.devLight = devLight;
    this.devLightSwitch = devLightSwitch;
    this.diaHs = diaHs;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached, so
   * the caller must place it.
   */
  public static DialogBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but never attaching here lets the inflater apply the parent's layout
    // parameters to the root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    // If this is true while parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if dev_eye is absent, the lookups for av_load_view, dev_backlight and
    // dev_dialog_cancel succeed, id then holds R.id.dev_eye, and the exception below names that
    // id.
    missingId: {
      id = R.id.av_load_view;
      AVLoadingIndicatorView avLoadView = rootView.findViewById(id);
      if (avLoadView == null) {
        break missingId;
      }

      id = R.id.dev_backlight;
      TextView devBacklight = rootView.findViewById(id);
      if (devBacklight == null) {
        break missingId;
      }

      id = R.id.dev_dialog_cancel;
      TextView devDialogCancel = rootView.findViewById(id);
      if (devDialogCancel == null) {
        break missingId;
      }

      id = R.id.dev_eye;
      TextView devEye = rootView.findViewById(id);
      if (devEye == null) {
        break missingId;
      }

      id = R.id.dev_fourGlight;
      TextView devFourGlight = rootView.findViewById(id);
      if (devFourGlight == null) {
        break missingId;
      }

      id = R.id.dev_install_humenbox;
      TextView devInstallHumenbox = rootView.findViewById(id);
      if (devInstallHumenbox == null) {
        break missingId;
      }

      id = R.id.dev_install_set;
      TextView devInstallSet = rootView.findViewById(id);
      if (devInstallSet == null) {
        break missingId;
      }

      id = R.id.dev_install_tip;
      TextView devInstallTip = rootView.findViewById(id);
      if (devInstallTip == null) {
        break missingId;
      }

      id = R.id.dev_light;
      TextView devLight = rootView.findViewById(id);
      if (devLight == null) {
        break missingId;
      }

      id = R.id.dev_light_switch;
      TextView devLightSwitch = rootView.findViewById(id);
      if (devLightSwitch == null) {
        break missingId;
      }

      id = R.id.dia_hs;
      HorizontalScrollView diaHs = rootView.findViewById(id);
      if (diaHs == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if bind is given
      // a root that is not a RelativeLayout.
      return new DialogBottomBinding((RelativeLayout) rootView, avLoadView, devBacklight,
          devDialogCancel, devEye, devFourGlight, devInstallHumenbox, devInstallSet, devInstallTip,
          devLight, devLightSwitch, diaHs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
