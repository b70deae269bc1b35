/*
 * Binds the activity_setpushtime layout, rooted in a LinearLayout, to thirteen child views: four
 * left-icon ImageViews, four select ImageViews, four RelativeLayouts named rlLay1 to rlLay4, and
 * one TextView. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * the IDs in the same order as the constructor's parameters and returns a binding only when all
 * thirteen resolve. Each field is final and non-null once the binding exists. The numbered views
 * use separate fields and IDs, so adding a fifth means adding a field, a constructor parameter and
 * a lookup.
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

/**
 * A view binding class for the layout activity_setpushtime.xml.
 */
public final class ActivitySetpushtimeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Note that the first left icon has no numeric suffix while the later ones end in 2, 3 and 4;
   * the IDs follow the same pattern.
   */
  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivLeftIcon2;

  @NonNull
  public final ImageView ivLeftIcon3;

  @NonNull
  public final ImageView ivLeftIcon4;

  /**
   * The select IDs use an underscore before the digit, as in iv_select_1, unlike the left-icon
   * IDs.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final RelativeLayout rlLay1;

  @NonNull
  public final RelativeLayout rlLay2;

  @NonNull
  public final RelativeLayout rlLay3;

  @NonNull
  public final RelativeLayout rlLay4;

  @NonNull
  public final TextView tv3Content;

  private ActivitySetpushtimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivLeftIcon2, @NonNull ImageView ivLeftIcon3,
      @NonNull ImageView ivLeftIcon4, @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2,
      @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4, @NonNull RelativeLayout rlLay1,
      @NonNull RelativeLayout rlLay2, @NonNull RelativeLayout rlLay3,
      @NonNull RelativeLayout rlLay4, @NonNull TextView tv3Content) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivLeftIcon2 = ivLeftIcon2;
    this.ivLeftIcon3 = ivLeftIcon3;
    this.ivLeftIcon4 = ivLeftIcon4;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.rlLay1 = rlLay1;
    this.rlLay2 = rlLay2;
    this.rlLay3 = rlLay3;
    this.rlLay4 = rlLay4;
    this.tv3Content = tv3Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpushtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpushtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens in the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_setpushtime, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpushtimeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    // Any failed lookup breaks out of this block, and later lookups are skipped.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon2;
      ImageView ivLeftIcon2 = rootView.findViewById(id);
      if (ivLeftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon3;
      ImageView ivLeftIcon3 = rootView.findViewById(id);
      if (ivLeftIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon4;
      ImageView ivLeftIcon4 = rootView.findViewById(id);
      if (ivLeftIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      // These IDs keep their camelCase form, such as rlLay1, so the field name and the ID spelling
      // match.
      id = R.id.rlLay1;
      RelativeLayout rlLay1 = rootView.findViewById(id);
      if (rlLay1 == null) {
        break missingId;
      }

      id = R.id.rlLay2;
      RelativeLayout rlLay2 = rootView.findViewById(id);
      if (rlLay2 == null) {
        break missingId;
      }

      id = R.id.rlLay3;
      RelativeLayout rlLay3 = rootView.findViewById(id);
      if (rlLay3 == null) {
        break missingId;
      }

      id = R.id.rlLay4;
      RelativeLayout rlLay4 = rootView.findViewById(id);
      if (rlLay4 == null) {
        break missingId;
      }

      id = R.id.tv3_content;
      TextView tv3Content = rootView.findViewById(id);
      if (tv3Content == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type
      // would compile but bind them to the wrong fields.
      return new ActivitySetpushtimeBinding((LinearLayout) rootView, ivLeftIcon, ivLeftIcon2,
          ivLeftIcon3, ivLeftIcon4, ivSelect1, ivSelect2, ivSelect3, ivSelect4, rlLay1, rlLay2,
          rlLay3, rlLay4, tv3Content);
    }
    // Example: if the first eight ImageViews resolve but rlLay1 does not, id holds R.id.rlLay1 and
    // the message names it, with rlLay2 and the rest never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
