/*
 * Wraps the wifi_sign_item layout, a RelativeLayout root holding one TextView, and exposes that
 * text view through wifiText. inflate and bind follow one path, and bind throws a
 * NullPointerException if wifi_text is absent under the root.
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

public final class WifiSignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wifiText;

  private WifiSignItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView wifiText) {
    this.rootView = rootView;
    this.wifiText = wifiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wifi_text;
      TextView wifiText = rootView.findViewById(id);
      if (wifiText == null) {
        break missingId;
      }

      // Reached only when wifi_text was found; the cast then requires the inflated root to be a
      // RelativeLayout.
      return new WifiSignItemBinding((RelativeLayout) rootView, wifiText);
    }
    // id still holds R.id.wifi_text here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
