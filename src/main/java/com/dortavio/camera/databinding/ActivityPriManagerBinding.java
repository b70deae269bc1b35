/*
 * Holds typed references to the views of the activity_pri_manager layout, whose root is a
 * ScrollView: six ImageViews, six RelativeLayouts and seven TextViews. Both inflate methods end in
 * bind, and a caller with an already inflated root can call bind directly. bind looks up every id
 * in a fixed order and builds the object only when all are found, so each public field is non-null
 * once an instance exists. Otherwise it throws, naming the first id it could not find. The object
 * keeps no other state and only hands out the views it was built with.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityPriManagerBinding implements ViewBinding {
  /**
   * Set only from the view given to bind, after a cast to ScrollView, and exposed to callers
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivMore3;

  @NonNull
  public final ImageView ivMore4;

  @NonNull
  public final ImageView ivMore5;

  @NonNull
  public final ImageView ivMore6;

  @NonNull
  public final RelativeLayout managerAccount;

  @NonNull
  public final RelativeLayout managerAddress;

  @NonNull
  public final RelativeLayout managerAudio;

  @NonNull
  public final RelativeLayout managerCallphone;

  @NonNull
  public final RelativeLayout managerCamera;

  @NonNull
  public final RelativeLayout managerStorage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCamara;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPushSetDescription;

  /**
   * Private, so bind is the only way to build an instance. bind passes its locals positionally, so
   * swapping two same-typed parameters (any two of the seven TextViews, say) would compile and
   * silently store each view in the other's field.
   */
  private ActivityPriManagerBinding(@NonNull ScrollView rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivMore2, @NonNull ImageView ivMore3, @NonNull ImageView ivMore4,
      @NonNull ImageView ivMore5, @NonNull ImageView ivMore6,
      @NonNull RelativeLayout managerAccount, @NonNull RelativeLayout managerAddress,
      @NonNull RelativeLayout managerAudio, @NonNull RelativeLayout managerCallphone,
      @NonNull RelativeLayout managerCamera, @NonNull RelativeLayout managerStorage,
      @NonNull TextView tvAddress, @NonNull TextView tvAudio, @NonNull TextView tvCache,
      @NonNull TextView tvCamara, @NonNull TextView tvPeople, @NonNull TextView tvPhone,
      @NonNull TextView tvPushSetDescription) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.ivMore4 = ivMore4;
    this.ivMore5 = ivMore5;
    this.ivMore6 = ivMore6;
    this.managerAccount = managerAccount;
    this.managerAddress = managerAddress;
    this.managerAudio = managerAudio;
    this.managerCallphone = managerCallphone;
    this.managerCamera = managerCamera;
    this.managerStorage = managerStorage;
    this.tvAddress = tvAddress;
    this.tvAudio = tvAudio;
    this.tvCache = tvCache;
    this.tvCamara = tvCamara;
    this.tvPeople = tvPeople;
    this.tvPhone = tvPhone;
    this.tvPushSetDescription = tvPushSetDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call. The return type is narrowed from the interface's
    // View, so callers get ScrollView methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPriManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root keeps
    // none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the next step, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_pri_manager, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its subtree, in field order from iv_more to tv_push_set_description.
   * Example: if every id up to tv_address is found but tv_audio is absent, the break leaves id at
   * R.id.tv_audio, and the message names that resource rather than any later one that is also
   * missing.
   */
  @NonNull
  public static ActivityPriManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_more;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment and never reaches the missing-view report.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more2;
      ImageView ivMore2 = rootView.findViewById(id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more3;
      ImageView ivMore3 = rootView.findViewById(id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.iv_more4;
      ImageView ivMore4 = rootView.findViewById(id);
      if (ivMore4 == null) {
        break missingId;
      }

      id = R.id.iv_more5;
      ImageView ivMore5 = rootView.findViewById(id);
      if (ivMore5 == null) {
        break missingId;
      }

      id = R.id.iv_more6;
      ImageView ivMore6 = rootView.findViewById(id);
      if (ivMore6 == null) {
        break missingId;
      }

      id = R.id.manager_account;
      RelativeLayout managerAccount = rootView.findViewById(id);
      if (managerAccount == null) {
        break missingId;
      }

      id = R.id.manager_address;
      RelativeLayout managerAddress = rootView.findViewById(id);
      if (managerAddress == null) {
        break missingId;
      }

      id = R.id.manager_audio;
      RelativeLayout managerAudio = rootView.findViewById(id);
      if (managerAudio == null) {
        break missingId;
      }

      id = R.id.manager_callphone;
      RelativeLayout managerCallphone = rootView.findViewById(id);
      if (managerCallphone == null) {
        break missingId;
      }

      id = R.id.manager_camera;
      RelativeLayout managerCamera = rootView.findViewById(id);
      if (managerCamera == null) {
        break missingId;
      }

      id = R.id.manager_storage;
      RelativeLayout managerStorage = rootView.findViewById(id);
      if (managerStorage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_camara;
      TextView tvCamara = rootView.findViewById(id);
      if (tvCamara == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_push_set_description;
      TextView tvPushSetDescription = rootView.findViewById(id);
      if (tvPushSetDescription == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root class throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityPriManagerBinding((ScrollView) rootView, ivMore, ivMore2, ivMore3, ivMore4,
          ivMore5, ivMore6, managerAccount, managerAddress, managerAudio, managerCallphone,
          managerCamera, managerStorage, tvAddress, tvAudio, tvCache, tvCamara, tvPeople, tvPhone,
          tvPushSetDescription);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
