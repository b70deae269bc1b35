/*
 * Wraps the activity_low_power_work_plan_edit layout, exposing its RecyclerView and a TimeBarView
 * from com.prilalix.views along with the LinearLayout root. inflate creates the tree, and bind
 * confirms that both views exist before building the binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityLowPowerWorkPlanEditBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recycler;

   /**
    * bind assigns the found view to this type, so the view with ID time1_card_view must be a
    * TimeBarView or a ClassCastException follows.
    */
   @NonNull
   public final TimeBarView time1CardView;

   private ActivityLowPowerWorkPlanEditBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recycler, @NonNull TimeBarView time1CardView) {
      this.rootView = rootView;
      this.recycler = recycler;
      this.time1CardView = time1CardView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLowPowerWorkPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLowPowerWorkPlanEditBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so bind receives the layout's own root; the parent, if any, only
      // shapes its layout params.
      View root = inflater.inflate(R.layout.activity_low_power_work_plan_edit, parent, false);
      if (attachToParent) {
         // Needs a non-null parent when attachToParent is true, otherwise this throws
         // NullPointerException.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLowPowerWorkPlanEditBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // recycler is checked before time1_card_view, so if both are missing the message names
      // recycler.
      missingId: {
        id = R.id.recycler;
        RecyclerView recycler = rootView.findViewById(id);
        if (recycler == null) {
          break missingId;
        }

        id = R.id.time1_card_view;
        TimeBarView time1CardView = rootView.findViewById(id);
        if (time1CardView == null) {
          break missingId;
        }

        // The cast assumes the layout's top view is a LinearLayout.
        return new ActivityLowPowerWorkPlanEditBinding((LinearLayout) rootView, recycler,
            time1CardView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
