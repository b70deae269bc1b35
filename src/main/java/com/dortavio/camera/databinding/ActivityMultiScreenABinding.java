/*
 * Binds the activity_multi_screen_a layout, whose FrameLayout root holds four PrilaLixPlayControl
 * views, four channel RelativeLayouts, a RecyclerView, three ImageViews and further containers.
 * Callers either go through inflate, which passes the root to bind, or call bind on an existing
 * tree. bind looks up fifteen children by id in a fixed order and stops at the first missing one,
 * naming it in a NullPointerException, so the private constructor only ever receives non-null
 * views. The root object is stored both as rootView and as flMainLay.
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

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

public final class ActivityMultiScreenABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of the root: bind fills it by casting rootView rather than by lookup, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout flMainLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final RecyclerView mRecycler;

  /**
   * The four play controls are separate fields, and each is required; a layout with fewer than
   * four fails in bind at the first absent mn_play_control id.
   */
  @NonNull
  public final PrilaLixPlayControl mnPlayControl1;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl2;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl3;

  @NonNull
  public final PrilaLixPlayControl mnPlayControl4;

  @NonNull
  public final RelativeLayout parentLay;

  /**
   * The four channel layouts are looked up after parent_lay, so if parent_lay is absent none of
   * them is checked.
   */
  @NonNull
  public final RelativeLayout rlChannel1;

  @NonNull
  public final RelativeLayout rlChannel2;

  @NonNull
  public final RelativeLayout rlChannel3;

  @NonNull
  public final RelativeLayout rlChannel4;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlMoreDevLay;

  private ActivityMultiScreenABinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainLay, @NonNull ImageView ivBack, @NonNull ImageView ivExpand,
      @NonNull ImageView ivShrink, @NonNull RecyclerView mRecycler,
      @NonNull PrilaLixPlayControl mnPlayControl1, @NonNull PrilaLixPlayControl mnPlayControl2,
      @NonNull PrilaLixPlayControl mnPlayControl3, @NonNull PrilaLixPlayControl mnPlayControl4,
      @NonNull RelativeLayout parentLay, @NonNull RelativeLayout rlChannel1,
      @NonNull RelativeLayout rlChannel2, @NonNull RelativeLayout rlChannel3,
      @NonNull RelativeLayout rlChannel4, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlMoreDevLay) {
    this.rootView = rootView;
    this.flMainLay = flMainLay;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivShrink = ivShrink;
    this.mRecycler = mRecycler;
    this.mnPlayControl1 = mnPlayControl1;
    this.mnPlayControl2 = mnPlayControl2;
    this.mnPlayControl3 = mnPlayControl3;
    this.mnPlayControl4 = mnPlayControl4;
    this.parentLay = parentLay;
    this.rlChannel1 = rlChannel1;
    this.rlChannel2 = rlChannel2;
    this.rlChannel3 = rlChannel3;
    this.rlChannel4 = rlChannel4;
    this.rlLayout = rlLayout;
    this.rlMoreDevLay = rlMoreDevLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiScreenABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute the root's layout params; the root is attached only
   * by the explicit addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityMultiScreenABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multi_screen_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout flMainLay = (FrameLayout) rootView;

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

      id = R.id.mn_play_control_1;
      PrilaLixPlayControl mnPlayControl1 = rootView.findViewById(id);
      if (mnPlayControl1 == null) {
        break missingId;
      }

      id = R.id.mn_play_control_2;
      PrilaLixPlayControl mnPlayControl2 = rootView.findViewById(id);
      if (mnPlayControl2 == null) {
        break missingId;
      }

      // Each id assignment precedes its lookup; e.g. if mn_play_control_3 is absent, the six views
      // from iv_back through mn_play_control_2 were found, later ids are never queried, and the
      // message names mn_play_control_3.
      id = R.id.mn_play_control_3;
      PrilaLixPlayControl mnPlayControl3 = rootView.findViewById(id);
      if (mnPlayControl3 == null) {
        break missingId;
      }

      id = R.id.mn_play_control_4;
      PrilaLixPlayControl mnPlayControl4 = rootView.findViewById(id);
      if (mnPlayControl4 == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      RelativeLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.rl_channel_1;
      RelativeLayout rlChannel1 = rootView.findViewById(id);
      if (rlChannel1 == null) {
        break missingId;
      }

      id = R.id.rl_channel_2;
      RelativeLayout rlChannel2 = rootView.findViewById(id);
      if (rlChannel2 == null) {
        break missingId;
      }

      id = R.id.rl_channel_3;
      RelativeLayout rlChannel3 = rootView.findViewById(id);
      if (rlChannel3 == null) {
        break missingId;
      }

      id = R.id.rl_channel_4;
      RelativeLayout rlChannel4 = rootView.findViewById(id);
      if (rlChannel4 == null) {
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

      // The root is cast again here and passed twice, as rootView and through flMainLay, so both
      // fields hold one object.
      return new ActivityMultiScreenABinding((FrameLayout) rootView, flMainLay, ivBack, ivExpand,
          ivShrink, mRecycler, mnPlayControl1, mnPlayControl2, mnPlayControl3, mnPlayControl4,
          parentLay, rlChannel1, rlChannel2, rlChannel3, rlChannel4, rlLayout, rlMoreDevLay);
    }
    // getResourceName yields the full resource name of the id that was missing, which becomes part
    // of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
