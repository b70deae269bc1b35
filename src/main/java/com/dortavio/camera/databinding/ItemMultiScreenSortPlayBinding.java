/*
 * Binds item_multi_screen_sort_play, a row holding one PrilaLixPlayControl from the
 * com.prilalix.player library inside a RelativeLayout root. The inflate overloads create the tree
 * and pass its root to bind, which looks up only the play control. The second layout field is not
 * searched for but taken from the root itself.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

public final class ItemMultiScreenSortPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrilaLixPlayControl itmePlayControl;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlMultiSortMainLay;

  private ItemMultiScreenSortPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull PrilaLixPlayControl itmePlayControl, @NonNull RelativeLayout rlMultiSortMainLay) {
    this.rootView = rootView;
    this.itmePlayControl = itmePlayControl;
    this.rlMultiSortMainLay = rlMultiSortMainLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiScreenSortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiScreenSortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_screen_sort_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiScreenSortPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.itme_playControl;
      PrilaLixPlayControl itmePlayControl = rootView.findViewById(id);
      if (itmePlayControl == null) {
        break missingId;
      }

      // The root itself becomes rlMultiSortMainLay, so no lookup or null check is needed; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMultiSortMainLay = (RelativeLayout) rootView;

      return new ItemMultiScreenSortPlayBinding((RelativeLayout) rootView, itmePlayControl,
          rlMultiSortMainLay);
    }
    // Only the play-control lookup can break out of the block, so this message always names
    // itme_playControl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
