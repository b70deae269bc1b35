/*
 * Binds the three_logout_items layout, a LinearLayout root with two TextViews. bind looks up both
 * by id and returns a holder only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ThreeLogoutItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutCancel;

  @NonNull
  public final TextView logoutUnbind;

  private ThreeLogoutItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logoutCancel, @NonNull TextView logoutUnbind) {
    this.rootView = rootView;
    this.logoutCancel = logoutCancel;
    this.logoutUnbind = logoutUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLogoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation even when attachToParent is false. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ThreeLogoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_logout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLogoutItemsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // logout_cancel is checked first, so if neither text view exists the error names
    // logout_cancel.
    missingId: {
      id = R.id.logout_cancel;
      TextView logoutCancel = rootView.findViewById(id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.logout_unbind;
      TextView logoutUnbind = rootView.findViewById(id);
      if (logoutUnbind == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ThreeLogoutItemsBinding((LinearLayout) rootView, logoutCancel, logoutUnbind);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
