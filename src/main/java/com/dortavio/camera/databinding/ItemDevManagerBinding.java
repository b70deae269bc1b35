/*
 * Binds item_dev_manager cards: a CardView root with a TextView, a RelativeLayout and an
 * ImageView, each found by ID. Inflate creates the view and passes it to bind. Bind throws
 * NullPointerException naming the first child ID it cannot find. The cardView field and the
 * private root are the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemDevManagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView managerCnDevName;

  @NonNull
  public final RelativeLayout managerCover;

  @NonNull
  public final ImageView managerIv;

  private ItemDevManagerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView managerCnDevName, @NonNull RelativeLayout managerCover,
      @NonNull ImageView managerIv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.managerCnDevName = managerCnDevName;
    this.managerCover = managerCover;
    this.managerIv = managerIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dev_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevManagerBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing-view check. This makes cardView identical to
      // rootView.
      CardView cardView = (CardView) rootView;

      // Lookups go name, then cover, then image. For example, if manager_cover and manager_iv are
      // both absent, the break at manager_cover means only that ID appears in the message.
      id = R.id.manager_cn_devName;
      TextView managerCnDevName = rootView.findViewById(id);
      if (managerCnDevName == null) {
        break missingId;
      }

      id = R.id.manager_cover;
      RelativeLayout managerCover = rootView.findViewById(id);
      if (managerCover == null) {
        break missingId;
      }

      id = R.id.manager_iv;
      ImageView managerIv = rootView.findViewById(id);
      if (managerIv == null) {
        break missingId;
      }

      return new ItemDevManagerBinding((CardView) rootView, cardView, managerCnDevName,
          managerCover, managerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
