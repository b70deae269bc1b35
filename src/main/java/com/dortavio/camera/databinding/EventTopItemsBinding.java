/*
 * Binds the event_top_items layout, an image and a text view under a LinearLayout root, into final
 * fields. A view tree from either inflate overload, or one a caller already has, is checked by
 * bind. A missing child makes it throw a NullPointerException carrying that child's resource name.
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

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#event_top_items} layout.
 */
public final class EventTopItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventTopIv;

  @NonNull
  public final TextView eventTopTv;

  private EventTopItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventTopIv,
      @NonNull TextView eventTopTv) {
    this.rootView = rootView;
    this.eventTopIv = eventTopIv;
    this.eventTopTv = eventTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTopItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTopItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching while still passing parent lets the root receive parent-derived
    // layout parameters. The addView call attaches only when asked, and then it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.event_top_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTopItemsBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text. If both are absent, the error names event_top_iv,
    // because the block exits on the first miss.
    missingId: {
      id = R.id.event_top_iv;
      ImageView eventTopIv = rootView.findViewById(id);
      if (eventTopIv == null) {
        break missingId;
      }

      id = R.id.event_top_tv;
      TextView eventTopTv = rootView.findViewById(id);
      if (eventTopTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before a binding exists.
      return new EventTopItemsBinding((LinearLayout) rootView, eventTopIv, eventTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
