/*
 * Holds typed references to the views of the item_link_ptzpoint layout so callers need not search
 * for them. Both inflate overloads end in bind, which looks up content, iv1 and point_ivc by id in
 * that order and builds the holder, or throws on the first id it cannot find. The root must be a
 * ConstraintLayout, and pointCl is that same root object rather than a child.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLinkPtzpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv1;

  /**
   * Not looked up by id: bind assigns the root view itself, so pointCl and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout pointCl;

  @NonNull
  public final ImageView pointIvc;

  private ItemLinkPtzpointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView iv1, @NonNull ConstraintLayout pointCl, @NonNull ImageView pointIvc) {
    this.rootView = rootView;
    this.content = content;
    this.iv1 = iv1;
    this.pointCl = pointCl;
    this.pointIvc = pointIvc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkPtzpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters,
   * and is then added by hand when requested. parent must be non-null in that case, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemLinkPtzpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_link_ptzpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkPtzpointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. It runs only after
      // content and iv1 were found, so a missing one of those is reported first.
      ConstraintLayout pointCl = (ConstraintLayout) rootView;

      id = R.id.point_ivc;
      ImageView pointIvc = rootView.findViewById(id);
      if (pointIvc == null) {
        break missingId;
      }

      return new ItemLinkPtzpointBinding((ConstraintLayout) rootView, content, iv1, pointCl,
          pointIvc);
    }
    // getResourceName returns the full name, so a missing point_ivc gives a message ending in an
    // id of the form package:id/point_ivc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
