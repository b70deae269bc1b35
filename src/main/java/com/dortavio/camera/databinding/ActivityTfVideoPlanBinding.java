/*
 * Turns the activity_tf_video_plan layout into one object with a typed, non-null reference to each
 * of its thirteen named views and to the root RelativeLayout. The inflate overloads create the
 * tree and pass it to bind; bind can also be called on a tree inflated elsewhere. bind checks the
 * ids one by one in field order and either builds the object from all of them or throws naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityTfVideoPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a layout with any other
   * root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLay;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, so the caller must
   * configure the list before it shows anything.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottomLay;

  @NonNull
  public final RelativeLayout rlLegendLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvClearConfiguration;

  @NonNull
  public final TextView tvEventRecording;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOrdinary;

  @NonNull
  public final TextView tvResetRecording;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class at view_event passes the lookup; using subclass methods
   * needs a cast by the caller.
   */
  @NonNull
  public final View viewEvent;

  /**
   * Private so only bind creates instances, which keeps every field non-null.
   */
  private ActivityTfVideoPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLay, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlBottomLay, @NonNull RelativeLayout rlLegendLay,
      @NonNull RelativeLayout rlTitleLay, @NonNull TextView tvClearConfiguration,
      @NonNull TextView tvEventRecording, @NonNull TextView tvMenu, @NonNull TextView tvOrdinary,
      @NonNull TextView tvResetRecording, @NonNull TextView tvTitle, @NonNull View viewEvent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLay = llLay;
    this.recycler = recycler;
    this.rlBottomLay = rlBottomLay;
    this.rlLegendLay = rlLegendLay;
    this.rlTitleLay = rlTitleLay;
    this.tvClearConfiguration = tvClearConfiguration;
    this.tvEventRecording = tvEventRecording;
    this.tvMenu = tvMenu;
    this.tvOrdinary = tvOrdinary;
    this.tvResetRecording = tvResetRecording;
    this.tvTitle = tvTitle;
    this.viewEvent = viewEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; the parent is
   * also passed to the inflater so the root gets layout params from it before being added.
   */
  @NonNull
  public static ActivityTfVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tf_video_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfVideoPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is set before each lookup, a break leaves it holding the failing id; with iv_back
    // found but ll_lay absent, the second check breaks with id equal to R.id.ll_lay.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_lay;
      LinearLayout llLay = rootView.findViewById(id);
      if (llLay == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom_lay;
      RelativeLayout rlBottomLay = rootView.findViewById(id);
      if (rlBottomLay == null) {
        break missingId;
      }

      id = R.id.rl_legend_lay;
      RelativeLayout rlLegendLay = rootView.findViewById(id);
      if (rlLegendLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_clear_configuration;
      TextView tvClearConfiguration = rootView.findViewById(id);
      if (tvClearConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_event_recording;
      TextView tvEventRecording = rootView.findViewById(id);
      if (tvEventRecording == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_ordinary;
      TextView tvOrdinary = rootView.findViewById(id);
      if (tvOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_reset_recording;
      TextView tvResetRecording = rootView.findViewById(id);
      if (tvResetRecording == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_event;
      View viewEvent = rootView.findViewById(id);
      if (viewEvent == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new ActivityTfVideoPlanBinding((RelativeLayout) rootView, ivBack, llLay, recycler,
          rlBottomLay, rlLegendLay, rlTitleLay, tvClearConfiguration, tvEventRecording, tvMenu,
          tvOrdinary, tvResetRecording, tvTitle, viewEvent);
    }
    // The resource name, not the raw int, goes into the NullPointerException message, and a partly
    // bound object is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
