/*
 * Binds the activity_devtype layout to typed fields. The inflate overloads build the view tree and
 * pass it to bind, which finds each required child by id and builds the object, or throws naming
 * the first id it cannot find. A caller who already has an inflated tree can call bind directly.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout typeDoorbell;

  @NonNull
  public final LinearLayout typeNtwo;

  private ActivityDevtypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout typeDoorbell, @NonNull LinearLayout typeNtwo) {
    this.rootView = rootView;
    this.typeDoorbell = typeDoorbell;
    this.typeNtwo = typeNtwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for it. Attaching is done by
    // hand below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_devtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevtypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.type_doorbell;
      LinearLayout typeDoorbell = (LinearLayout) rootView.findViewById(id);
      if (typeDoorbell == null) {
        break missingId;
      }

      id = R.id.type_ntwo;
      LinearLayout typeNtwo = (LinearLayout) rootView.findViewById(id);
      if (typeNtwo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown even after every lookup has succeeded.
      return new ActivityDevtypeBinding((LinearLayout) rootView, typeDoorbell, typeNtwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
