/*
 * Gives typed access to the views of the fragment_personal layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree from that layout and hands its root to bind. bind
 * looks up each required child by ID, stops at the first one it cannot find, and otherwise passes
 * all of them to the private constructor. Callers then read the public final fields or getRoot.
 * The references never change after construction, so a binding belongs to the one view tree it was
 * built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final SettingItemViewPic infoAbout;

  @NonNull
  public final TextView infoOrder;

  @NonNull
  public final SettingItemViewPic infoPic;

  @NonNull
  public final SettingItemViewPic infoSet;

  @NonNull
  public final TextView infoname;

  @NonNull
  public final TextView meCertificate;

  @NonNull
  public final SettingItemViewPic meContactUs;

  @NonNull
  public final TextView meCoupon;

  @NonNull
  public final SettingItemViewPic meHelp;

  @NonNull
  public final RelativeLayout meRl;

  @NonNull
  public final ImageView meSet;

  @NonNull
  public final SettingItemViewPic meShare;

  @NonNull
  public final SwipeRefreshLayout meSwipe;

  @NonNull
  public final SettingItemViewPic meTime;

  @NonNull
  public final SettingItemViewPic meTool;

  @NonNull
  public final RelativeLayout meTop;

  @NonNull
  public final SettingItemViewPic sivH5Test;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView headImage, @NonNull SettingItemViewPic infoAbout,
      @NonNull TextView infoOrder, @NonNull SettingItemViewPic infoPic,
      @NonNull SettingItemViewPic infoSet, @NonNull TextView infoname,
      @NonNull TextView meCertificate, @NonNull SettingItemViewPic meContactUs,
      @NonNull TextView meCoupon, @NonNull SettingItemViewPic meHelp, @NonNull RelativeLayout meRl,
      @NonNull ImageView meSet, @NonNull SettingItemViewPic meShare,
      @NonNull SwipeRefreshLayout meSwipe, @NonNull SettingItemViewPic meTime,
      @NonNull SettingItemViewPic meTool, @NonNull RelativeLayout meTop,
      @NonNull SettingItemViewPic sivH5Test) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.infoAbout = infoAbout;
    this.infoOrder = infoOrder;
    this.infoPic = infoPic;
    this.infoSet = infoSet;
    this.infoname = infoname;
    this.meCertificate = meCertificate;
    this.meContactUs = meContactUs;
    this.meCoupon = meCoupon;
    this.meHelp = meHelp;
    this.meRl = meRl;
    this.meSet = meSet;
    this.meShare = meShare;
    this.meSwipe = meSwipe;
    this.meTime = meTime;
    this.meTool = meTool;
    this.meTop = meTop;
    this.sivH5Test = sivH5Test;
  }

  /**
   * Returns the view handed to bind, which is the inflated layout's own top view when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left off
    // here, so root is always the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout's top view whether or not it was attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, because findViewById searches the view
   * itself and its descendants. The final cast to LinearLayout throws ClassCastException for a
   * root of another type.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the ID that returned
    // null.
    int id;
    // Every failed lookup breaks out of this block, and the only other way out is the return, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order and the first miss wins. If both info_pic and me_help were
      // absent, the break happens at info_pic and only that name appears in the error.
      id = R.id.head_image;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.info_about;
      SettingItemViewPic infoAbout = rootView.findViewById(id);
      if (infoAbout == null) {
        break missingId;
      }

      id = R.id.info_order;
      TextView infoOrder = rootView.findViewById(id);
      if (infoOrder == null) {
        break missingId;
      }

      id = R.id.info_pic;
      SettingItemViewPic infoPic = rootView.findViewById(id);
      if (infoPic == null) {
        break missingId;
      }

      id = R.id.info_set;
      SettingItemViewPic infoSet = rootView.findViewById(id);
      if (infoSet == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = rootView.findViewById(id);
      if (infoname == null) {
        break missingId;
      }

      id = R.id.me_certificate;
      TextView meCertificate = rootView.findViewById(id);
      if (meCertificate == null) {
        break missingId;
      }

      id = R.id.me_contact_us;
      SettingItemViewPic meContactUs = rootView.findViewById(id);
      if (meContactUs == null) {
        break missingId;
      }

      id = R.id.me_coupon;
      TextView meCoupon = rootView.findViewById(id);
      if (meCoupon == null) {
        break missingId;
      }

      id = R.id.me_help;
      SettingItemViewPic meHelp = rootView.findViewById(id);
      if (meHelp == null) {
        break missingId;
      }

      id = R.id.me_rl;
      RelativeLayout meRl = rootView.findViewById(id);
      if (meRl == null) {
        break missingId;
      }

      id = R.id.me_set;
      ImageView meSet = rootView.findViewById(id);
      if (meSet == null) {
        break missingId;
      }

      id = R.id.me_share;
      SettingItemViewPic meShare = rootView.findViewById(id);
      if (meShare == null) {
        break missingId;
      }

      id = R.id.me_swipe;
      SwipeRefreshLayout meSwipe = rootView.findViewById(id);
      if (meSwipe == null) {
        break missingId;
      }

      id = R.id.me_time;
      SettingItemViewPic meTime = rootView.findViewById(id);
      if (meTime == null) {
        break missingId;
      }

      id = R.id.me_tool;
      SettingItemViewPic meTool = rootView.findViewById(id);
      if (meTool == null) {
        break missingId;
      }

      id = R.id.me_top;
      RelativeLayout meTop = rootView.findViewById(id);
      if (meTop == null) {
        break missingId;
      }

      id = R.id.siv_h5_test;
      SettingItemViewPic sivH5Test = rootView.findViewById(id);
      if (sivH5Test == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view, so every constructor argument is
      // non-null.
      return new FragmentPersonalBinding((LinearLayout) rootView, headImage, infoAbout, infoOrder,
          infoPic, infoSet, infoname, meCertificate, meContactUs, meCoupon, meHelp, meRl, meSet,
          meShare, meSwipe, meTime, meTool, meTop, sivH5Test);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends in this exception; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
