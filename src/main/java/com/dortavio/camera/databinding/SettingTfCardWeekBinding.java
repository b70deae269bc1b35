/*
 * Gives typed access to the setting_tf_card_week layout: seven Buttons (btnMon through btnSun) and
 * an ImageView under a LinearLayout root, through the AndroidX ViewBinding interface. inflate
 * creates the tree and passes it to bind. bind looks up all eight children and constructs the
 * binding only when each is present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SettingTfCardWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFri;

  @NonNull
  public final Button btnMon;

  @NonNull
  public final Button btnSat;

  @NonNull
  public final Button btnSun;

  @NonNull
  public final Button btnThu;

  @NonNull
  public final Button btnTue;

  @NonNull
  public final Button btnWed;

  @NonNull
  public final ImageView ivSelect;

  private SettingTfCardWeekBinding(@NonNull LinearLayout rootView, @NonNull Button btnFri,
      @NonNull Button btnMon, @NonNull Button btnSat, @NonNull Button btnSun,
      @NonNull Button btnThu, @NonNull Button btnTue, @NonNull Button btnWed,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.btnFri = btnFri;
    this.btnMon = btnMon;
    this.btnSat = btnSat;
    this.btnSun = btnSun;
    this.btnThu = btnThu;
    this.btnTue = btnTue;
    this.btnWed = btnWed;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTfCardWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTfCardWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root. When attachToParent is
    // true, addView attaches it afterwards, and a null parent then fails on that call.
    View root = inflater.inflate(R.layout.setting_tf_card_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTfCardWeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Buttons are checked alphabetically by id, not in week order. With btn_mon and btn_sun both
      // missing, the exception names btn_fri if that is missing too, and btn_mon otherwise.
      id = R.id.btn_fri;
      Button btnFri = rootView.findViewById(id);
      if (btnFri == null) {
        break missingId;
      }

      id = R.id.btn_mon;
      Button btnMon = rootView.findViewById(id);
      if (btnMon == null) {
        break missingId;
      }

      id = R.id.btn_sat;
      Button btnSat = rootView.findViewById(id);
      if (btnSat == null) {
        break missingId;
      }

      id = R.id.btn_sun;
      Button btnSun = rootView.findViewById(id);
      if (btnSun == null) {
        break missingId;
      }

      id = R.id.btn_thu;
      Button btnThu = rootView.findViewById(id);
      if (btnThu == null) {
        break missingId;
      }

      id = R.id.btn_tue;
      Button btnTue = rootView.findViewById(id);
      if (btnTue == null) {
        break missingId;
      }

      id = R.id.btn_wed;
      Button btnWed = rootView.findViewById(id);
      if (btnWed == null) {
        break missingId;
      }

      // ivSelect is looked up last, so it is reported only when all seven buttons were found.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Constructor arguments follow the same alphabetical order as the fields, and the root must
      // be a LinearLayout for this cast.
      return new SettingTfCardWeekBinding((LinearLayout) rootView, btnFri, btnMon, btnSat, btnSun,
          btnThu, btnTue, btnWed, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
