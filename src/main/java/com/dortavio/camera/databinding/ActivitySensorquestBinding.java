/*
 * Binds three LinearLayout views of the activity_sensorquest layout, found under a ScrollView
 * root. inflate inflates and optionally attaches the layout, then bind looks up the three ids in
 * order. It builds the binding when all three are found, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitySensorquestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout sensorPm;

  @NonNull
  public final LinearLayout sensorQ;

  @NonNull
  public final LinearLayout sensorTem;

  /**
   * Private, and called only from bind with three arguments of one type, so their order must match
   * sensorPm, sensorQ, sensorTem or the fields silently point at the wrong views.
   */
  private ActivitySensorquestBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout sensorPm, @NonNull LinearLayout sensorQ,
      @NonNull LinearLayout sensorTem) {
    this.rootView = rootView;
    this.sensorPm = sensorPm;
    this.sensorQ = sensorQ;
    this.sensorTem = sensorTem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorquestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorquestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the ScrollView root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sensorquest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorquestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order decides the report: if sensor_q and sensor_tem were both absent, id would hold
      // sensor_q at the break.
      id = R.id.sensor_pm;
      LinearLayout sensorPm = (LinearLayout) rootView.findViewById(id);
      if (sensorPm == null) {
        break missingId;
      }

      id = R.id.sensor_q;
      LinearLayout sensorQ = (LinearLayout) rootView.findViewById(id);
      if (sensorQ == null) {
        break missingId;
      }

      id = R.id.sensor_tem;
      LinearLayout sensorTem = (LinearLayout) rootView.findViewById(id);
      if (sensorTem == null) {
        break missingId;
      }

      // The ScrollView cast comes after the lookups, so a root of another type throws
      // ClassCastException even when all three ids are present.
      return new ActivitySensorquestBinding((ScrollView) rootView, sensorPm, sensorQ, sensorTem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
