/*
 * Binds the item_material layout, whose content is added straight into a container the caller
 * supplies rather than having its own root. inflate places icon, label and messages inside parent,
 * and bind then uses parent as the root, so getRoot() returns the container. There is no
 * parentless overload, because the views need a host.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bottom.avigation.internal.RoundMessageView;
import com.dortavio.camera.R;

import java.util.Objects;

public final class ItemMaterialBinding implements ViewBinding {
  /**
   * A plain View, because it is whatever container bind was given, not a type the layout fixes.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundMessageView messages;

  private ItemMaterialBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull RoundMessageView messages) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.messages = messages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new content to parent, which is why parent, not the
    // returned view, is bound.
    inflater.inflate(R.layout.item_material, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root is the whole container, so the search covers any children parent already had. An
    // earlier child carrying one of these ids would be found before the newly added one.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.messages;
      RoundMessageView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      return new ItemMaterialBinding(rootView, icon, label, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
