/*
 * Binds item_normal, whose views are inflated straight into a caller-supplied parent rather than
 * under a root of their own. inflate requires that parent and then binds the parent itself.
 * getRoot therefore returns the container passed in, and the icon, RoundMessageView and title are
 * found among its descendants.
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

public final class ItemNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundMessageView messages;

  @NonNull
  public final TextView title;

  private ItemNormalBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundMessageView messages, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.messages = messages;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite @NonNull, a null parent is checked explicitly and rejected with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The returned view is ignored
    // because binding works on parent directly.
    inflater.inflate(R.layout.item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // No cast is done here: the root is kept as a plain View, matching getRoot.
      return new ItemNormalBinding(rootView, icon, messages, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
