/*
 * Binds the views of this multi-screen layout to typed fields: four numbered play channels plus a
 * fifth play control with its own container and name text. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks each required id in a fixed order, stops at
 * the first that is absent and throws with that id's name. Only when every lookup succeeds does it
 * call the private constructor, so a returned object has all fields set; the root also serves as
 * flMainLay.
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
public final class ActivityMultiScreenVBinding implements ViewBinding {
  /**
   * Same object as flMainLay, since bind uses the root for both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the root itself by a cast, not by an id lookup.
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
  public final ImageView ivShrink;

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

  /**
   * A fifth play control outside the numbered set, bound together with rlTranslationLay and
   * tvTranslationDevname.
   */
  @NonNull
  public final PrilaLixPlayControl mnTranslationPlayControl;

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
  public final RelativeLayout rlTranslationLay;

  @NonNull
  public final TextView tvDevName1;

  @NonNull
  public final TextView tvDevName2;

  @NonNull
  public final TextView tvDevName3;

  @NonNull
  public final TextView tvDevName4;

  @NonNull
  public final TextView tvTranslationDevname;

  @NonNull
  public final View vViewLine;

  /**
   * Private and unchecked: it only copies references, relying on bind to have rejected every null
   * before the call.
   */
  private ActivityMultiScreenVBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMainLay, @NonNull View hViewLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivExpand, @NonNull ImageView ivScreenTouch, @NonNull ImageView ivShrink,
      @NonNull RecyclerView mRecycler, @NonNull PrilaLixPlayControl mnPlayControl1,
      @NonNull PrilaLixPlayControl mnPlayControl2, @NonNull PrilaLixPlayControl mnPlayControl3,
      @NonNull PrilaLixPlayControl mnPlayControl4,
      @NonNull PrilaLixPlayControl mnTranslationPlayControl, @NonNull RelativeLayout parentLay,
      @NonNull RelativeLayout rlChannel1, @NonNull RelativeLayout rlChannel2,
      @NonNull RelativeLayout rlChannel3, @NonNull RelativeLayout rlChannel4,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlMoreDevLay,
      @NonNull RelativeLayout rlTranslationLay, @NonNull TextView tvDevName1,
      @NonNull TextView tvDevName2, @NonNull TextView tvDevName3, @NonNull TextView tvDevName4,
      @NonNull TextView tvTranslationDevname, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.flMainLay = flMainLay;
    this.hViewLine = hViewLine;
    this.ivBack = ivBack;
    this.ivExpand = ivExpand;
    this.ivScreenTouch = ivScreenTouch;
    this.ivShrink = ivShrink;
    this.mRecycler = mRecycler;
    this.mnPlayControl1 = mnPlayControl1;
    this.mnPlayControl2 = mnPlayControl2;
    this.mnPlayControl3 = mnPlayControl3;
    this.mnPlayControl4 = mnPlayControl4;
    this.mnTranslationPlayControl = mnTranslationPlayControl;
    this.parentLay = parentLay;
    this.rlChannel1 = rlChannel1;
    this.rlChannel2 = rlChannel2;
    this.rlChannel3 = rlChannel3;
    this.rlChannel4 = rlChannel4;
    this.rlLayout = rlLayout;
    this.rlMoreDevLay = rlMoreDevLay;
    this.rlTranslationLay = rlTranslationLay;
    this.tvDevName1 = tvDevName1;
    this.tvDevName2 = tvDevName2;
    this.tvDevName3 = tvDevName3;
    this.tvDevName4 = tvDevName4;
    this.tvTranslationDevname = tvTranslationDevname;
    this.vViewLine = vViewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() in the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMultiScreenVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiScreenVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params for the root from it, while false
    // stops the inflater from adding the view; the addView below does that instead.
    View root = inflater.inflate(R.layout.activity_multi_screen_v, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // A missing view throws here even though the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenVBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves this block, skipping the return, and lands on the throw with id set to the
    // lookup that failed.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing-view check.
      final FrameLayout flMainLay = (FrameLayout) rootView;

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

      // Checked after the four numbered controls; if both mn_play_control_3 and
      // mn_translation_play_control are missing, the message names mn_play_control_3 because it is
      // checked first.
      id = R.id.mn_translation_play_control;
      PrilaLixPlayControl mnTranslationPlayControl = rootView.findViewById(id);
      if (mnTranslationPlayControl == null) {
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

      id = R.id.rl_translation_lay;
      RelativeLayout rlTranslationLay = rootView.findViewById(id);
      if (rlTranslationLay == null) {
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

      id = R.id.tv_translation_devname;
      TextView tvTranslationDevname = rootView.findViewById(id);
      if (tvTranslationDevname == null) {
        break missingId;
      }

      // The last check: the return below is reached only if all 25 id lookups have succeeded.
      id = R.id.v_view_line;
      View vViewLine = rootView.findViewById(id);
      if (vViewLine == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as flMainLay, so both fields refer to
      // the same view.
      return new ActivityMultiScreenVBinding((FrameLayout) rootView, flMainLay, hViewLine, ivBack,
          ivExpand, ivScreenTouch, ivShrink, mRecycler, mnPlayControl1, mnPlayControl2,
          mnPlayControl3, mnPlayControl4, mnTranslationPlayControl, parentLay, rlChannel1,
          rlChannel2, rlChannel3, rlChannel4, rlLayout, rlMoreDevLay, rlTranslationLay, tvDevName1,
          tvDevName2, tvDevName3, tvDevName4, tvTranslationDevname, vViewLine);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
