/*
 * Binds the view_cameras_home layout: a RelativeLayout root with a device RecyclerView, two
 * FrameLayout containers, a divider view, and a loading group of an image and a text inside a
 * LinearLayout. inflate creates the layout and passes the root to bind, which resolves the seven
 * children one by one. The binding is built only when all of them are present. A missing child
 * aborts with a NullPointerException carrying the readable resource name of its ID, and a root of
 * another type aborts with ClassCastException at the final cast.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewCamerasHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so a widget of any class carrying the bottom_line_view ID satisfies
   * the lookup.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final FrameLayout devFrameLayout;

  /**
   * The RecyclerView is only looked up; its adapter and layout manager must be set by the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView devRecycler;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoadingLay;

  @NonNull
  public final FrameLayout playMianLay;

  @NonNull
  public final TextView tvLoading;

  private ViewCamerasHomeBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLineView,
      @NonNull FrameLayout devFrameLayout, @NonNull RecyclerView devRecycler,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llLoadingLay,
      @NonNull FrameLayout playMianLay, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.devFrameLayout = devFrameLayout;
    this.devRecycler = devRecycler;
    this.ivLoading = ivLoading;
    this.llLoadingLay = llLoadingLay;
    this.playMianLay = playMianLay;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCamerasHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither takes LayoutParams from a parent nor attaches, so the returned root stays detached
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCamerasHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout_ attributes while
    // still returning the root itself. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_cameras_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCamerasHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check skip the constructor with a single break, leaving
    // id set to the lookup that failed.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The R.id field name must match the ID written in the layout, mixed case included, so
      // dev_frameLayout has to keep the same spelling in both places.
      id = R.id.dev_frameLayout;
      FrameLayout devFrameLayout = rootView.findViewById(id);
      if (devFrameLayout == null) {
        break missingId;
      }

      id = R.id.dev_recycler;
      RecyclerView devRecycler = rootView.findViewById(id);
      if (devRecycler == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading_lay;
      LinearLayout llLoadingLay = rootView.findViewById(id);
      if (llLoadingLay == null) {
        break missingId;
      }

      id = R.id.play_mian_lay;
      FrameLayout playMianLay = rootView.findViewById(id);
      if (playMianLay == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ViewCamerasHomeBinding((RelativeLayout) rootView, bottomLineView, devFrameLayout,
          devRecycler, ivLoading, llLoadingLay, playMianLay, tvLoading);
    }
    // For example, if the loading image is missing, lookups stop at iv_loading, and the exception
    // names it even if later children such as tv_loading are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
