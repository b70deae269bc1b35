/*
 * Gives typed access to the nine views of the activity_general_settings layout under a
 * LinearLayout root: one LinearLayout, three RelativeLayout rows, two SettingItemSwitch toggles
 * and three TextViews. Inflation and binding are split, so an already inflated tree can be bound
 * with bind alone. Both paths end in bind, which checks the ids in declaration order and throws on
 * the first one absent. The constructor is private, so a binding exists only once every field is
 * known to be non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoPlayLay;

  @NonNull
  public final RelativeLayout personlArea;

  @NonNull
  public final RelativeLayout pushManagerLay;

  @NonNull
  public final RelativeLayout rlUerPushEnableLay;

  /**
   * SettingItemSwitch comes from the com.prilalix.views package; bind only finds it by id, and the
   * typed findViewById result fails with a ClassCastException if the view at that id is some other
   * type.
   */
  @NonNull
  public final SettingItemSwitch siv4gAutoPlay;

  @NonNull
  public final SettingItemSwitch sivAutoPlay;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvInfoPu;

  @NonNull
  public final TextView tvPushEnable;

  /**
   * Reached only from bind, after all nine lookups have succeeded; it stores the references and
   * does nothing else.
   */
  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoPlayLay, @NonNull RelativeLayout personlArea,
      @NonNull RelativeLayout pushManagerLay, @NonNull RelativeLayout rlUerPushEnableLay,
      @NonNull SettingItemSwitch siv4gAutoPlay, @NonNull SettingItemSwitch sivAutoPlay,
      @NonNull TextView tvCountry, @NonNull TextView tvInfoPu, @NonNull TextView tvPushEnable) {
    this.rootView = rootView;
    this.llAutoPlayLay = llAutoPlayLay;
    this.personlArea = personlArea;
    this.pushManagerLay = pushManagerLay;
    this.rlUerPushEnableLay = rlUerPushEnableLay;
    this.siv4gAutoPlay = siv4gAutoPlay;
    this.sivAutoPlay = sivAutoPlay;
    this.tvCountry = tvCountry;
    this.tvInfoPu = tvInfoPu;
    this.tvPushEnable = tvPushEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView below, so the
    // returned root is this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was
    // missing.
    int id;
    // The lookups run top to bottom, and the first null breaks out; for example, with tv_country
    // absent, the six lookups before it succeed, the last two are skipped and the message names
    // tv_country.
    missingId: {
      id = R.id.ll_auto_play_lay;
      LinearLayout llAutoPlayLay = rootView.findViewById(id);
      if (llAutoPlayLay == null) {
        break missingId;
      }

      id = R.id.personl_area;
      RelativeLayout personlArea = rootView.findViewById(id);
      if (personlArea == null) {
        break missingId;
      }

      id = R.id.push_manager_lay;
      RelativeLayout pushManagerLay = rootView.findViewById(id);
      if (pushManagerLay == null) {
        break missingId;
      }

      id = R.id.rl_uer_push_enable_lay;
      RelativeLayout rlUerPushEnableLay = rootView.findViewById(id);
      if (rlUerPushEnableLay == null) {
        break missingId;
      }

      id = R.id.siv_4g_auto_play;
      SettingItemSwitch siv4gAutoPlay = rootView.findViewById(id);
      if (siv4gAutoPlay == null) {
        break missingId;
      }

      id = R.id.siv_auto_play;
      SettingItemSwitch sivAutoPlay = rootView.findViewById(id);
      if (sivAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_info_pu;
      TextView tvInfoPu = rootView.findViewById(id);
      if (tvInfoPu == null) {
        break missingId;
      }

      id = R.id.tv_push_enable;
      TextView tvPushEnable = rootView.findViewById(id);
      if (tvPushEnable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so a different root element fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, llAutoPlayLay,
          personlArea, pushManagerLay, rlUerPushEnableLay, siv4gAutoPlay, sivAutoPlay, tvCountry,
          tvInfoPu, tvPushEnable);
    }
    // Resolves the saved numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
