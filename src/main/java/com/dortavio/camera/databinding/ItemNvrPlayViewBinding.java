/*
 * Wraps the item_nvr_play_view tree so callers get direct handles to each numbered channel view
 * and to the shared overlay views. The inflate overloads create the tree unattached, optionally
 * add it to a parent, and pass the root to bind. bind resolves its children by id in a fixed order
 * and reuses the root for flMainLay. Fields are grouped by kind rather than by number, so the
 * views numbered 1 to 4 appear as parallel runs of play controls, layouts and labels.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.player.PrilaLixPlayControl;
import com.dortavio.camera.R;

/**
 * Binds item_nvr_play_view: a FrameLayout root with four numbered channel slots, plus parent_lay,
 * two divider views and a touch ImageView. Each slot is a RelativeLayout, a PrilaLixPlayControl and
 * a device-name TextView. All sixteen looked-up children are required, so a layout with fewer than
 * four slots cannot be bound.
 */
public final class ItemNvrPlayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, assigned by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout flMainLay;

  @NonNull
  public final View hViewLine;

  @NonNull
  public final ImageView ivScreenTouch;

  /**
   * The four play controls are separate PrilaLixPlayControl instances, one per numbered id from
   * mn_play_control_1 to mn_play_control_4.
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
   * Resolved by the parent_lay id rather than taken from the root, unlike flMainLay.
   */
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
  public final TextView tvDevName1;

  @NonNull
  public final TextView tvDevName2;

  @NonNull
  public final TextView tvDevName3;

  @NonNull
  public final TextView tvDevName4;

  @NonNull
  public final View vViewLine;

  private ItemNvrPlayViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMainLay,
      @NonNull View hViewLine, @NonNull ImageView ivScreenTouch,
      @NonNull PrilaLixPlayControl mnPlayControl1, @NonNull PrilaLixPlayControl mnPlayControl2,
      @NonNull PrilaLixPlayControl mnPlayControl3, @NonNull PrilaLixPlayControl mnPlayControl4,
      @NonNull RelativeLayout parentLay, @NonNull RelativeLayout rlChannel1,
      @NonNull RelativeLayout rlChannel2, @NonNull RelativeLayout rlChannel3,
      @NonNull RelativeLayout rlChannel4, @NonNull TextView tvDevName1, @NonNull TextView tvDevName2,
      @NonNull TextView tvDevName3, @NonNull TextView tvDevName4, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.flMainLay = flMainLay;
    this.hViewLine = hViewLine;
    this.ivScreenTouch = ivScreenTouch;
    this.mnPlayControl1 = mnPlayControl1;
    this.mnPlayControl2 = mnPlayControl2;
    this.mnPlayControl3 = mnPlayControl3;
    this.mnPlayControl4 = mnPlayControl4;
    this.parentLay = parentLay;
    this.rlChannel1 = rlChannel1;
    this.rlChannel2 = rlChannel2;
    this.rlChannel3 = rlChannel3;
    this.rlChannel4 = rlChannel4;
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

  @NonNull
  public static ItemNvrPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root that bind casts; passing
    // parent still lets that root get layout params from it.
    View root = inflater.inflate(R.layout.item_nvr_play_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrPlayViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The root doubles as flMainLay. This cast runs before any lookup, so a root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout flMainLay = (FrameLayout) rootView;

      // Lookups run in a fixed order: divider, touch image, play controls, parent_lay, channel
      // layouts, name labels, second divider. That order decides which id is reported when several
      // are missing.
      id = R.id.h_view_line;
      View hViewLine = rootView.findViewById(id);
      if (hViewLine == null) {
        break missingId;
      }

      id = R.id.iv_screen_touch;
      ImageView ivScreenTouch = rootView.findViewById(id);
      if (ivScreenTouch == null) {
        break missingId;
      }

      // Each play-control lookup also casts to PrilaLixPlayControl, so a view of another class
      // under that id throws ClassCastException instead of breaking out.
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

      // The channel layouts are checked only after all four play controls, so a layout lacking
      // both mn_play_control_2 and rl_channel_1 reports mn_play_control_2.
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

      // Last lookup: once v_view_line is found, every field has a non-null value.
      id = R.id.v_view_line;
      View vViewLine = rootView.findViewById(id);
      if (vViewLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flMainLay, so getRoot and flMainLay return
      // the same FrameLayout.
      return new ItemNvrPlayViewBinding((FrameLayout) rootView, flMainLay, hViewLine, ivScreenTouch,
          mnPlayControl1, mnPlayControl2, mnPlayControl3, mnPlayControl4, parentLay, rlChannel1,
          rlChannel2, rlChannel3, rlChannel4, tvDevName1, tvDevName2, tvDevName3, tvDevName4,
          vViewLine);
    }
    // id holds the last id assigned before the break. For example, it is R.id.tv_dev_name_3 when
    // the first thirteen lookups pass and that fourteenth one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
