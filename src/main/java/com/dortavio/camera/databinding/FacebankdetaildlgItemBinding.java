/*
 * Wraps the facebankdetaildlg_item layout in a holder whose fields point straight at its dotted
 * line, face grid and name text. Both inflate methods build the view tree and pass its root to
 * bind. bind can also be called on its own for a view that was already inflated. It finds each
 * required child by id and either builds the holder or throws naming the first child it could not
 * find.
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
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;

public final class FacebankdetaildlgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final NoScrollGridView faceGridview;

  @NonNull
  public final TextView nameItem;

  @NonNull
  public final LinearLayout personLay;

  /**
   * Private, so an instance only comes from bind after all three child lookups have returned
   * non-null views.
   */
  private FacebankdetaildlgItemBinding(@NonNull LinearLayout rootView, @NonNull View dottedLine,
      @NonNull NoScrollGridView faceGridview, @NonNull TextView nameItem,
      @NonNull LinearLayout personLay) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.faceGridview = faceGridview;
    this.nameItem = nameItem;
    this.personLay = personLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebankdetaildlgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebankdetaildlgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still size layout params
    // from it; attaching happens separately below, which means attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.facebankdetaildlg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebankdetaildlgItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so when a break leaves this block it still holds the id
    // that was not found; the lookups run dotted_line, face_gridview, name_item, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.dotted_line;
      View dottedLine = rootView.findViewById(id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.face_gridview;
      NoScrollGridView faceGridview = rootView.findViewById(id);
      if (faceGridview == null) {
        break missingId;
      }

      id = R.id.name_item;
      TextView nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      // personLay is the root view itself rather than a child, so it needs no null check; both it
      // and the root field share one object, and the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout personLay = (LinearLayout) rootView;

      return new FacebankdetaildlgItemBinding((LinearLayout) rootView, dottedLine, faceGridview,
          nameItem, personLay);
    }
    // getResourceName returns the package:type/entry form, so a missing name_item gives a message
    // ending in id/name_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
