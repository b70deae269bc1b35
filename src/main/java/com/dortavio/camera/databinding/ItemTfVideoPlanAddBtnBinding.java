/*
 * Binds the item_tf_video_plan_add_btn layout, a RelativeLayout root holding one Button,
 * btnAddPlan. inflate hands the inflated root to bind, which finds the button by id and returns
 * the binding. When the button is absent, bind throws a NullPointerException naming the id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemTfVideoPlanAddBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlan;

  private ItemTfVideoPlanAddBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPlan) {
    this.rootView = rootView;
    this.btnAddPlan = btnAddPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTfVideoPlanAddBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTfVideoPlanAddBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tf_video_plan_add_btn, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws. The layout was inflated unattached so that bind sees the RelativeLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTfVideoPlanAddBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_add_plan;
      Button btnAddPlan = rootView.findViewById(id);
      if (btnAddPlan == null) {
        break missingId;
      }

      // A root of another type fails this cast with a ClassCastException even though the button
      // was found.
      return new ItemTfVideoPlanAddBtnBinding((RelativeLayout) rootView, btnAddPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
