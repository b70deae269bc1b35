/*
 * Binds the views of the fragment_nvr_camera_set layout, whose root is a ScrollView, to typed
 * public fields. inflate builds the layout detached, adds it to a parent only when asked, and then
 * calls bind; bind can also be called on a root built elsewhere. bind looks up seventeen ids one
 * after another, gives up at the first that is missing, and reports that id by its resource name
 * in a NullPointerException. Nothing is cached beyond the view references taken at bind time.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Every public field is guaranteed non-null because the only way to build an instance is through
 * bind's full set of lookups.
 */
public final class FragmentNvrCameraSetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button devItemUpdate;

  @NonNull
  public final TextView devItemVersion;

  @NonNull
  public final SettingItemView devModelEye;

  @NonNull
  public final TextView devVersion;

  @NonNull
  public final LinearLayout llHadDevLay;

  @NonNull
  public final RelativeLayout rlDevNotExist;

  @NonNull
  public final RelativeLayout rlFirmLay;

  @NonNull
  public final RelativeLayout rlModelLay;

  @NonNull
  public final RelativeLayout rlSnLay;

  @NonNull
  public final RelativeLayout setUnbind;

  @NonNull
  public final SettingItemView setZone;

  @NonNull
  public final SettingItemView settingLook;

  @NonNull
  public final TextView tvCaModel;

  @NonNull
  public final TextView tvRefreshDevExist;

  @NonNull
  public final TextView tvSnContent;

  @NonNull
  public final TextView upFirmware;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted; only its absence can
   * make bind fail.
   */
  @NonNull
  public final View viewLine;

  /**
   * Assigns without checking; bind supplies the arguments in this exact order after confirming
   * each one exists.
   */
  private FragmentNvrCameraSetBinding(@NonNull ScrollView rootView, @NonNull Button devItemUpdate,
      @NonNull TextView devItemVersion, @NonNull SettingItemView devModelEye,
      @NonNull TextView devVersion, @NonNull LinearLayout llHadDevLay,
      @NonNull RelativeLayout rlDevNotExist, @NonNull RelativeLayout rlFirmLay,
      @NonNull RelativeLayout rlModelLay, @NonNull RelativeLayout rlSnLay,
      @NonNull RelativeLayout setUnbind, @NonNull SettingItemView setZone,
      @NonNull SettingItemView settingLook, @NonNull TextView tvCaModel,
      @NonNull TextView tvRefreshDevExist, @NonNull TextView tvSnContent,
      @NonNull TextView upFirmware, @NonNull View viewLine) {
    this.rootView = rootView;
    this.devItemUpdate = devItemUpdate;
    this.devItemVersion = devItemVersion;
    this.devModelEye = devModelEye;
    this.devVersion = devVersion;
    this.llHadDevLay = llHadDevLay;
    this.rlDevNotExist = rlDevNotExist;
    this.rlFirmLay = rlFirmLay;
    this.rlModelLay = rlModelLay;
    this.rlSnLay = rlSnLay;
    this.setUnbind = setUnbind;
    this.setZone = setZone;
    this.settingLook = settingLook;
    this.tvCaModel = tvCaModel;
    this.tvRefreshDevExist = tvRefreshDevExist;
    this.tvSnContent = tvSnContent;
    this.upFirmware = upFirmware;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNvrCameraSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, leaving the returned
    // root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNvrCameraSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_nvr_camera_set, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNvrCameraSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left early on the first null lookup, carrying the failing id out in id.
    // For example, if dev_item_update and dev_item_version are found but dev_model_eye is not, id
    // ends as R.id.dev_model_eye and the remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.dev_item_update;
      // The lookup includes rootView itself and casts to Button, so a non-Button view with this id
      // raises ClassCastException instead of counting as missing.
      Button devItemUpdate = rootView.findViewById(id);
      if (devItemUpdate == null) {
        break missingId;
      }

      id = R.id.dev_item_version;
      TextView devItemVersion = rootView.findViewById(id);
      if (devItemVersion == null) {
        break missingId;
      }

      id = R.id.dev_model_eye;
      SettingItemView devModelEye = rootView.findViewById(id);
      if (devModelEye == null) {
        break missingId;
      }

      id = R.id.dev_version;
      TextView devVersion = rootView.findViewById(id);
      if (devVersion == null) {
        break missingId;
      }

      id = R.id.ll_had_dev_lay;
      LinearLayout llHadDevLay = rootView.findViewById(id);
      if (llHadDevLay == null) {
        break missingId;
      }

      id = R.id.rl_DevNotExist;
      RelativeLayout rlDevNotExist = rootView.findViewById(id);
      if (rlDevNotExist == null) {
        break missingId;
      }

      id = R.id.rl_firm_lay;
      RelativeLayout rlFirmLay = rootView.findViewById(id);
      if (rlFirmLay == null) {
        break missingId;
      }

      id = R.id.rl_model_lay;
      RelativeLayout rlModelLay = rootView.findViewById(id);
      if (rlModelLay == null) {
        break missingId;
      }

      id = R.id.rl_sn_lay;
      RelativeLayout rlSnLay = rootView.findViewById(id);
      if (rlSnLay == null) {
        break missingId;
      }

      id = R.id.set_unbind;
      RelativeLayout setUnbind = rootView.findViewById(id);
      if (setUnbind == null) {
        break missingId;
      }

      id = R.id.set_zone;
      SettingItemView setZone = rootView.findViewById(id);
      if (setZone == null) {
        break missingId;
      }

      id = R.id.setting_look;
      SettingItemView settingLook = rootView.findViewById(id);
      if (settingLook == null) {
        break missingId;
      }

      id = R.id.tv_ca_model;
      TextView tvCaModel = rootView.findViewById(id);
      if (tvCaModel == null) {
        break missingId;
      }

      id = R.id.tv_refresh_devExist;
      TextView tvRefreshDevExist = rootView.findViewById(id);
      if (tvRefreshDevExist == null) {
        break missingId;
      }

      id = R.id.tv_sn_content;
      TextView tvSnContent = rootView.findViewById(id);
      if (tvSnContent == null) {
        break missingId;
      }

      id = R.id.up_firmware;
      TextView upFirmware = rootView.findViewById(id);
      if (upFirmware == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached with all seventeen views found; casting rootView to ScrollView throws
      // ClassCastException if the bound root is some other type.
      return new FragmentNvrCameraSetBinding((ScrollView) rootView, devItemUpdate, devItemVersion,
          devModelEye, devVersion, llHadDevLay, rlDevNotExist, rlFirmLay, rlModelLay, rlSnLay,
          setUnbind, setZone, settingLook, tvCaModel, tvRefreshDevExist, tvSnContent, upFirmware,
          viewLine);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, so the
    // exception text names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
