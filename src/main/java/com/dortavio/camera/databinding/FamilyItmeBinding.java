/*
 * Gives typed access to the family_itme layout: four texts for detail, family, name and size plus
 * an inner RelativeLayout, under a LinearLayout root. inflate builds the tree and hands it to
 * bind. bind only returns a holder once all five children are found by id. If a child is missing,
 * bind throws with that child's resource name.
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

import com.dortavio.camera.R;

public final class FamilyItmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detileBtn;

  @NonNull
  public final TextView groupFamily;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupSize;

  @NonNull
  public final RelativeLayout itemLay;

  private FamilyItmeBinding(@NonNull LinearLayout rootView, @NonNull TextView detileBtn,
      @NonNull TextView groupFamily, @NonNull TextView groupName, @NonNull TextView groupSize,
      @NonNull RelativeLayout itemLay) {
    this.rootView = rootView;
    this.detileBtn = detileBtn;
    this.groupFamily = groupFamily;
    this.groupName = groupName;
    this.groupSize = groupSize;
    this.itemLay = itemLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params while attach is false; addView attaches the root only when
    // attachToParent is true, and then a null parent fails.
    View root = inflater.inflate(R.layout.family_itme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItmeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go detile_btn, group_family, group_name, group_size, item_lay; id is reassigned
    // before each so a break leaves the first missing one in it.
    missingId: {
      id = R.id.detile_btn;
      TextView detileBtn = rootView.findViewById(id);
      if (detileBtn == null) {
        break missingId;
      }

      id = R.id.group_family;
      TextView groupFamily = rootView.findViewById(id);
      if (groupFamily == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_size;
      TextView groupSize = rootView.findViewById(id);
      if (groupSize == null) {
        break missingId;
      }

      // item_lay is a RelativeLayout inside the LinearLayout root; a view with this id of another
      // type throws ClassCastException at the assignment.
      id = R.id.item_lay;
      RelativeLayout itemLay = rootView.findViewById(id);
      if (itemLay == null) {
        break missingId;
      }

      // Every child is non-null at this point; only the root cast can still fail, with
      // ClassCastException if it is not a LinearLayout.
      return new FamilyItmeBinding((LinearLayout) rootView, detileBtn, groupFamily, groupName,
          groupSize, itemLay);
    }
    // The resource name comes from the id held at the break, for example one ending in
    // id/group_size if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
