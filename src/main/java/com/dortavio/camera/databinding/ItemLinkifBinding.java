/*
 * Binds the item_linkif layout, a ConstraintLayout root with one plain View and three TextViews,
 * into final fields. Each inflate path ends in bind, which resolves line, tv_content, tv_if1 and
 * tv_if_tro in that order. It throws NullPointerException naming the first id it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLinkifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIf1;

  @NonNull
  public final TextView tvIfTro;

  private ItemLinkifBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvContent, @NonNull TextView tvIf1, @NonNull TextView tvIfTro) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvIf1 = tvIf1;
    this.tvIfTro = tvIfTro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides LayoutParams here. Attaching happens below, and a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_linkif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkifBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in field order. If tv_content is missing, tv_if1 and tv_if_tro are never
    // looked up.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_if1;
      TextView tvIf1 = rootView.findViewById(id);
      if (tvIf1 == null) {
        break missingId;
      }

      id = R.id.tv_if_tro;
      TextView tvIfTro = rootView.findViewById(id);
      if (tvIfTro == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ItemLinkifBinding((ConstraintLayout) rootView, line, tvContent, tvIf1, tvIfTro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
