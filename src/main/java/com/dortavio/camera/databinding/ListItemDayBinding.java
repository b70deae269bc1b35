/*
 * Binds a day list item made of a day text view, a week text view, a point view and a LinearLayout
 * root. The root is also exposed as listItemRootLayout, so getRoot and that field return the same
 * object. bind looks up item_day, item_point and item_week in that order and builds the holder
 * only if all three exist. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ListItemDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDay;

  @NonNull
  public final View itemPoint;

  @NonNull
  public final TextView itemWeek;

  @NonNull
  public final LinearLayout listItemRootLayout;

  private ListItemDayBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDay,
      @NonNull View itemPoint, @NonNull TextView itemWeek,
      @NonNull LinearLayout listItemRootLayout) {
    this.rootView = rootView;
    this.itemDay = itemDay;
    this.itemPoint = itemPoint;
    this.itemWeek = itemWeek;
    this.listItemRootLayout = listItemRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the addView below does it,
    // and a null parent in that case has no container to add to.
    View root = inflater.inflate(R.layout.list_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_day;
      TextView itemDay = rootView.findViewById(id);
      if (itemDay == null) {
        break missingId;
      }

      id = R.id.item_point;
      // itemPoint is typed as plain View, so any widget under item_point passes this check.
      View itemPoint = rootView.findViewById(id);
      if (itemPoint == null) {
        break missingId;
      }

      id = R.id.item_week;
      TextView itemWeek = rootView.findViewById(id);
      if (itemWeek == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself fills the role. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs only after all three
      // children were found.
      LinearLayout listItemRootLayout = (LinearLayout) rootView;

      return new ListItemDayBinding((LinearLayout) rootView, itemDay, itemPoint, itemWeek,
          listItemRootLayout);
    }
    // id holds whichever of the three lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
