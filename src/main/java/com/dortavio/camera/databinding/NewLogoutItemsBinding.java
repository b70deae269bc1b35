/*
 * Binds the new_logout_items layout, a LinearLayout root with three TextViews: cancel, confirm and
 * title. The inflate overloads create the views and call bind, which looks up the three ids in
 * order and either returns the binding or throws NullPointerException naming the first missing id.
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

public final class NewLogoutItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutCancel;

  @NonNull
  public final TextView logoutConfirm;

  @NonNull
  public final TextView title;

  private NewLogoutItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView logoutCancel,
      @NonNull TextView logoutConfirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.logoutCancel = logoutCancel;
    this.logoutConfirm = logoutConfirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLogoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLogoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_logout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLogoutItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so a break exits with id naming the missing view. If both
    // logout_confirm and title are absent, only logout_confirm is reported.
    missingId: {
      id = R.id.logout_cancel;
      TextView logoutCancel = rootView.findViewById(id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.logout_confirm;
      TextView logoutConfirm = rootView.findViewById(id);
      if (logoutConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root is cast to LinearLayout here, so
      // another root type throws ClassCastException at this point instead of the missing-view
      // error.
      return new NewLogoutItemsBinding((LinearLayout) rootView, logoutCancel, logoutConfirm, title);
    }
    // The numeric id is converted to its resource name so the exception message shows which view
    // was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
