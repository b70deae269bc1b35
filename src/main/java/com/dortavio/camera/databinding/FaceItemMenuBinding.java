/*
 * Binds the face_item_menu layout, exposing its two text entries as final fields on a LinearLayout
 * root. Both inflate overloads end in bind, which requires each entry to exist under the root. If
 * one is missing, bind throws a NullPointerException naming its resource.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#face_item_menu} layout.
 */
public final class FaceItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delMenu;

  @NonNull
  public final TextView setMenu;

  private FaceItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView delMenu,
      @NonNull TextView setMenu) {
    this.rootView = rootView;
    this.delMenu = delMenu;
    this.setMenu = setMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.face_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // del_menu is resolved first, then set_menu. id always holds the ID whose lookup just ran,
      // which is how the failure message identifies the missing entry.
      id = R.id.del_menu;
      TextView delMenu = rootView.findViewById(id);
      if (delMenu == null) {
        break missingId;
      }

      id = R.id.set_menu;
      TextView setMenu = rootView.findViewById(id);
      if (setMenu == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FaceItemMenuBinding((LinearLayout) rootView, delMenu, setMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
