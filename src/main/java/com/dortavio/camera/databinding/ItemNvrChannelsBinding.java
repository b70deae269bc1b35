/*
 * Binds item_nvr_channels, whose root is an AndroidX CardView wrapping an image, an action
 * RelativeLayout and two TextViews. Both inflate overloads funnel into bind, which resolves the
 * four children in order. Success yields a binding whose fields are all non-null. Failure throws a
 * NullPointerException carrying the resource name of the first absent id.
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

public final class ItemNvrChannelsBinding implements ViewBinding {
  /**
   * Kept as CardView so getRoot can return the card type without a cast at the call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlActionLay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnLine;

  private ItemNvrChannelsBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlActionLay, @NonNull TextView tvName, @NonNull TextView tvOnLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlActionLay = rlActionLay;
    this.tvName = tvName;
    this.tvOnLine = tvOnLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so inflate returns the card root. parent only supplies layout
    // params unless attachToParent adds the row afterward.
    View root = inflater.inflate(R.layout.item_nvr_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrChannelsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_action_lay;
      RelativeLayout rlActionLay = rootView.findViewById(id);
      if (rlActionLay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The id is spelled tv_OnLine with mixed case, and the R.id field must match that spelling
      // for the lookup to compile and succeed.
      id = R.id.tv_OnLine;
      TextView tvOnLine = rootView.findViewById(id);
      if (tvOnLine == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all four lookups have
      // already passed.
      return new ItemNvrChannelsBinding((CardView) rootView, ivImage, rlActionLay, tvName, tvOnLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
