/*
 * Binds the item_succ_rv layout, a LinearLayout root with one TextView child. bind finds
 * item_succ_text by id and throws a NullPointerException naming it when it is absent. Otherwise
 * bind builds the binding, and callers reach the views through its public fields.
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

public final class ItemSuccRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSuccText;

  @NonNull
  public final LinearLayout popItemLay;

  private ItemSuccRvBinding(@NonNull LinearLayout rootView, @NonNull TextView itemSuccText,
      @NonNull LinearLayout popItemLay) {
    this.rootView = rootView;
    this.itemSuccText = itemSuccText;
    this.popItemLay = popItemLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_succ_rv, parent, false);
    // Attaching needs a non-null parent. The inflate call above never attaches, so this is the
    // only place the view joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.item_succ_text;
      TextView itemSuccText = rootView.findViewById(id);
      if (itemSuccText == null) {
        break missingId;
      }

      // popItemLay is the root itself, not a looked-up child, so it needs no id check and is the
      // same object getRoot returns. A root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      LinearLayout popItemLay = (LinearLayout) rootView;

      return new ItemSuccRvBinding((LinearLayout) rootView, itemSuccText, popItemLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
