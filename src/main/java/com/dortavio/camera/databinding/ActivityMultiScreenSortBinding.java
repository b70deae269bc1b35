/*
 * Binds the sort screen layout's seven required child views to typed fields. inflate builds the
 * tree from the layout resource and calls bind, which looks up each id in a fixed order. bind
 * constructs the object only when all seven are found; otherwise it throws, naming the first
 * missing id. Unlike the other multi-screen bindings here, the root is not exposed as a public
 * field, and it is cast to FrameLayout only after all lookups.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMultiScreenSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivShrink;

  /**
   * Two separate RecyclerViews bound from the ids m_recycler and recycler; each field holds its
   * own view.
   */
  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlMoreDevLay;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private ActivityMultiScreenSortBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivExpand, @NonNull ImageView ivShrink, @NonNull RecyclerView mRecycler,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlMoreDevLay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivShrink = ivShrink;
    this.mRecycler = mRecycler;
    this.recycler = recycler;
    this.rlLayout = rlLayout;
    this.rlMoreDevLay = rlMoreDevLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiScreenSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static ActivityMultiScreenSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_screen_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks to the throw below with id naming the view that was missing, and
    // later ids are not checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_shrink;
      ImageView ivShrink = rootView.findViewById(id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_more_dev_lay;
      RelativeLayout rlMoreDevLay = rootView.findViewById(id);
      if (rlMoreDevLay == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, so a root of another type
      // passes the missing-view checks first and then throws ClassCastException.
      return new ActivityMultiScreenSortBinding((FrameLayout) rootView, ivBack, ivExpand, ivShrink,
          mRecycler, recycler, rlLayout, rlMoreDevLay);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
