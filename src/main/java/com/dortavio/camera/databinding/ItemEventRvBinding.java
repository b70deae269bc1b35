/*
 * Binds item_event_rv rows: a LinearLayout root holding three TextViews and three ImageViews, each
 * found by ID. Inflate builds the tree and passes it to bind. Bind checks the children in a fixed
 * order and throws NullPointerException naming the first one missing, so any binding it returns
 * has all six children non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemEventRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newRvFrom;

  @NonNull
  public final ImageView newRvImage;

  @NonNull
  public final TextView newRvTime;

  @NonNull
  public final TextView newRvTitle;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView typeIcon2;

  private ItemEventRvBinding(@NonNull LinearLayout rootView, @NonNull TextView newRvFrom,
      @NonNull ImageView newRvImage, @NonNull TextView newRvTime, @NonNull TextView newRvTitle,
      @NonNull ImageView typeIcon, @NonNull ImageView typeIcon2) {
    this.rootView = rootView;
    this.newRvFrom = newRvFrom;
    this.newRvImage = newRvImage;
    this.newRvTime = newRvTime;
    this.newRvTitle = newRvTitle;
    this.typeIcon = typeIcon;
    this.typeIcon2 = typeIcon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is the explicit addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventRvBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      // The order here is from, image, time, title, then both icons. For example, if type_icon and
      // type_icon2 are both absent, the break at type_icon means only that ID is named.
      id = R.id.new_rv_from;
      TextView newRvFrom = rootView.findViewById(id);
      if (newRvFrom == null) {
        break missingId;
      }

      id = R.id.new_rv_image;
      ImageView newRvImage = rootView.findViewById(id);
      if (newRvImage == null) {
        break missingId;
      }

      id = R.id.new_rv_time;
      TextView newRvTime = rootView.findViewById(id);
      if (newRvTime == null) {
        break missingId;
      }

      id = R.id.new_rv_title;
      TextView newRvTitle = rootView.findViewById(id);
      if (newRvTitle == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_icon2;
      ImageView typeIcon2 = rootView.findViewById(id);
      if (typeIcon2 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A non-LinearLayout root then throws
      // ClassCastException.
      return new ItemEventRvBinding((LinearLayout) rootView, newRvFrom, newRvImage, newRvTime,
          newRvTitle, typeIcon, typeIcon2);
    }
    // id still holds the last ID assigned before the break, so the resource name in the message
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
