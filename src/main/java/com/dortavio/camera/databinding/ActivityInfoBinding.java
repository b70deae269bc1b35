/*
 * Wraps one inflated screen layout and hands out typed references to the views inside it, so
 * callers reach each widget through a field instead of repeated lookups. Control enters through
 * inflate, which builds the view tree from the activity_info layout resource and passes its root
 * to bind, or through bind directly when a view tree already exists. bind resolves every required
 * view by ID, stops at the first one it cannot find and throws, and otherwise passes the root and
 * all found views to the private constructor. The result holds only final references, so it keeps
 * the views found at bind time and this class never looks them up again.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to RelativeLayout, so a layout whose
   * top element has another type fails with a ClassCastException there instead of producing a
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityInfo;

  @NonNull
  public final TextView autoActive;

  @NonNull
  public final RelativeLayout autoActiveLay;

  @NonNull
  public final TextView autoActiveSet;

  @NonNull
  public final LinearLayout editCancel;

  @NonNull
  public final LinearLayout editMultiphone;

  @NonNull
  public final LinearLayout editPwd;

  @NonNull
  public final RelativeLayout infoEmail;

  @NonNull
  public final ImageView infoFacebook;

  @NonNull
  public final ImageView infoGogo;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final RelativeLayout infoName;

  @NonNull
  public final ImageView infoQq;

  @NonNull
  public final TextView infoQuit;

  @NonNull
  public final RelativeLayout infoThirdBind;

  @NonNull
  public final ImageView infoTiktok;

  @NonNull
  public final ImageView infoWechat;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so the layout element with ID iv_getload must be that class or a
   * subclass; a plain ImageView under this ID would make the cast in bind throw.
   */
  @NonNull
  public final CircleImageView ivGetload;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final RelativeLayout llTitleLay;

  @NonNull
  public final TextView meEmail;

  @NonNull
  public final TextView meName;

  @NonNull
  public final TextView meNumber;

  @NonNull
  public final RelativeLayout myheadPhotoUpload;

  @NonNull
  public final RelativeLayout phoneLay;

  @NonNull
  public final TextView setEmail;

  @NonNull
  public final TextView setName;

  @NonNull
  public final TextView setPhone;

  @NonNull
  public final TextView setThirdLogin;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself stores the references without checks.
   */
  private ActivityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityInfo, @NonNull TextView autoActive,
      @NonNull RelativeLayout autoActiveLay, @NonNull TextView autoActiveSet,
      @NonNull LinearLayout editCancel, @NonNull LinearLayout editMultiphone,
      @NonNull LinearLayout editPwd, @NonNull RelativeLayout infoEmail,
      @NonNull ImageView infoFacebook, @NonNull ImageView infoGogo, @NonNull ImageView infoIv,
      @NonNull RelativeLayout infoName, @NonNull ImageView infoQq, @NonNull TextView infoQuit,
      @NonNull RelativeLayout infoThirdBind, @NonNull ImageView infoTiktok,
      @NonNull ImageView infoWechat, @NonNull ImageView ivBack, @NonNull CircleImageView ivGetload,
      @NonNull LinearLayout llLock, @NonNull RelativeLayout llTitleLay, @NonNull TextView meEmail,
      @NonNull TextView meName, @NonNull TextView meNumber,
      @NonNull RelativeLayout myheadPhotoUpload, @NonNull RelativeLayout phoneLay,
      @NonNull TextView setEmail, @NonNull TextView setName, @NonNull TextView setPhone,
      @NonNull TextView setThirdLogin, @NonNull TextView textView3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityInfo = activityInfo;
    this.autoActive = autoActive;
    this.autoActiveLay = autoActiveLay;
    this.autoActiveSet = autoActiveSet;
    this.editCancel = editCancel;
    this.editMultiphone = editMultiphone;
    this.editPwd = editPwd;
    this.infoEmail = infoEmail;
    this.infoFacebook = infoFacebook;
    this.infoGogo = infoGogo;
    this.infoIv = infoIv;
    this.infoName = infoName;
    this.infoQq = infoQq;
    this.infoQuit = infoQuit;
    this.infoThirdBind = infoThirdBind;
    this.infoTiktok = infoTiktok;
    this.infoWechat = infoWechat;
    this.ivBack = ivBack;
    this.ivGetload = ivGetload;
    this.llLock = llLock;
    this.llTitleLay = llTitleLay;
    this.meEmail = meEmail;
    this.meName = meName;
    this.meNumber = meNumber;
    this.myheadPhotoUpload = myheadPhotoUpload;
    this.phoneLay = phoneLay;
    this.setEmail = setEmail;
    this.setName = setName;
    this.setPhone = setPhone;
    this.setThirdLogin = setThirdLogin;
    this.textView3 = textView3;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that bind received, narrowed to RelativeLayout to meet the ViewBinding
   * contract with a more specific type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no container, the inflater cannot turn the
   * root element's layout_ attributes into LayoutParams, so whoever adds the root later supplies
   * its sizing.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while always giving it false lets the parent build matching
   * LayoutParams from the root's layout_ attributes without attaching it; attachment then happens
   * explicitly below. If attachToParent is true, parent must be non-null, because addView is
   * called on it directly. Either way the binding is built by bind on the inflated root, not on
   * the parent.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, which by now already carries LayoutParams
      // generated for that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is found by searching rootView and its descendants with findViewById, in
   * alphabetical order of ID name from activity_info to tv_title. Every reference that reaches the
   * constructor is therefore non-null. When several IDs are missing, only the first in this order
   * is reported: if both auto_active and tv_title are absent, the exception names auto_active and
   * the later lookups never run. Each result is also cast to its declared widget type, so a view
   * under the right ID but of another class throws ClassCastException.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips past the return to the
    // error path, leaving id set to the ID that was not found. The block ends only through that
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.activity_info;
      LinearLayout activityInfo = (LinearLayout) rootView.findViewById(id);
      if (activityInfo == null) {
        break missingId;
      }

      id = R.id.auto_active;
      TextView autoActive = (TextView) rootView.findViewById(id);
      if (autoActive == null) {
        break missingId;
      }

      id = R.id.auto_active_lay;
      RelativeLayout autoActiveLay = (RelativeLayout) rootView.findViewById(id);
      if (autoActiveLay == null) {
        break missingId;
      }

      id = R.id.auto_active_set;
      TextView autoActiveSet = (TextView) rootView.findViewById(id);
      if (autoActiveSet == null) {
        break missingId;
      }

      id = R.id.edit_cancel;
      LinearLayout editCancel = (LinearLayout) rootView.findViewById(id);
      if (editCancel == null) {
        break missingId;
      }

      id = R.id.edit_multiphone;
      LinearLayout editMultiphone = (LinearLayout) rootView.findViewById(id);
      if (editMultiphone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      LinearLayout editPwd = (LinearLayout) rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.info_email;
      RelativeLayout infoEmail = (RelativeLayout) rootView.findViewById(id);
      if (infoEmail == null) {
        break missingId;
      }

      id = R.id.info_facebook;
      ImageView infoFacebook = (ImageView) rootView.findViewById(id);
      if (infoFacebook == null) {
        break missingId;
      }

      id = R.id.info_gogo;
      ImageView infoGogo = (ImageView) rootView.findViewById(id);
      if (infoGogo == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = (ImageView) rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.info_name;
      RelativeLayout infoName = (RelativeLayout) rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_qq;
      ImageView infoQq = (ImageView) rootView.findViewById(id);
      if (infoQq == null) {
        break missingId;
      }

      id = R.id.info_quit;
      TextView infoQuit = (TextView) rootView.findViewById(id);
      if (infoQuit == null) {
        break missingId;
      }

      id = R.id.info_third_bind;
      RelativeLayout infoThirdBind = (RelativeLayout) rootView.findViewById(id);
      if (infoThirdBind == null) {
        break missingId;
      }

      id = R.id.info_tiktok;
      ImageView infoTiktok = (ImageView) rootView.findViewById(id);
      if (infoTiktok == null) {
        break missingId;
      }

      id = R.id.info_wechat;
      ImageView infoWechat = (ImageView) rootView.findViewById(id);
      if (infoWechat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_getload;
      CircleImageView ivGetload = (CircleImageView) rootView.findViewById(id);
      if (ivGetload == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = (LinearLayout) rootView.findViewById(id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_title_lay;
      RelativeLayout llTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (llTitleLay == null) {
        break missingId;
      }

      id = R.id.me_email;
      TextView meEmail = (TextView) rootView.findViewById(id);
      if (meEmail == null) {
        break missingId;
      }

      id = R.id.me_name;
      TextView meName = (TextView) rootView.findViewById(id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.me_number;
      TextView meNumber = (TextView) rootView.findViewById(id);
      if (meNumber == null) {
        break missingId;
      }

      id = R.id.myhead_photo_upload;
      RelativeLayout myheadPhotoUpload = (RelativeLayout) rootView.findViewById(id);
      if (myheadPhotoUpload == null) {
        break missingId;
      }

      id = R.id.phone_lay;
      RelativeLayout phoneLay = (RelativeLayout) rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.set_email;
      TextView setEmail = (TextView) rootView.findViewById(id);
      if (setEmail == null) {
        break missingId;
      }

      id = R.id.set_name;
      TextView setName = (TextView) rootView.findViewById(id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.set_phone;
      TextView setPhone = (TextView) rootView.findViewById(id);
      if (setPhone == null) {
        break missingId;
      }

      id = R.id.set_third_login;
      TextView setThirdLogin = (TextView) rootView.findViewById(id);
      if (setThirdLogin == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a wrongly typed root is
      // detected last; every other argument is known to be non-null at this point.
      return new ActivityInfoBinding((RelativeLayout) rootView, activityInfo, autoActive,
          autoActiveLay, autoActiveSet, editCancel, editMultiphone, editPwd, infoEmail, infoFacebook,
          infoGogo, infoIv, infoName, infoQq, infoQuit, infoThirdBind, infoTiktok, infoWechat,
          ivBack, ivGetload, llLock, llTitleLay, meEmail, meName, meNumber, myheadPhotoUpload,
          phoneLay, setEmail, setName, setPhone, setThirdLogin, textView3, tvTitle);
    }
    // getResourceName turns the numeric ID back into its full name in package:type/entry form, so
    // the message ends in something like id/auto_active rather than a bare integer. If the ID is
    // not in the resources of rootView's context, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller receives a binding with a null field; code
    // that handles a missing view has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
