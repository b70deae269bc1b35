/*
 * Turns the widget_tool_provider layout into a holder of typed references: a LinearLayout root, an
 * inner LinearLayout, an ImageView, a ListView, a RelativeLayout and a TextView. The inflate
 * overloads and bind share one path. bind checks each of the five ids under the root and throws a
 * NullPointerException for the first absent one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class WidgetToolProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itmeCardLay;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as ListView, so whatever adapter is set on it must implement ListAdapter.
   */
  @NonNull
  public final ListView recyclerView;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView tvDevName;

  private WidgetToolProviderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itmeCardLay, @NonNull ImageView ivImage,
      @NonNull ListView recyclerView, @NonNull RelativeLayout rightLayout,
      @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.itmeCardLay = itmeCardLay;
    this.ivImage = ivImage;
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_tool_provider, parent, false);
    // When attachToParent is true, the root is added with the layout parameters built from parent
    // during inflation; parent cannot be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itme_card_lay;
      LinearLayout itmeCardLay = rootView.findViewById(id);
      if (itmeCardLay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById searches rootView and its descendants, so the ListView is found at any depth
      // but never outside this subtree.
      ListView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      return new WidgetToolProviderBinding((LinearLayout) rootView, itmeCardLay, ivImage,
          recyclerView, rightLayout, tvDevName);
    }
    // This is reached only through a break, so id is the first view id whose lookup returned null;
    // its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
