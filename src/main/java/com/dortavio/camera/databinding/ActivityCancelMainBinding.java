/*
 * Binds the activity_cancel_main layout, whose root is a ConstraintLayout, to nine required
 * descendant views. These are a check image, a next button, title and tip text, two tip rows and
 * two untyped views. inflate creates the tree and calls bind. bind walks the ids in a set order,
 * returning a fully populated binding or throwing a NullPointerException for the first id without
 * a view. All fields are final and set only in the private constructor.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityCancelMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelmainCheck;

  @NonNull
  public final Button cancelmainNext;

  @NonNull
  public final TextView cancelmainPrivacy;

  @NonNull
  public final TextView cancelmainTip;

  @NonNull
  public final RelativeLayout cancelmainTipOne;

  @NonNull
  public final RelativeLayout cancelmainTipTwo;

  @NonNull
  public final TextView cancelmainTitle;

  /**
   * Held as a plain View, so the layout may use any widget type for this id without breaking the
   * binding.
   */
  @NonNull
  public final View tipOne;

  /**
   * Like tipOne, untyped and still required: a missing view makes bind throw.
   */
  @NonNull
  public final View tipTwo;

  private ActivityCancelMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelmainCheck, @NonNull Button cancelmainNext,
      @NonNull TextView cancelmainPrivacy, @NonNull TextView cancelmainTip,
      @NonNull RelativeLayout cancelmainTipOne, @NonNull RelativeLayout cancelmainTipTwo,
      @NonNull TextView cancelmainTitle, @NonNull View tipOne, @NonNull View tipTwo) {
    this.rootView = rootView;
    this.cancelmainCheck = cancelmainCheck;
    this.cancelmainNext = cancelmainNext;
    this.cancelmainPrivacy = cancelmainPrivacy;
    this.cancelmainTip = cancelmainTip;
    this.cancelmainTipOne = cancelmainTipOne;
    this.cancelmainTipTwo = cancelmainTipTwo;
    this.cancelmainTitle = cancelmainTitle;
    this.tipOne = tipOne;
    this.tipTwo = tipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only lets it build layout params of the
    // right type for the root.
    View root = inflater.inflate(R.layout.activity_cancel_main, parent, false);
    // Calling with attachToParent true and a null parent throws, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelMainBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break to the code after this block; because id is assigned before each
    // search, it points at the view that came back null.
    missingId: {
      id = R.id.cancelmain_check;
      ImageView cancelmainCheck = (ImageView) rootView.findViewById(id);
      if (cancelmainCheck == null) {
        break missingId;
      }

      id = R.id.cancelmain_next;
      Button cancelmainNext = (Button) rootView.findViewById(id);
      if (cancelmainNext == null) {
        break missingId;
      }

      id = R.id.cancelmain_privacy;
      TextView cancelmainPrivacy = (TextView) rootView.findViewById(id);
      if (cancelmainPrivacy == null) {
        break missingId;
      }

      id = R.id.cancelmain_tip;
      TextView cancelmainTip = (TextView) rootView.findViewById(id);
      if (cancelmainTip == null) {
        break missingId;
      }

      id = R.id.cancelmain_tip_one;
      RelativeLayout cancelmainTipOne = (RelativeLayout) rootView.findViewById(id);
      if (cancelmainTipOne == null) {
        break missingId;
      }

      id = R.id.cancelmain_tip_two;
      RelativeLayout cancelmainTipTwo = (RelativeLayout) rootView.findViewById(id);
      if (cancelmainTipTwo == null) {
        break missingId;
      }

      id = R.id.cancelmain_title;
      TextView cancelmainTitle = (TextView) rootView.findViewById(id);
      if (cancelmainTitle == null) {
        break missingId;
      }

      // Stored without a cast, as findViewById already returns a View.
      id = R.id.tip_one;
      View tipOne = rootView.findViewById(id);
      if (tipOne == null) {
        break missingId;
      }

      id = R.id.tip_two;
      View tipTwo = rootView.findViewById(id);
      if (tipTwo == null) {
        break missingId;
      }

      // Requires the supplied root to be a ConstraintLayout; a root of another type throws
      // ClassCastException at this cast.
      return new ActivityCancelMainBinding((ConstraintLayout) rootView, cancelmainCheck,
          cancelmainNext, cancelmainPrivacy, cancelmainTip, cancelmainTipOne, cancelmainTipTwo,
          cancelmainTitle, tipOne, tipTwo);
    }
    // Converting the id to its resource name makes the message show package:id/name for the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
