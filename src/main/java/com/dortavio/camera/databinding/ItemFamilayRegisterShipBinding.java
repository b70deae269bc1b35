/*
 * Binds item_familay_register_ship: a RelativeLayout root with one required TextView found by ID.
 * Inflate creates the view and calls bind. Bind returns a binding or throws NullPointerException
 * naming tv_ship.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemFamilayRegisterShipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShip;

  private ItemFamilayRegisterShipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShip) {
    this.rootView = rootView;
    this.tvShip = tvShip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilayRegisterShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilayRegisterShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_familay_register_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilayRegisterShipBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      id = R.id.tv_ship;
      TextView tvShip = rootView.findViewById(id);
      if (tvShip == null) {
        break missingId;
      }

      // The root is cast after tv_ship is found, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemFamilayRegisterShipBinding((RelativeLayout) rootView, tvShip);
    }
    // tv_ship is the only lookup, so this path always reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
