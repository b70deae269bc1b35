/*
 * Binds the subhead_top_layout layout, rooted in a RelativeLayout, to two image views and a text
 * view. inflate turns the layout resource into views and passes the root to bind. bind finds each
 * child by ID in order and either builds the binding or throws, naming the first ID not found.
 * After that, callers read the three public fields directly.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SubheadTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addIndictor, delIndictor and tvIndictor are each set once in the constructor and never null,
   * because bind throws before construction if any is missing.
   */
  @NonNull
  public final ImageView addIndictor;

  @NonNull
  public final ImageView delIndictor;

  @NonNull
  public final TextView tvIndictor;

  /**
   * Private, so bind is the only route to an instance. It stores the arguments as given.
   */
  private SubheadTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIndictor,
      @NonNull ImageView delIndictor, @NonNull TextView tvIndictor) {
    this.rootView = rootView;
    this.addIndictor = addIndictor;
    this.delIndictor = delIndictor;
    this.tvIndictor = tvIndictor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheadTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubheadTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.subhead_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubheadTopLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup that fails breaks out of the block with id still naming that view. Lookups after
    // the first failure are not attempted.
    missingId: {
      id = R.id.add_indictor;
      ImageView addIndictor = (ImageView) rootView.findViewById(id);
      if (addIndictor == null) {
        break missingId;
      }

      id = R.id.del_indictor;
      ImageView delIndictor = (ImageView) rootView.findViewById(id);
      if (delIndictor == null) {
        break missingId;
      }

      id = R.id.tv_indictor;
      TextView tvIndictor = (TextView) rootView.findViewById(id);
      if (tvIndictor == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the top element to be a
      // RelativeLayout.
      return new SubheadTopLayoutBinding((RelativeLayout) rootView, addIndictor, delIndictor,
          tvIndictor);
    }
    // getResourceName converts the failing numeric id into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
