/*
 * Binds the pop_search_item layout, whose LinearLayout root holds one TextView. The root is
 * exposed twice, through getRoot and through the field ll. Both inflate overloads end in bind,
 * which checks the single child and builds the instance.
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

public final class PopSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  private PopSearchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the item root, which bind needs in order to
    // cast it and set ll.
    View root = inflater.inflate(R.layout.pop_search_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSearchItemBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the "ll" view.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before tv is checked.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new PopSearchItemBinding((LinearLayout) rootView, ll, tv);
    }
    // tv is the only lookup, so any failure here names R.id.tv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
