/*
 * Holds a typed reference to the single RecyclerView in the view_sensor_item layout. The inflate
 * overloads inflate the layout and pass its root to bind, which finds sensor_recycler by id and
 * then builds the instance. If the view is absent, bind throws a NullPointerException naming the
 * id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewSensorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView sensorRecycler;

  private ViewSensorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView sensorRecycler) {
    this.rootView = rootView;
    this.sensorRecycler = sensorRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes LayoutParams; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSensorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.sensor_recycler;
      RecyclerView sensorRecycler = (RecyclerView) rootView.findViewById(id);
      if (sensorRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the lookup
      // succeeds.
      return new ViewSensorItemBinding((RelativeLayout) rootView, sensorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
