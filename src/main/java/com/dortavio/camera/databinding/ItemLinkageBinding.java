/*
 * Wraps the item_linkage layout, whose root is a CardView, in a holder with direct fields for its
 * seven id-bound children. inflate builds the view tree, optionally attaches it, and passes it to
 * bind. bind checks if_1, if_2, if_control, if_control_end, if_control_more, link_name and
 * link_swith in that order, and creates the holder only when all of them are present. linkageRoot
 * is not looked up but is the root itself.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLinkageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView if1;

  @NonNull
  public final ImageView if2;

  @NonNull
  public final ImageView ifControl;

  @NonNull
  public final ImageView ifControlEnd;

  @NonNull
  public final ImageView ifControlMore;

  @NonNull
  public final TextView linkName;

  @NonNull
  public final ImageView linkSwith;

  /**
   * Same CardView instance as rootView, so callers can reach the root through a named field.
   */
  @NonNull
  public final CardView linkageRoot;

  private ItemLinkageBinding(@NonNull CardView rootView, @NonNull ImageView if1,
      @NonNull ImageView if2, @NonNull ImageView ifControl, @NonNull ImageView ifControlEnd,
      @NonNull ImageView ifControlMore, @NonNull TextView linkName, @NonNull ImageView linkSwith,
      @NonNull CardView linkageRoot) {
    this.rootView = rootView;
    this.if1 = if1;
    this.if2 = if2;
    this.ifControl = ifControl;
    this.ifControlEnd = ifControlEnd;
    this.ifControlMore = ifControlMore;
    this.linkName = linkName;
    this.linkSwith = linkSwith;
    this.linkageRoot = linkageRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams, while false leaves attaching
    // to the addView call below.
    View root = inflater.inflate(R.layout.item_linkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and all its descendants, so an id found anywhere in the tree
    // counts. If if_1 is present but if_2 is absent, the block exits with id set to if_2 and the
    // exception names it.
    missingId: {
      id = R.id.if_1;
      ImageView if1 = rootView.findViewById(id);
      if (if1 == null) {
        break missingId;
      }

      id = R.id.if_2;
      ImageView if2 = rootView.findViewById(id);
      if (if2 == null) {
        break missingId;
      }

      id = R.id.if_control;
      ImageView ifControl = rootView.findViewById(id);
      if (ifControl == null) {
        break missingId;
      }

      id = R.id.if_control_end;
      ImageView ifControlEnd = rootView.findViewById(id);
      if (ifControlEnd == null) {
        break missingId;
      }

      id = R.id.if_control_more;
      ImageView ifControlMore = rootView.findViewById(id);
      if (ifControlMore == null) {
        break missingId;
      }

      id = R.id.link_name;
      TextView linkName = rootView.findViewById(id);
      if (linkName == null) {
        break missingId;
      }

      id = R.id.link_swith;
      ImageView linkSwith = rootView.findViewById(id);
      if (linkSwith == null) {
        break missingId;
      }

      // Assigned only after every lookup succeeds, so a root that is not a CardView throws
      // ClassCastException only when all children exist.
      CardView linkageRoot = (CardView) rootView;

      return new ItemLinkageBinding((CardView) rootView, if1, if2, ifControl, ifControlEnd,
          ifControlMore, linkName, linkSwith, linkageRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
