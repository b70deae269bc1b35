/*
 * Binds the activity_dev_set_tfadvanced layout, whose root is a LinearLayout, to four typed child
 * views: two ImageViews and two RelativeLayouts. The inflate overloads inflate the layout and
 * defer to bind. bind resolves each child by id in declaration order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevSetTfadvancedBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainStream;

  @NonNull
  public final ImageView ivSecondaryStream;

  @NonNull
  public final RelativeLayout rlMainStreamLay;

  @NonNull
  public final RelativeLayout rlSecondaryStreamLay;

  private ActivityDevSetTfadvancedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainStream, @NonNull ImageView ivSecondaryStream,
      @NonNull RelativeLayout rlMainStreamLay, @NonNull RelativeLayout rlSecondaryStreamLay) {
    this.rootView = rootView;
    this.ivMainStream = ivMainStream;
    this.ivSecondaryStream = ivSecondaryStream;
    this.rlMainStreamLay = rlMainStreamLay;
    this.rlSecondaryStreamLay = rlSecondaryStreamLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSetTfadvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSetTfadvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so this returns the layout root bind expects; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_dev_set_tfadvanced, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSetTfadvancedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Each step sets id before its lookup, so after a break id still names the missing view.
    missingId: {
      id = R.id.iv_main_stream;
      ImageView ivMainStream = rootView.findViewById(id);
      if (ivMainStream == null) {
        break missingId;
      }

      id = R.id.iv_secondary_stream;
      ImageView ivSecondaryStream = rootView.findViewById(id);
      if (ivSecondaryStream == null) {
        break missingId;
      }

      id = R.id.rl_main_stream_lay;
      RelativeLayout rlMainStreamLay = rootView.findViewById(id);
      if (rlMainStreamLay == null) {
        break missingId;
      }

      id = R.id.rl_secondary_stream_lay;
      RelativeLayout rlSecondaryStreamLay = rootView.findViewById(id);
      if (rlSecondaryStreamLay == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityDevSetTfadvancedBinding((LinearLayout) rootView, ivMainStream,
          ivSecondaryStream, rlMainStreamLay, rlSecondaryStreamLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
