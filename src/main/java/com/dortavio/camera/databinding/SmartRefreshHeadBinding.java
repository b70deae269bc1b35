/*
 * Binds the smart_refresh_head layout, rooted in a RelativeLayout, to two images and one text
 * view. inflate builds the views and passes the root to bind. bind looks up the three IDs in order
 * and either constructs the binding or throws, naming the first one missing. The binding stores
 * only these final references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SmartRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadMoreImage;

  @NonNull
  public final TextView loadState;

  /**
   * proressBar is declared as an ImageView, so only ImageView methods are available on it without
   * a further cast.
   */
  @NonNull
  public final ImageView proressBar;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private SmartRefreshHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadMoreImage, @NonNull TextView loadState,
      @NonNull ImageView proressBar) {
    this.rootView = rootView;
    this.loadMoreImage = loadMoreImage;
    this.loadState = loadState;
    this.proressBar = proressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this header's root and not parent. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.smart_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order load_moreImage, load_state, proressBar. If both load_state and
    // proressBar are missing, only load_state is reported.
    missingId: {
      id = R.id.load_moreImage;
      ImageView loadMoreImage = (ImageView) rootView.findViewById(id);
      if (loadMoreImage == null) {
        break missingId;
      }

      id = R.id.load_state;
      TextView loadState = (TextView) rootView.findViewById(id);
      if (loadState == null) {
        break missingId;
      }

      id = R.id.proressBar;
      ImageView proressBar = (ImageView) rootView.findViewById(id);
      if (proressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's top element
      // to be a RelativeLayout.
      return new SmartRefreshHeadBinding((RelativeLayout) rootView, loadMoreImage, loadState,
          proressBar);
    }
    // Reached only by a break. id is turned into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
