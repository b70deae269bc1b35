/*
 * Binds the person_pic_listview_item layout: a LinearLayout root holding a NoScrollGridView, an
 * ImageView and a TextView. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the three children in order and throws, naming the first one that is missing.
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
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;

public final class PersonPicListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView titleCheckbox;

  @NonNull
  public final TextView titleTime;

  private PersonPicListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gridview, @NonNull ImageView titleCheckbox,
      @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.titleCheckbox = titleCheckbox;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPicListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPicListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving inflate false keeps its result the inflated root, even when a parent is supplied for
    // layout params.
    View root = inflater.inflate(R.layout.person_pic_listview_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPicListviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridview;
      // Typed as NoScrollGridView, so a view under gridview of another class fails this assignment
      // with ClassCastException.
      NoScrollGridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.title_checkbox;
      ImageView titleCheckbox = rootView.findViewById(id);
      if (titleCheckbox == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the root must be a LinearLayout to pass this cast.
      return new PersonPicListviewItemBinding((LinearLayout) rootView, gridview, titleCheckbox,
          titleTime);
    }
    // If only title_time is absent, id still holds it and the message ends in id/title_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
