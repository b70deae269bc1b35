/*
 * Keeps a reference to the single tv_alarm_tip child of the view_ruler_card_play_state layout,
 * with a LinearLayout root. inflate passes the new root to bind, which returns an instance only if
 * the child is found and throws a NullPointerException naming the id otherwise.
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

public final class ViewRulerCardPlayStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmTip;

  private ViewRulerCardPlayStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlarmTip) {
    this.rootView = rootView;
    this.tvAlarmTip = tvAlarmTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRulerCardPlayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRulerCardPlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached here and added by addView below so bind receives the new root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ruler_card_play_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRulerCardPlayStateBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_alarm_tip;
      TextView tvAlarmTip = rootView.findViewById(id);
      if (tvAlarmTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ViewRulerCardPlayStateBinding((LinearLayout) rootView, tvAlarmTip);
    }
    // Resolves the id to its resource name so the message identifies tv_alarm_tip rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
