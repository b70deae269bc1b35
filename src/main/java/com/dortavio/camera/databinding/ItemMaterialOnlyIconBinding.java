/*
 * Binds the item_material_only_icon layout, an icon and a RoundMessageView added directly into a
 * caller-supplied container. inflate requires a non-null parent, inflates into it and binds the
 * parent, so getRoot() returns that container. bind checks icon, then messages, and throws naming
 * the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bottom.avigation.internal.RoundMessageView;
import com.dortavio.camera.R;

import java.util.Objects;

public final class ItemMaterialOnlyIconBinding implements ViewBinding {
  /**
   * Holds the host container passed to bind, typed as View because the layout has no root of its
   * own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  private ItemMaterialOnlyIconBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialOnlyIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the inflate below, since a null parent would leave nothing to attach the views to;
    // the exception message is parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches the icon and messages views to parent, so bind must search parent to find them.
    inflater.inflate(R.layout.item_material_only_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMaterialOnlyIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search runs over the whole container, including children it held before inflation; an
    // earlier child with the icon or messages id would be matched first.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      return new ItemMaterialOnlyIconBinding(rootView, icon, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
