/*
 * Binds the activity_my_normal_set layout, rooted at a ConstraintLayout, to eleven child views:
 * two ImageViews, one LinearLayout, five RelativeLayouts and three TextViews. Construction always
 * goes through bind, reached directly or via inflate. bind resolves the eleven IDs one after
 * another and either returns a binding holding every one of them or throws for the first that is
 * missing. The binding keeps no other state; its fields and getRoot simply hand back the views
 * found during that single pass.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMyNormalSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoGogo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout pushManagerLay;

  @NonNull
  public final RelativeLayout setNewArea;

  @NonNull
  public final RelativeLayout setNewEvent;

  @NonNull
  public final RelativeLayout setNewFather;

  @NonNull
  public final TextView setNewInfoContent;

  @NonNull
  public final ImageView setNewInfoGo;

  @NonNull
  public final RelativeLayout setNewSafe;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvModeContent;

  /**
   * Takes the eleven views in the same order bind finds them, so adding or reordering a field
   * means changing the field list, this signature and the call at the end of bind together.
   */
  private ActivityMyNormalSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoGogo, @NonNull LinearLayout ll,
      @NonNull RelativeLayout pushManagerLay, @NonNull RelativeLayout setNewArea,
      @NonNull RelativeLayout setNewEvent, @NonNull RelativeLayout setNewFather,
      @NonNull TextView setNewInfoContent, @NonNull ImageView setNewInfoGo,
      @NonNull RelativeLayout setNewSafe, @NonNull TextView tvCountry,
      @NonNull TextView tvModeContent) {
    this.rootView = rootView;
    this.infoGogo = infoGogo;
    this.ll = ll;
    this.pushManagerLay = pushManagerLay;
    this.setNewArea = setNewArea;
    this.setNewEvent = setNewEvent;
    this.setNewFather = setNewFather;
    this.setNewInfoContent = setNewInfoContent;
    this.setNewInfoGo = setNewInfoGo;
    this.setNewSafe = setNewSafe;
    this.tvCountry = tvCountry;
    this.tvModeContent = tvModeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNormalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNormalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root's layout_ attributes resolve
    // against parent's layout params while still returning the root, not parent.
    View root = inflater.inflate(R.layout.activity_my_normal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNormalSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from info_gogo to tv_mode_content; each failed one breaks out at
    // once, so later views are not searched for.
    missingId: {
      id = R.id.info_gogo;
      ImageView infoGogo = rootView.findViewById(id);
      if (infoGogo == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.push_manager_lay;
      RelativeLayout pushManagerLay = rootView.findViewById(id);
      if (pushManagerLay == null) {
        break missingId;
      }

      id = R.id.set_new_area;
      RelativeLayout setNewArea = rootView.findViewById(id);
      if (setNewArea == null) {
        break missingId;
      }

      id = R.id.set_new_event;
      RelativeLayout setNewEvent = rootView.findViewById(id);
      if (setNewEvent == null) {
        break missingId;
      }

      id = R.id.set_new_father;
      RelativeLayout setNewFather = rootView.findViewById(id);
      if (setNewFather == null) {
        break missingId;
      }

      // A view found under this ID must be a TextView; a different view type here throws
      // ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.set_new_info_content;
      TextView setNewInfoContent = rootView.findViewById(id);
      if (setNewInfoContent == null) {
        break missingId;
      }

      id = R.id.set_new_info_go;
      ImageView setNewInfoGo = rootView.findViewById(id);
      if (setNewInfoGo == null) {
        break missingId;
      }

      id = R.id.set_new_safe;
      RelativeLayout setNewSafe = rootView.findViewById(id);
      if (setNewSafe == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_mode_content;
      TextView tvModeContent = rootView.findViewById(id);
      if (tvModeContent == null) {
        break missingId;
      }

      return new ActivityMyNormalSetBinding((ConstraintLayout) rootView, infoGogo, ll,
          pushManagerLay, setNewArea, setNewEvent, setNewFather, setNewInfoContent, setNewInfoGo,
          setNewSafe, tvCountry, tvModeContent);
    }
    // Example: if set_new_event is absent, the lookups for info_gogo through set_new_area succeed,
    // id is set_new_event when the break happens, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
