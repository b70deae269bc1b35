/*
 * Binds the dy_item layout: a LinearLayout root holding a RelativeLayout and a TextView. inflate
 * creates the tree and passes it to bind, which finds both by id in order and throws naming the
 * first that is absent. Callers read and write the date text through dyDatetv and treat dyDate as
 * its container.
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

public final class DyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dyDate;

  @NonNull
  public final TextView dyDatetv;

  private DyItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout dyDate,
      @NonNull TextView dyDatetv) {
    this.rootView = rootView;
    this.dyDate = dyDate;
    this.dyDatetv = dyDatetv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root's layout params come from parent when one is given; attaching is left to the
    // explicit addView.
    View root = inflater.inflate(R.layout.dy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyItemBinding bind(@NonNull View rootView) {
    int id;
    // dy_date is checked before dy_datetv, so when both are absent only dy_date is named in the
    // message.
    missingId: {
      id = R.id.dy_date;
      RelativeLayout dyDate = rootView.findViewById(id);
      if (dyDate == null) {
        break missingId;
      }

      id = R.id.dy_datetv;
      TextView dyDatetv = rootView.findViewById(id);
      if (dyDatetv == null) {
        break missingId;
      }

      // The cast requires the dy_item root to be a LinearLayout.
      return new DyItemBinding((LinearLayout) rootView, dyDate, dyDatetv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
