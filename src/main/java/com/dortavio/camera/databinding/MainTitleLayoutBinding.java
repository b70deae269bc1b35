/*
 * Binds a title bar layout made of a back image, a rights text and a title text under a
 * RelativeLayout root. The root is also exposed as baseTitleRlay, so getRoot and that field return
 * the same object. bind casts the root first and then looks up the three children in order, so the
 * root's type is verified before any missing-view check. The first absent child is named in a
 * NullPointerException.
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

public final class MainTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseTitleRlay;

  @NonNull
  public final ImageView ivBaseBack;

  @NonNull
  public final TextView tvBaseRights;

  @NonNull
  public final TextView tvBaseTitle;

  private MainTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseTitleRlay, @NonNull ImageView ivBaseBack,
      @NonNull TextView tvBaseRights, @NonNull TextView tvBaseTitle) {
    this.rootView = rootView;
    this.baseTitleRlay = baseTitleRlay;
    this.ivBaseBack = ivBaseBack;
    this.tvBaseRights = tvBaseRights;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so the root is added
    // to parent at most once.
    View root = inflater.inflate(R.layout.main_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of the wrong type throws ClassCastException even
      // when all three children are present.
      RelativeLayout baseTitleRlay = (RelativeLayout) rootView;

      // The back image is checked before the two text views. A missing back image therefore hides
      // any later missing IDs from the message.
      id = R.id.iv_base_back;
      ImageView ivBaseBack = rootView.findViewById(id);
      if (ivBaseBack == null) {
        break missingId;
      }

      id = R.id.tv_base_rights;
      TextView tvBaseRights = rootView.findViewById(id);
      if (tvBaseRights == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as baseTitleRlay, both being the view
      // cast at the start of the block.
      return new MainTitleLayoutBinding((RelativeLayout) rootView, baseTitleRlay, ivBaseBack,
          tvBaseRights, tvBaseTitle);
    }
    // id still holds the ID of whichever of the three lookups broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
