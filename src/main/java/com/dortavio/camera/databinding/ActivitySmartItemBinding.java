/*
 * Binds the smart-item layout: inflate builds R.layout.activity_smart_item and bind finds seven
 * required children, among them a SeekBar and three TextViews, storing them in public final
 * fields. Any absent id makes bind throw a NullPointerException that names the first view it
 * failed to find, so a returned binding always holds every view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivitySmartItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLimin;

  @NonNull
  public final ImageView addSmartSetImg;

  @NonNull
  public final TextView addSmartTips;

  /**
   * The lookup result is cast to SeekBar. A different widget under sb_seekBar throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SeekBar sbSeekBar;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvModerate;

  private ActivitySmartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addLimin, @NonNull ImageView addSmartSetImg,
      @NonNull TextView addSmartTips, @NonNull SeekBar sbSeekBar, @NonNull TextView tvHeight,
      @NonNull TextView tvLow, @NonNull TextView tvModerate) {
    this.rootView = rootView;
    this.addLimin = addLimin;
    this.addSmartSetImg = addSmartSetImg;
    this.addSmartTips = addSmartTips;
    this.sbSeekBar = sbSeekBar;
    this.tvHeight = tvHeight;
    this.tvLow = tvLow;
    this.tvModerate = tvModerate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. parent only shapes the root's layout params,
    // and addView below attaches it. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break means the lookup just before failed; id still holds its id. For
    // example, if add_limin is found but add_smart_set_img is not, the search stops there, and the
    // message names add_smart_set_img even when later views are also absent.
    missingId: {
      id = R.id.add_limin;
      LinearLayout addLimin = (LinearLayout) rootView.findViewById(id);
      if (addLimin == null) {
        break missingId;
      }

      id = R.id.add_smart_set_img;
      ImageView addSmartSetImg = (ImageView) rootView.findViewById(id);
      if (addSmartSetImg == null) {
        break missingId;
      }

      id = R.id.add_smart_tips;
      TextView addSmartTips = (TextView) rootView.findViewById(id);
      if (addSmartTips == null) {
        break missingId;
      }

      id = R.id.sb_seekBar;
      SeekBar sbSeekBar = (SeekBar) rootView.findViewById(id);
      if (sbSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = (TextView) rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = (TextView) rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_moderate;
      TextView tvModerate = (TextView) rootView.findViewById(id);
      if (tvModerate == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to hold.
      return new ActivitySmartItemBinding((RelativeLayout) rootView, addLimin, addSmartSetImg,
          addSmartTips, sbSeekBar, tvHeight, tvLow, tvModerate);
    }
    // Converts the numeric id into its readable resource name before building the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
