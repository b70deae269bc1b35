/*
 * Binds the new_home_activity layout, whose root must be a RelativeLayout, to typed fields. The
 * fields are a CircleImageView, the root again as mainLayout, a PageNavigationView and a
 * NoTouchViewPager. inflate turns the layout into views and passes the root to bind, which finds
 * each view by id and throws NullPointerException naming the first one missing.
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
import com.prilalix.views.NoTouchViewPager;
import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewHomeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final PageNavigationView tab;

  @NonNull
  public final NoTouchViewPager viewPager;

  private NewHomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull RelativeLayout mainLayout,
      @NonNull PageNavigationView tab, @NonNull NoTouchViewPager viewPager) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.mainLayout = mainLayout;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: the parent supplies layout parameters, and
    // attaching happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found,
    // for the message after the block.
    missingId: {
      id = R.id.head_image;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a looked-up child, so it and getRoot return the
      // same object. The cast runs before the tab lookup, so a root of another type throws
      // ClassCastException even if tab or viewPager is also missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tab;
      PageNavigationView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoTouchViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewHomeActivityBinding((RelativeLayout) rootView, headImage, mainLayout, tab,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
