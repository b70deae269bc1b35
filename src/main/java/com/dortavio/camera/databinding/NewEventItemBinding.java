/*
 * Binds the views of the new_event_item layout to typed fields, so callers can reach them without
 * their own id lookups. The inflate overloads turn the layout into views and pass its root to
 * bind. bind finds each required view under that root in a fixed order and builds the binding only
 * if every lookup succeeds. If any view is missing, bind throws NullPointerException naming the
 * first missing id. A binding instance exists only after a successful bind, and its fields never
 * change after construction.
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

/**
 * Holds direct references to views of one inflated new_event_item tree; the private constructor
 * means the only way to get an instance is through bind or the inflate overloads that call it.
 */
public final class NewEventItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind requires it to be
   * a LinearLayout because it is cast to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dyDevname;

  @NonNull
  public final LinearLayout dyLlDev;

  @NonNull
  public final RelativeLayout dynamicDate;

  @NonNull
  public final TextView dynamicDatetv;

  @NonNull
  public final TextView dynamicDevname;

  @NonNull
  public final ImageView ivN2Move;

  @NonNull
  public final ImageView ivN2sDefImage;

  @NonNull
  public final ImageView ivSoundDetectionDefImage;

  @NonNull
  public final ImageView ivStrongboxDetectionDefImage;

  @NonNull
  public final LinearLayout line1Lay;

  @NonNull
  public final LinearLayout line2Lay;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMove;

  /**
   * This class only looks up the two RecyclerView fields; it sets no adapter or layout manager on
   * either, so callers must do that before items appear.
   */
  @NonNull
  public final RecyclerView newEventRv;

  @NonNull
  public final TextView newEventTitle;

  @NonNull
  public final RecyclerView newFamilyRv;

  @NonNull
  public final TextView newFamilyTitle;

  @NonNull
  public final RelativeLayout rlFa;

  @NonNull
  public final RelativeLayout rlN2CenterLay;

  @NonNull
  public final RelativeLayout rlN2MoveConterLay;

  @NonNull
  public final RelativeLayout rlN2Rlay;

  @NonNull
  public final RelativeLayout rlN2sCenterLay;

  @NonNull
  public final RelativeLayout rlN2sLay;

  @NonNull
  public final RelativeLayout rlN2sTitleRlay;

  @NonNull
  public final RelativeLayout rlSoundDetectionCenterLay;

  @NonNull
  public final RelativeLayout rlSoundDetectionLay;

  @NonNull
  public final RelativeLayout rlSoundDetectionTitleRlay;

  @NonNull
  public final RelativeLayout rlStrongboxDetectionCenterLay;

  @NonNull
  public final RelativeLayout rlStrongboxDetectionLay;

  @NonNull
  public final RelativeLayout rlStrongboxDetectionTitleRlay;

  @NonNull
  public final RelativeLayout rlStronger;

  @NonNull
  public final TextView tvFLoadmore;

  @NonNull
  public final TextView tvN2Move;

  @NonNull
  public final TextView tvN2MoveAlarmsSize;

  @NonNull
  public final TextView tvN2sAlarmsSize;

  @NonNull
  public final TextView tvN2sTitle;

  @NonNull
  public final TextView tvSLoadmore;

  @NonNull
  public final TextView tvSoundDetectionAlarmsSize;

  @NonNull
  public final TextView tvSoundDetectionTitle;

  @NonNull
  public final TextView tvStrongboxDetectionAlarmsSize;

  @NonNull
  public final TextView tvStrongboxDetectionTitle;

  @NonNull
  public final LinearLayout tvflLl;

  @NonNull
  public final LinearLayout tvslLl;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for view_line without
   * a cast.
   */
  @NonNull
  public final View viewLine;

  private NewEventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dyDevname,
      @NonNull LinearLayout dyLlDev, @NonNull RelativeLayout dynamicDate,
      @NonNull TextView dynamicDatetv, @NonNull TextView dynamicDevname, @NonNull ImageView ivN2Move,
      @NonNull ImageView ivN2sDefImage, @NonNull ImageView ivSoundDetectionDefImage,
      @NonNull ImageView ivStrongboxDetectionDefImage, @NonNull LinearLayout line1Lay,
      @NonNull LinearLayout line2Lay, @NonNull LinearLayout llCall, @NonNull LinearLayout llMove,
      @NonNull RecyclerView newEventRv, @NonNull TextView newEventTitle,
      @NonNull RecyclerView newFamilyRv, @NonNull TextView newFamilyTitle,
      @NonNull RelativeLayout rlFa, @NonNull RelativeLayout rlN2CenterLay,
      @NonNull RelativeLayout rlN2MoveConterLay, @NonNull RelativeLayout rlN2Rlay,
      @NonNull RelativeLayout rlN2sCenterLay, @NonNull RelativeLayout rlN2sLay,
      @NonNull RelativeLayout rlN2sTitleRlay, @NonNull RelativeLayout rlSoundDetectionCenterLay,
      @NonNull RelativeLayout rlSoundDetectionLay,
      @NonNull RelativeLayout rlSoundDetectionTitleRlay,
      @NonNull RelativeLayout rlStrongboxDetectionCenterLay,
      @NonNull RelativeLayout rlStrongboxDetectionLay,
      @NonNull RelativeLayout rlStrongboxDetectionTitleRlay, @NonNull RelativeLayout rlStronger,
      @NonNull TextView tvFLoadmore, @NonNull TextView tvN2Move,
      @NonNull TextView tvN2MoveAlarmsSize, @NonNull TextView tvN2sAlarmsSize,
      @NonNull TextView tvN2sTitle, @NonNull TextView tvSLoadmore,
      @NonNull TextView tvSoundDetectionAlarmsSize, @NonNull TextView tvSoundDetectionTitle,
      @NonNull TextView tvStrongboxDetectionAlarmsSize,
      @NonNull TextView tvStrongboxDetectionTitle, @NonNull LinearLayout tvflLl,
      @NonNull LinearLayout tvslLl, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dyDevname = dyDevname;
    this.dyLlDev = dyLlDev;
    this.dynamicDate = dynamicDate;
    this.dynamicDatetv = dynamicDatetv;
    this.dynamicDevname = dynamicDevname;
    this.ivN2Move = ivN2Move;
    this.ivN2sDefImage = ivN2sDefImage;
    this.ivSoundDetectionDefImage = ivSoundDetectionDefImage;
    this.ivStrongboxDetectionDefImage = ivStrongboxDetectionDefImage;
    this.line1Lay = line1Lay;
    this.line2Lay = line2Lay;
    this.llCall = llCall;
    this.llMove = llMove;
    this.newEventRv = newEventRv;
    this.newEventTitle = newEventTitle;
    this.newFamilyRv = newFamilyRv;
    this.newFamilyTitle = newFamilyTitle;
    this.rlFa = rlFa;
    this.rlN2CenterLay = rlN2CenterLay;
    this.rlN2MoveConterLay = rlN2MoveConterLay;
    this.rlN2Rlay = rlN2Rlay;
    this.rlN2sCenterLay = rlN2sCenterLay;
    this.rlN2sLay = rlN2sLay;
    this.rlN2sTitleRlay = rlN2sTitleRlay;
    this.rlSoundDetectionCenterLay = rlSoundDetectionCenterLay;
    this.rlSoundDetectionLay = rlSoundDetectionLay;
    this.rlSoundDetectionTitleRlay = rlSoundDetectionTitleRlay;
    this.rlStrongboxDetectionCenterLay = rlStrongboxDetectionCenterLay;
    this.rlStrongboxDetectionLay = rlStrongboxDetectionLay;
    this.rlStrongboxDetectionTitleRlay = rlStrongboxDetectionTitleRlay;
    this.rlStronger = rlStronger;
    this.tvFLoadmore = tvFLoadmore;
    this.tvN2Move = tvN2Move;
    this.tvN2MoveAlarmsSize = tvN2MoveAlarmsSize;
    this.tvN2sAlarmsSize = tvN2sAlarmsSize;
    this.tvN2sTitle = tvN2sTitle;
    this.tvSLoadmore = tvSLoadmore;
    this.tvSoundDetectionAlarmsSize = tvSoundDetectionAlarmsSize;
    this.tvSoundDetectionTitle = tvSoundDetectionTitle;
    this.tvStrongboxDetectionAlarmsSize = tvStrongboxDetectionAlarmsSize;
    this.tvStrongboxDetectionTitle = tvStrongboxDetectionTitle;
    this.tvflLl = tvflLl;
    this.tvslLl = tvslLl;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same view that was handed to bind; every public field was found by searching this
   * view and its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no container, the inflater builds no
   * layout parameters for the root, so the root's layout_ attributes take effect only once it is
   * added somewhere.
   */
  @NonNull
  public static NewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout parameters
    // suited to that parent without adding the root yet; the actual add is done separately just
    // below.
    View root = inflater.inflate(R.layout.new_event_item, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is invoked
    // on null and throws NullPointerException after the views are already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same lookup and missing-id check as a direct bind call, whether or
    // not it was attached.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView by id, in a fixed order. It returns a binding only
   * if all are found; otherwise it throws NullPointerException carrying the resource name of the
   * first id that was not found.
   */
  @NonNull
  public static NewEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block acts as a single exit for the failure case. A break jumps past it with id
    // still holding the id just tried, and the success path returns from inside the block, so the
    // throw after it is reached only through a break.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed. If
      // several views are missing, for example dy_devname and view_line, only dy_devname is
      // reported, because checking stops at the first null.
      id = R.id.dy_devname;
      TextView dyDevname = rootView.findViewById(id);
      if (dyDevname == null) {
        break missingId;
      }

      id = R.id.dy_ll_dev;
      LinearLayout dyLlDev = rootView.findViewById(id);
      if (dyLlDev == null) {
        break missingId;
      }

      id = R.id.dynamic_date;
      RelativeLayout dynamicDate = rootView.findViewById(id);
      if (dynamicDate == null) {
        break missingId;
      }

      id = R.id.dynamic_datetv;
      TextView dynamicDatetv = rootView.findViewById(id);
      if (dynamicDatetv == null) {
        break missingId;
      }

      id = R.id.dynamic_devname;
      TextView dynamicDevname = rootView.findViewById(id);
      if (dynamicDevname == null) {
        break missingId;
      }

      id = R.id.iv_n2_move;
      ImageView ivN2Move = rootView.findViewById(id);
      if (ivN2Move == null) {
        break missingId;
      }

      id = R.id.iv_n2s_def_image;
      ImageView ivN2sDefImage = rootView.findViewById(id);
      if (ivN2sDefImage == null) {
        break missingId;
      }

      id = R.id.iv_sound_detection_def_image;
      ImageView ivSoundDetectionDefImage = rootView.findViewById(id);
      if (ivSoundDetectionDefImage == null) {
        break missingId;
      }

      id = R.id.iv_strongbox_detection_def_image;
      ImageView ivStrongboxDetectionDefImage = rootView.findViewById(id);
      if (ivStrongboxDetectionDefImage == null) {
        break missingId;
      }

      id = R.id.line1_lay;
      LinearLayout line1Lay = rootView.findViewById(id);
      if (line1Lay == null) {
        break missingId;
      }

      id = R.id.line2_lay;
      LinearLayout line2Lay = rootView.findViewById(id);
      if (line2Lay == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = rootView.findViewById(id);
      if (llMove == null) {
        break missingId;
      }

      // RecyclerView lookups work the same as the others here: findViewById returns the view only
      // if its id matches and its class can be assigned to the declared type.
      id = R.id.new_event_rv;
      RecyclerView newEventRv = rootView.findViewById(id);
      if (newEventRv == null) {
        break missingId;
      }

      id = R.id.new_event_title;
      TextView newEventTitle = rootView.findViewById(id);
      if (newEventTitle == null) {
        break missingId;
      }

      id = R.id.new_family_rv;
      RecyclerView newFamilyRv = rootView.findViewById(id);
      if (newFamilyRv == null) {
        break missingId;
      }

      id = R.id.new_family_title;
      TextView newFamilyTitle = rootView.findViewById(id);
      if (newFamilyTitle == null) {
        break missingId;
      }

      id = R.id.rl_fa;
      RelativeLayout rlFa = rootView.findViewById(id);
      if (rlFa == null) {
        break missingId;
      }

      id = R.id.rl_n2_center_lay;
      RelativeLayout rlN2CenterLay = rootView.findViewById(id);
      if (rlN2CenterLay == null) {
        break missingId;
      }

      id = R.id.rl_n2_move_conter_lay;
      RelativeLayout rlN2MoveConterLay = rootView.findViewById(id);
      if (rlN2MoveConterLay == null) {
        break missingId;
      }

      id = R.id.rl_n2_rlay;
      RelativeLayout rlN2Rlay = rootView.findViewById(id);
      if (rlN2Rlay == null) {
        break missingId;
      }

      id = R.id.rl_n2s_center_lay;
      RelativeLayout rlN2sCenterLay = rootView.findViewById(id);
      if (rlN2sCenterLay == null) {
        break missingId;
      }

      id = R.id.rl_n2s_lay;
      RelativeLayout rlN2sLay = rootView.findViewById(id);
      if (rlN2sLay == null) {
        break missingId;
      }

      id = R.id.rl_n2s_title_rlay;
      RelativeLayout rlN2sTitleRlay = rootView.findViewById(id);
      if (rlN2sTitleRlay == null) {
        break missingId;
      }

      id = R.id.rl_sound_detection_center_lay;
      RelativeLayout rlSoundDetectionCenterLay = rootView.findViewById(id);
      if (rlSoundDetectionCenterLay == null) {
        break missingId;
      }

      id = R.id.rl_sound_detection_lay;
      RelativeLayout rlSoundDetectionLay = rootView.findViewById(id);
      if (rlSoundDetectionLay == null) {
        break missingId;
      }

      id = R.id.rl_sound_detection_title_rlay;
      RelativeLayout rlSoundDetectionTitleRlay = rootView.findViewById(id);
      if (rlSoundDetectionTitleRlay == null) {
        break missingId;
      }

      id = R.id.rl_strongbox_detection_center_lay;
      RelativeLayout rlStrongboxDetectionCenterLay = rootView.findViewById(id);
      if (rlStrongboxDetectionCenterLay == null) {
        break missingId;
      }

      id = R.id.rl_strongbox_detection_lay;
      RelativeLayout rlStrongboxDetectionLay = rootView.findViewById(id);
      if (rlStrongboxDetectionLay == null) {
        break missingId;
      }

      id = R.id.rl_strongbox_detection_title_rlay;
      RelativeLayout rlStrongboxDetectionTitleRlay = rootView.findViewById(id);
      if (rlStrongboxDetectionTitleRlay == null) {
        break missingId;
      }

      id = R.id.rl_stronger;
      RelativeLayout rlStronger = rootView.findViewById(id);
      if (rlStronger == null) {
        break missingId;
      }

      id = R.id.tvFLoadmore;
      TextView tvFLoadmore = rootView.findViewById(id);
      if (tvFLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_n2_move;
      TextView tvN2Move = rootView.findViewById(id);
      if (tvN2Move == null) {
        break missingId;
      }

      id = R.id.tv_n2_move_alarms_size;
      TextView tvN2MoveAlarmsSize = rootView.findViewById(id);
      if (tvN2MoveAlarmsSize == null) {
        break missingId;
      }

      id = R.id.tv_n2s_alarms_size;
      TextView tvN2sAlarmsSize = rootView.findViewById(id);
      if (tvN2sAlarmsSize == null) {
        break missingId;
      }

      id = R.id.tv_n2s_title;
      TextView tvN2sTitle = rootView.findViewById(id);
      if (tvN2sTitle == null) {
        break missingId;
      }

      id = R.id.tvSLoadmore;
      TextView tvSLoadmore = rootView.findViewById(id);
      if (tvSLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_sound_detection_alarms_size;
      TextView tvSoundDetectionAlarmsSize = rootView.findViewById(id);
      if (tvSoundDetectionAlarmsSize == null) {
        break missingId;
      }

      id = R.id.tv_sound_detection_title;
      TextView tvSoundDetectionTitle = rootView.findViewById(id);
      if (tvSoundDetectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_strongbox_detection_alarms_size;
      TextView tvStrongboxDetectionAlarmsSize = rootView.findViewById(id);
      if (tvStrongboxDetectionAlarmsSize == null) {
        break missingId;
      }

      id = R.id.tv_strongbox_detection_title;
      TextView tvStrongboxDetectionTitle = rootView.findViewById(id);
      if (tvStrongboxDetectionTitle == null) {
        break missingId;
      }

      id = R.id.tvfl_ll;
      LinearLayout tvflLl = rootView.findViewById(id);
      if (tvflLl == null) {
        break missingId;
      }

      id = R.id.tvsl_ll;
      LinearLayout tvslLl = rootView.findViewById(id);
      if (tvslLl == null) {
        break missingId;
      }

      // view_line is the last check, so reaching the return below means all 45 required views were
      // found.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeded. A root of another type
      // then throws ClassCastException here rather than the missing-view error.
      return new NewEventItemBinding((LinearLayout) rootView, dyDevname, dyLlDev, dynamicDate,
          dynamicDatetv, dynamicDevname, ivN2Move, ivN2sDefImage, ivSoundDetectionDefImage,
          ivStrongboxDetectionDefImage, line1Lay, line2Lay, llCall, llMove, newEventRv,
          newEventTitle, newFamilyRv, newFamilyTitle, rlFa, rlN2CenterLay, rlN2MoveConterLay,
          rlN2Rlay, rlN2sCenterLay, rlN2sLay, rlN2sTitleRlay, rlSoundDetectionCenterLay,
          rlSoundDetectionLay, rlSoundDetectionTitleRlay, rlStrongboxDetectionCenterLay,
          rlStrongboxDetectionLay, rlStrongboxDetectionTitleRlay, rlStronger, tvFLoadmore, tvN2Move,
          tvN2MoveAlarmsSize, tvN2sAlarmsSize, tvN2sTitle, tvSLoadmore, tvSoundDetectionAlarmsSize,
          tvSoundDetectionTitle, tvStrongboxDetectionAlarmsSize, tvStrongboxDetectionTitle,
          tvflLl, tvslLl, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates the fixed prefix with the resource name, so a missing title view yields a
    // message ending in that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
