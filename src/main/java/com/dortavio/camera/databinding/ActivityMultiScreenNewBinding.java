/*
 * Binds the multi-screen layout's views to typed fields so callers can reach them without their
 * own lookups. The static inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind finds each required child by id, casts it to its declared type and hands
 * the whole set to the private constructor. It throws on the first id it cannot find, so a
 * returned object always has every field set, and the object holds nothing beyond these final
 * references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

/**
 * Instances come only from bind, either directly on an existing view or through inflate.
 */
public final class ActivityMultiScreenNewBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; it is the same object as flMainLay.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to this type, so this field and rootView refer
   * to the same view.
   */
  @NonNull
  public final FrameLayout flMainLay;

  @NonNull
  public final View hViewLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivScreenTouch;

  @NonNull
  public final RecyclerView mRecycler;

  /**
   * Channels 1 to 4 each get a play control, a container (rlChannel) and a name text (tvDevName),
   * each bound from its own id.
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

  @NonNull
  public final TextView tvDevName1;

  @NonNull
  public final TextView tvDevName2;

  @NonNull
  public final TextView tvDevName3;

  @NonNull
  public final TextView tvDevName4;

  @NonNull
  public final View vViewLine;

  /**
   * Only copies references, without null checks; bind passes only views it has already checked,
   * which is why the constructor is private.
   */
  private ActivityMultiScreenNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainLay, @NonNull View hViewLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivExpand, @NonNull ImageView ivScreenTouch,
      @NonNull RecyclerView mRecycler, @NonNull PrilaLixPlayControl mnPlayControl1,
      @NonNull PrilaLixPlayControl mnPlayControl2, @NonNull PrilaLixPlayControl mnPlayControl3,
      @NonNull PrilaLixPlayControl mnPlayControl4, @NonNull RelativeLayout parentLay,
      @NonNull RelativeLayout rlChannel1, @NonNull RelativeLayout rlChannel2,
      @NonNull RelativeLayout rlChannel3, @NonNull RelativeLayout rlChannel4,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlMoreDevLay,
      @NonNull TextView tvDevName1, @NonNull TextView tvDevName2, @NonNull TextView tvDevName3,
      @NonNull TextView tvDevName4, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.flMainLay = flMainLay;
    this.hViewLine = hViewLine;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivScreenTouch = ivScreenTouch;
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
    this.tvDevName1 = tvDevName1;
    this.tvDevName2 = tvDevName2;
    this.tvDevName3 = tvDevName3;
    this.tvDevName4 = tvDevName4;
    this.vViewLine = vViewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in the
   * hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityMultiScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can create layout params for the root from it, while
    // false keeps the inflater from adding the view; the addView below does that instead.
    View root = inflater.inflate(R.layout.activity_multi_screen_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even when the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still holding the id that failed.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      final FrameLayout flMainLay = (FrameLayout) rootView;

      // id is set before each lookup so that a break reports this view; for example, if
      // h_view_line is found but iv_back is absent, the exception names iv_back and no later id is
      // checked.
      id = R.id.h_view_line;
      View hViewLine = rootView.findViewById(id);
      if (hViewLine == null) {
        break missingId;
      }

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

      id = R.id.iv_screen_touch;
      ImageView ivScreenTouch = rootView.findViewById(id);
      if (ivScreenTouch == null) {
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

      id = R.id.tv_dev_name_1;
      TextView tvDevName1 = rootView.findViewById(id);
      if (tvDevName1 == null) {
        break missingId;
      }

      id = R.id.tv_dev_name_2;
      TextView tvDevName2 = rootView.findViewById(id);
      if (tvDevName2 == null) {
        break missingId;
      }

      id = R.id.tv_dev_name_3;
      TextView tvDevName3 = rootView.findViewById(id);
      if (tvDevName3 == null) {
        break missingId;
      }

      id = R.id.tv_dev_name_4;
      TextView tvDevName4 = rootView.findViewById(id);
      if (tvDevName4 == null) {
        break missingId;
      }

      id = R.id.v_view_line;
      View vViewLine = rootView.findViewById(id);
      if (vViewLine == null) {
        break missingId;
      }

      // Reached only after all 21 id lookups succeeded; the root is passed twice, as rootView and
      // as flMainLay.
      return new ActivityMultiScreenNewBinding((FrameLayout) rootView, flMainLay, hViewLine, ivBack,
          ivExpand, ivScreenTouch, mRecycler, mnPlayControl1, mnPlayControl2, mnPlayControl3,
          mnPlayControl4, parentLay, rlChannel1, rlChannel2, rlChannel3, rlChannel4, rlLayout,
          rlMoreDevLay, tvDevName1, tvDevName2, tvDevName3, tvDevName4, vViewLine);
    }
    // Converts the numeric id into its resource name so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
