/*
 * Gives typed access to the views of the fragment_preview_self layout, which has a RelativeLayout
 * root. inflate creates the tree from that layout and passes its top view to bind. bind resolves
 * thirteen child views by ID in a fixed order and stops at the first one that is absent. When
 * every child is found, the private constructor stores them with the root in public final fields
 * that never change afterwards.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPreviewSelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the exact view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SettingItemViewPic infoAbout;

  @NonNull
  public final TextView infoname;

  @NonNull
  public final Button loginGo;

  @NonNull
  public final ImageView meHelps;

  @NonNull
  public final RelativeLayout meRl;

  @NonNull
  public final RelativeLayout meTop;

  @NonNull
  public final ImageView personImgTip;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlPoor;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to obtain an instance is bind, which passes only views it has
   * verified are non-null.
   */
  private FragmentPreviewSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView headImage, @NonNull ImageView image,
      @NonNull SettingItemViewPic infoAbout, @NonNull TextView infoname, @NonNull Button loginGo,
      @NonNull ImageView meHelps, @NonNull RelativeLayout meRl, @NonNull RelativeLayout meTop,
      @NonNull ImageView personImgTip, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlPoor,
      @NonNull ScrollView sc, @NonNull TextView title) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.image = image;
    this.infoAbout = infoAbout;
    this.infoname = infoname;
    this.loginGo = loginGo;
    this.meHelps = meHelps;
    this.meRl = meRl;
    this.meTop = meTop;
    this.personImgTip = personImgTip;
    this.rl = rl;
    this.rlPoor = rlPoor;
    this.sc = sc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater never attaches here, so
    // root is the layout's top view.
    View root = inflater.inflate(R.layout.fragment_preview_self, parent, false);
    // Attaching happens by hand after inflation, which requires parent to be non-null whenever
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, so it also works on a root that was inflated elsewhere,
   * provided it is a RelativeLayout containing every required ID.
   */
  @NonNull
  public static FragmentPreviewSelfBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that returned null.
    int id;
    missingId: {
      // Order matters only for the error. If image and title were both absent, the break happens
      // at image, because it is checked earlier, and only image is reported.
      id = R.id.head_image;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_about;
      SettingItemViewPic infoAbout = rootView.findViewById(id);
      if (infoAbout == null) {
        break missingId;
      }

      id = R.id.infoname;
      TextView infoname = rootView.findViewById(id);
      if (infoname == null) {
        break missingId;
      }

      id = R.id.login_go;
      Button loginGo = rootView.findViewById(id);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.me_helps;
      ImageView meHelps = rootView.findViewById(id);
      if (meHelps == null) {
        break missingId;
      }

      id = R.id.me_rl;
      RelativeLayout meRl = rootView.findViewById(id);
      if (meRl == null) {
        break missingId;
      }

      id = R.id.me_top;
      RelativeLayout meTop = rootView.findViewById(id);
      if (meTop == null) {
        break missingId;
      }

      id = R.id.person_img_tip;
      ImageView personImgTip = rootView.findViewById(id);
      if (personImgTip == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_poor;
      RelativeLayout rlPoor = rootView.findViewById(id);
      if (rlPoor == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentPreviewSelfBinding((RelativeLayout) rootView, headImage, image, infoAbout,
          infoname, loginGo, meHelps, meRl, meTop, personImgTip, rl, rlPoor, sc, title);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
