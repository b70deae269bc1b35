/*
 * Binds a LinearLayout-rooted layout holding a date text view and three value text views numbered
 * 0 to 2. inflate creates the tree and passes its root to bind, which looks up the four children
 * by ID in declaration order and stores them in final fields. A missing child stops the search and
 * raises a NullPointerException naming that ID.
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

public final class LayoutMarkviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  private LayoutMarkviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvValue0, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_markview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkviewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. If both tv_value1 and tv_value2 are absent, only tv_value1
    // is named, because the block exits at the first null.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value0;
      TextView tvValue0 = rootView.findViewById(id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      // All four lookups succeeded here, but the cast still throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutMarkviewBinding((LinearLayout) rootView, tvDate, tvValue0, tvValue1,
          tvValue2);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
