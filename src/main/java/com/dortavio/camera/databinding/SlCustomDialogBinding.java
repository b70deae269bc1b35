/*
 * Binds the sl_custom_dialog layout, a LinearLayout root holding one required ImageView. inflate
 * builds the views and passes the root to bind. bind either finds the image and constructs the
 * binding or throws, naming the missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SlCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. It is non-null once the binding exists, because bind throws first
   * otherwise.
   */
  @NonNull
  public final ImageView greenLightNoSplash;

  private SlCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView greenLightNoSplash) {
    this.rootView = rootView;
    this.greenLightNoSplash = greenLightNoSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sl_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlCustomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With a single lookup, a break here always means green_light_no_splash was not found.
    missingId: {
      id = R.id.green_light_no_splash;
      ImageView greenLightNoSplash = (ImageView) rootView.findViewById(id);
      if (greenLightNoSplash == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SlCustomDialogBinding((LinearLayout) rootView, greenLightNoSplash);
    }
    // The numeric id is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
