/*
 * Wraps the activity_family layout so its views can be reached as typed fields instead of repeated
 * lookups. An instance comes either from one of the two inflate methods or from passing an already
 * inflated tree to bind, and both inflate paths end in bind. bind looks up every required child by
 * id, stops if any is absent, and only then calls the private constructor. So every public field
 * of a returned instance refers to a view inside the tree that getRoot returns, and the fields are
 * final, so they keep pointing at those views for the object's life.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityFamilyBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so this is always
   * the object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFamilyBtn;

  @NonNull
  public final RelativeLayout addFamilyBtnLay;

  @NonNull
  public final TextView addFamilyTipInfo;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final RecyclerView faceListView;

  @NonNull
  public final RelativeLayout faceListViewLay;

  @NonNull
  public final LinearLayout faceNetpoor;

  @NonNull
  public final Button faceReload;

  @NonNull
  public final LinearLayout imageTextLay;

  @NonNull
  public final Button isOkBtn;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final LinearLayout msg1Lay;

  @NonNull
  public final LinearLayout msg2Lay;

  @NonNull
  public final LinearLayout msg3Lay;

  @NonNull
  public final RelativeLayout noFaceBankLay;

  @NonNull
  public final TextView refreshMsg;

  @NonNull
  public final TextView selectMsg;

  @NonNull
  public final TextView sorryDetailsMsg1;

  @NonNull
  public final TextView sorryDetailsMsg2;

  @NonNull
  public final TextView sorryDetailsMsg3;

  @NonNull
  public final TextView sorryMsg;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed its null check.
   */
  private ActivityFamilyBinding(@NonNull RelativeLayout rootView, @NonNull Button addFamilyBtn,
      @NonNull RelativeLayout addFamilyBtnLay, @NonNull TextView addFamilyTipInfo,
      @NonNull TextView errMsg, @NonNull RecyclerView faceListView,
      @NonNull RelativeLayout faceListViewLay, @NonNull LinearLayout faceNetpoor,
      @NonNull Button faceReload, @NonNull LinearLayout imageTextLay, @NonNull Button isOkBtn,
      @NonNull ImageView ivNoshare, @NonNull LinearLayout msg1Lay, @NonNull LinearLayout msg2Lay,
      @NonNull LinearLayout msg3Lay, @NonNull RelativeLayout noFaceBankLay,
      @NonNull TextView refreshMsg, @NonNull TextView selectMsg,
      @NonNull TextView sorryDetailsMsg1, @NonNull TextView sorryDetailsMsg2,
      @NonNull TextView sorryDetailsMsg3, @NonNull TextView sorryMsg) {
    this.rootView = rootView;
    this.addFamilyBtn = addFamilyBtn;
    this.addFamilyBtnLay = addFamilyBtnLay;
    this.addFamilyTipInfo = addFamilyTipInfo;
    this.errMsg = errMsg;
    this.faceListView = faceListView;
    this.faceListViewLay = faceListViewLay;
    this.faceNetpoor = faceNetpoor;
    this.faceReload = faceReload;
    this.imageTextLay = imageTextLay;
    this.isOkBtn = isOkBtn;
    this.ivNoshare = ivNoshare;
    this.msg1Lay = msg1Lay;
    this.msg2Lay = msg2Lay;
    this.msg3Lay = msg3Lay;
    this.noFaceBankLay = noFaceBankLay;
    this.refreshMsg = refreshMsg;
    this.selectMsg = selectMsg;
    this.sorryDetailsMsg1 = sorryDetailsMsg1;
    this.sorryDetailsMsg2 = sorryDetailsMsg2;
    this.sorryDetailsMsg3 = sorryDetailsMsg3;
    this.sorryMsg = sorryMsg;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the layout root gets no parent-derived layout params
   * and stays detached.
   */
  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container type, but
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    // Attaching, if asked, happens in the next step, and with attachToParent true the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that cannot be found under rootView;
   * once one is missing, later ids in the sequence are not checked. A ClassCastException arises
   * instead if the root or a found view is not of the expected widget class.
   */
  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is stored before each lookup so that, when the break fires, it still holds the id
      // of the view that failed and the code after the block can name it.
      id = R.id.add_family_btn;
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // the result is cast to the declared type through the generic return, so a view with this id
      // but another class fails here.
      Button addFamilyBtn = rootView.findViewById(id);
      if (addFamilyBtn == null) {
        break missingId;
      }

      id = R.id.add_family_btn_lay;
      RelativeLayout addFamilyBtnLay = rootView.findViewById(id);
      if (addFamilyBtnLay == null) {
        break missingId;
      }

      id = R.id.add_family_tip_info;
      TextView addFamilyTipInfo = rootView.findViewById(id);
      if (addFamilyTipInfo == null) {
        break missingId;
      }

      id = R.id.err_msg;
      TextView errMsg = rootView.findViewById(id);
      if (errMsg == null) {
        break missingId;
      }

      id = R.id.face_listView;
      RecyclerView faceListView = rootView.findViewById(id);
      if (faceListView == null) {
        break missingId;
      }

      id = R.id.face_listView_lay;
      RelativeLayout faceListViewLay = rootView.findViewById(id);
      if (faceListViewLay == null) {
        break missingId;
      }

      id = R.id.face_netpoor;
      LinearLayout faceNetpoor = rootView.findViewById(id);
      if (faceNetpoor == null) {
        break missingId;
      }

      id = R.id.face_reload;
      Button faceReload = rootView.findViewById(id);
      if (faceReload == null) {
        break missingId;
      }

      id = R.id.image_text_lay;
      LinearLayout imageTextLay = rootView.findViewById(id);
      if (imageTextLay == null) {
        break missingId;
      }

      id = R.id.is_ok_btn;
      Button isOkBtn = rootView.findViewById(id);
      if (isOkBtn == null) {
        break missingId;
      }

      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
        break missingId;
      }

      id = R.id.msg1_lay;
      LinearLayout msg1Lay = rootView.findViewById(id);
      if (msg1Lay == null) {
        break missingId;
      }

      id = R.id.msg2_lay;
      LinearLayout msg2Lay = rootView.findViewById(id);
      if (msg2Lay == null) {
        break missingId;
      }

      id = R.id.msg3_lay;
      LinearLayout msg3Lay = rootView.findViewById(id);
      if (msg3Lay == null) {
        break missingId;
      }

      id = R.id.no_face_bank_lay;
      RelativeLayout noFaceBankLay = rootView.findViewById(id);
      if (noFaceBankLay == null) {
        break missingId;
      }

      id = R.id.refresh_msg;
      TextView refreshMsg = rootView.findViewById(id);
      if (refreshMsg == null) {
        break missingId;
      }

      id = R.id.select_msg;
      TextView selectMsg = rootView.findViewById(id);
      if (selectMsg == null) {
        break missingId;
      }

      id = R.id.sorry_details_msg1;
      TextView sorryDetailsMsg1 = rootView.findViewById(id);
      if (sorryDetailsMsg1 == null) {
        break missingId;
      }

      id = R.id.sorry_details_msg2;
      TextView sorryDetailsMsg2 = rootView.findViewById(id);
      if (sorryDetailsMsg2 == null) {
        break missingId;
      }

      id = R.id.sorry_details_msg3;
      TextView sorryDetailsMsg3 = rootView.findViewById(id);
      if (sorryDetailsMsg3 == null) {
        break missingId;
      }

      id = R.id.sorry_msg;
      TextView sorryMsg = rootView.findViewById(id);
      if (sorryMsg == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityFamilyBinding((RelativeLayout) rootView, addFamilyBtn, addFamilyBtnLay,
          addFamilyTipInfo, errMsg, faceListView, faceListViewLay, faceNetpoor, faceReload,
          imageTextLay, isOkBtn, ivNoshare, msg1Lay, msg2Lay, msg3Lay, noFaceBankLay, refreshMsg,
          selectMsg, sorryDetailsMsg1, sorryDetailsMsg2, sorryDetailsMsg3, sorryMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, so a missing err_msg, for example, is reported as "Missing required
    // view with ID: " followed by a name ending in id/err_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
