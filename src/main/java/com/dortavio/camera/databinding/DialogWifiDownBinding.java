/*
 * Inflates the dialog_wifi_down layout, a LinearLayout with a text view, an image view and a
 * button. bind looks up the three children in order and stores them in final fields, or throws on
 * the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogWifiDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView wifiCheck;

  @NonNull
  public final Button wifiOk;

  private DialogWifiDownBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull ImageView wifiCheck, @NonNull Button wifiOk) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.wifiCheck = wifiCheck;
    this.wifiOk = wifiOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wifi_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiDownBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by returning a complete binding or by break; a break leads
    // to the throw below with id naming the missing child, for example wifi_ok when tv1 and
    // wifi_check were found but the button was not.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.wifi_check;
      ImageView wifiCheck = rootView.findViewById(id);
      if (wifiCheck == null) {
        break missingId;
      }

      id = R.id.wifi_ok;
      Button wifiOk = rootView.findViewById(id);
      if (wifiOk == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; findViewById also matches the root view itself, so
      // an id set on the root would satisfy a lookup.
      return new DialogWifiDownBinding((LinearLayout) rootView, tv1, wifiCheck, wifiOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
