/*
 * Turns the share_to_plaza layout into a binding object that holds typed references to eighteen
 * child views. inflate builds the view tree and passes its root to bind. bind finds each child by
 * ID, casts it to its widget type, and passes them all, with the root cast to LinearLayout, to the
 * private constructor. After construction nothing is looked up again, so callers read the public
 * fields directly. If any required ID is absent, bind throws instead of returning a partly filled
 * binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareToPlazaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached only through getRoot, the one method
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view found inside rootView.
   * None is ever null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CheckBox allTimeChechk;

  @NonNull
  public final LinearLayout allTimeLay;

  @NonNull
  public final TextView devName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final CheckBox fromNowCheck;

  @NonNull
  public final LinearLayout fromNowLay;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView selectStateImg;

  /**
   * The EditText fields shareAddress, shareMemo and shareTitle refer to the live widgets, so
   * reading their text later gives whatever the user has typed by then.
   */
  @NonNull
  public final EditText shareAddress;

  @NonNull
  public final EditText shareMemo;

  @NonNull
  public final ImageView shareOutBack;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final LinearLayout shareTimeLay;

  @NonNull
  public final LinearLayout shareTimeSelect;

  @NonNull
  public final EditText shareTitle;

  @NonNull
  public final FrameLayout shareToPlazaTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments without checks
   * of its own and relies on bind having verified each one.
   */
  private ShareToPlazaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allTimeChechk,
      @NonNull LinearLayout allTimeLay, @NonNull TextView devName, @NonNull TextView endTime,
      @NonNull CheckBox fromNowCheck, @NonNull LinearLayout fromNowLay,
      @NonNull ImageView ivPosition, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutContent, @NonNull ImageView selectStateImg,
      @NonNull EditText shareAddress, @NonNull EditText shareMemo, @NonNull ImageView shareOutBack,
      @NonNull TextView shareSave, @NonNull LinearLayout shareTimeLay,
      @NonNull LinearLayout shareTimeSelect, @NonNull EditText shareTitle,
      @NonNull FrameLayout shareToPlazaTitle) {
    this.rootView = rootView;
    this.allTimeChechk = allTimeChechk;
    this.allTimeLay = allTimeLay;
    this.devName = devName;
    this.endTime = endTime;
    this.fromNowCheck = fromNowCheck;
    this.fromNowLay = fromNowLay;
    this.ivPosition = ivPosition;
    this.ivShare = ivShare;
    this.layoutContent = layoutContent;
    this.selectStateImg = selectStateImg;
    this.shareAddress = shareAddress;
    this.shareMemo = shareMemo;
    this.shareOutBack = shareOutBack;
    this.shareSave = shareSave;
    this.shareTimeLay = shareTimeLay;
    this.shareTimeSelect = shareTimeSelect;
    this.shareTitle = shareTitle;
    this.shareToPlazaTitle = shareToPlazaTitle;
  }

  /**
   * Declared as LinearLayout rather than the interface's View, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater does not turn the
   * layout attributes on the root element into LayoutParams.
   */
  @NonNull
  public static ShareToPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ShareToPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the inflated root, and bind needs the root. parent is still passed so the root
    // gets LayoutParams that suit that container.
    View root = inflater.inflate(R.layout.share_to_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all eighteen IDs and whose root is a LinearLayout, so it
   * also works on a tree that was not inflated by the methods above.
   */
  @NonNull
  public static ShareToPlazaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return with break, leaving id at the
    // ID that failed. Lookups run in the order below, so only the first missing view is reported:
    // if both dev_name and end_time are absent, the break at dev_name ends the block and end_time
    // is never checked.
    missingId: {
      id = R.id.all_time_chechk;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this ID exists but is of another type.
      CheckBox allTimeChechk = (CheckBox) rootView.findViewById(id);
      if (allTimeChechk == null) {
        break missingId;
      }

      id = R.id.all_time_lay;
      LinearLayout allTimeLay = (LinearLayout) rootView.findViewById(id);
      if (allTimeLay == null) {
        break missingId;
      }

      id = R.id.dev_name;
      TextView devName = (TextView) rootView.findViewById(id);
      if (devName == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.from_now_check;
      CheckBox fromNowCheck = (CheckBox) rootView.findViewById(id);
      if (fromNowCheck == null) {
        break missingId;
      }

      id = R.id.from_now_lay;
      LinearLayout fromNowLay = (LinearLayout) rootView.findViewById(id);
      if (fromNowLay == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = (ImageView) rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.select_state_img;
      ImageView selectStateImg = (ImageView) rootView.findViewById(id);
      if (selectStateImg == null) {
        break missingId;
      }

      id = R.id.share_address;
      EditText shareAddress = (EditText) rootView.findViewById(id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_memo;
      EditText shareMemo = (EditText) rootView.findViewById(id);
      if (shareMemo == null) {
        break missingId;
      }

      id = R.id.share_out_back;
      ImageView shareOutBack = (ImageView) rootView.findViewById(id);
      if (shareOutBack == null) {
        break missingId;
      }

      id = R.id.share_save;
      TextView shareSave = (TextView) rootView.findViewById(id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.share_time_lay;
      LinearLayout shareTimeLay = (LinearLayout) rootView.findViewById(id);
      if (shareTimeLay == null) {
        break missingId;
      }

      id = R.id.share_time_select;
      LinearLayout shareTimeSelect = (LinearLayout) rootView.findViewById(id);
      if (shareTimeSelect == null) {
        break missingId;
      }

      id = R.id.share_title;
      EditText shareTitle = (EditText) rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_to_plaza_title;
      FrameLayout shareToPlazaTitle = (FrameLayout) rootView.findViewById(id);
      if (shareToPlazaTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ShareToPlazaBinding((LinearLayout) rootView, allTimeChechk, allTimeLay, devName,
          endTime, fromNowCheck, fromNowLay, ivPosition, ivShare, layoutContent, selectStateImg,
          shareAddress, shareMemo, shareOutBack, shareSave, shareTimeLay, shareTimeSelect,
          shareTitle, shareToPlazaTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/all_time_chechk.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
