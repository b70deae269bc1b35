/*
 * Binds the view_camera_card_tool layout, a RelativeLayout root holding a close image, a button
 * container and two text views. The inflate overloads pass the inflated root to bind, which looks
 * up four children by ID and reuses the root itself as the item-layout field. It builds the
 * binding only if every lookup succeeded; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewCameraCardToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtonLay;

  /**
   * Always the same object that getRoot returns, because bind assigns it from rootView instead of
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout rlItemLay;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvContext;

  private ViewCameraCardToolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llButtonLay, @NonNull RelativeLayout rlItemLay,
      @NonNull TextView tvButtonName, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llButtonLay = llButtonLay;
    this.rlItemLay = rlItemLay;
    this.tvButtonName = tvButtonName;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraCardToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraCardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call returns the layout root even when a
    // parent is given. Passing attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_camera_card_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraCardToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_button_lay;
      LinearLayout llButtonLay = rootView.findViewById(id);
      if (llButtonLay == null) {
        break missingId;
      }

      // There is no lookup and no update of id here: the root itself is taken as the item layout,
      // so this step cannot hit the missing-ID path. A root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout rlItemLay = (RelativeLayout) rootView;

      id = R.id.tv_button_name;
      TextView tvButtonName = rootView.findViewById(id);
      if (tvButtonName == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      return new ViewCameraCardToolBinding((RelativeLayout) rootView, ivClose, llButtonLay,
          rlItemLay, tvButtonName, tvContext);
    }
    // Reached only through a break, with id holding the last ID tried. For example, a layout
    // lacking tv_context reports that name even though the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
