/*
 * Binds the tab_item_layout layout, whose RelativeLayout root is exposed both through getRoot and
 * as rlItemLay, plus one TextView. With only one child to find, bind checks it directly instead of
 * using a labeled block.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class TabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItemLay;

  @NonNull
  public final TextView tabItemTextview;

  private TabItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemLay, @NonNull TextView tabItemTextview) {
    this.rootView = rootView;
    this.rlItemLay = rlItemLay;
    this.tabItemTextview = tabItemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only lends layout params to
   * the inflated root.
   */
  @NonNull
  public static TabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails with ClassCastException before the text
    // view is searched.
    RelativeLayout rlItemLay = (RelativeLayout) rootView;

    int id = R.id.tab_item_textview;
    TextView tabItemTextview = rootView.findViewById(id);
    if (tabItemTextview == null) {
      // The missing child is reported by its resource name rather than its raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabItemLayoutBinding((RelativeLayout) rootView, rlItemLay, tabItemTextview);
  }
}
