/*
 * Wraps the activity_main_yke layout and keeps its PageNavigationView and ScrollViewPager under a
 * RelativeLayout root. inflate builds the tree and bind resolves both views by ID before
 * constructing the binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bottom.avigation.PageNavigationView;
import com.prilalix.views.ScrollViewPager;
import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityMainYkeBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * bind assigns the view with ID tab to this type, so a view of another class there fails with
    * ClassCastException.
    */
   @NonNull
   public final PageNavigationView tab;

   @NonNull
   public final ScrollViewPager viewPager;

   private ActivityMainYkeBinding(@NonNull RelativeLayout rootView, @NonNull PageNavigationView tab,
       @NonNull ScrollViewPager viewPager) {
      this.rootView = rootView;
      this.tab = tab;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainYkeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainYkeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the layout's own root reaches bind; any parent only supplies
      // layout params.
      View root = inflater.inflate(R.layout.activity_main_yke, parent, false);
      if (attachToParent) {
         // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityMainYkeBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // tab is checked before viewPager, so if both are missing the message names tab.
      missingId: {
        id = R.id.tab;
        PageNavigationView tab = rootView.findViewById(id);
        if (tab == null) {
          break missingId;
        }

        id = R.id.viewPager;
        ScrollViewPager viewPager = rootView.findViewById(id);
        if (viewPager == null) {
          break missingId;
        }

        // The cast assumes a RelativeLayout root.
        return new ActivityMainYkeBinding((RelativeLayout) rootView, tab, viewPager);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
