/*
 * Wraps the event_listitem layout, exposing its title text and a NoScrollView as typed fields. The
 * single-argument inflate delegates with no parent and no attaching. The three-argument inflate
 * builds the views and hands the root to bind, which resolves both children by ID and stops at the
 * first one it cannot find.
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

import com.prilalix.views.NoScrollView;
import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#event_listitem} layout.
 */
public final class EventListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgListiteTitle;

  @NonNull
  public final NoScrollView msgListview;

  private EventListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView msgListiteTitle,
      @NonNull NoScrollView msgListview) {
    this.rootView = rootView;
    this.msgListiteTitle = msgListiteTitle;
    this.msgListview = msgListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater only uses parent for layout parameters. The
    // explicit addView performs any attaching, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.event_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one. When the block is left
    // early, id still holds the ID that failed, and that ID becomes the exception text.
    missingId: {
      id = R.id.msg_listite_title;
      TextView msgListiteTitle = rootView.findViewById(id);
      if (msgListiteTitle == null) {
        break missingId;
      }

      id = R.id.msg_listview;
      NoScrollView msgListview = rootView.findViewById(id);
      if (msgListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new EventListitemBinding((LinearLayout) rootView, msgListiteTitle, msgListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
