/*
 * Wraps the view tree of the activity_low_power_work_4g layout and keeps typed references to nine
 * of its views, so callers never have to search the tree themselves. Either inflate overload
 * builds the tree and passes it to bind. bind looks up each view once and gives them all to the
 * private constructor, and getRoot then returns the LinearLayout at the top. The fields are final
 * and set once, so a binding can only be obtained through bind or inflate.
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
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityLowPowerWork4gBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot, whose return type is narrowed from View to
    * LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView ivLowPowerWorkCheck;

   @NonNull
   public final ImageView ivMicropowerModeCheck;

   @NonNull
   public final ImageView ivNormalCheck;

   @NonNull
   public final RelativeLayout rlLowPowerWorkLay;

   @NonNull
   public final RelativeLayout rlMicropowerModeLay;

   @NonNull
   public final RelativeLayout rlNormalLay;

   @NonNull
   public final TextView tvDescribe;

   @NonNull
   public final TextView tvLowPowerMode;

   @NonNull
   public final TextView tvMicropowerMode;

   /**
    * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
    */
   private ActivityLowPowerWork4gBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLowPowerWorkCheck, @NonNull ImageView ivMicropowerModeCheck, @NonNull ImageView ivNormalCheck, @NonNull RelativeLayout rlLowPowerWorkLay, @NonNull RelativeLayout rlMicropowerModeLay, @NonNull RelativeLayout rlNormalLay, @NonNull TextView tvDescribe, @NonNull TextView tvLowPowerMode, @NonNull TextView tvMicropowerMode) {
      this.rootView = rootView;
      this.ivLowPowerWorkCheck = ivLowPowerWorkCheck;
      this.ivMicropowerModeCheck = ivMicropowerModeCheck;
      this.ivNormalCheck = ivNormalCheck;
      this.rlLowPowerWorkLay = rlLowPowerWorkLay;
      this.rlMicropowerModeLay = rlMicropowerModeLay;
      this.rlNormalLay = rlNormalLay;
      this.tvDescribe = tvDescribe;
      this.tvLowPowerMode = tvLowPowerMode;
      this.tvMicropowerMode = tvMicropowerMode;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityLowPowerWork4gBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a container, so the root gets no parent-specific layout params and is
      // attached nowhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLowPowerWork4gBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root's layout params suit it. Attaching is left to the
      // addView below, so the inflater returns the layout's own root rather than the parent, and
      // that root is what bind needs.
      View root = inflater.inflate(R.layout.activity_low_power_work_4g, parent, false);
      if (attachToParent) {
         // Passing true for attachToParent requires a non-null parent; with a null parent this
         // call throws NullPointerException.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLowPowerWork4gBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // A failed lookup breaks out of this labelled block, skipping the return and reaching the
      // throw while id still holds the missing ID. Example: if iv_normal_check and tv_describe are
      // both absent, iv_normal_check is checked first and is the one reported.
      missingId: {
        id = R.id.iv_low_power_work_check;
        ImageView ivLowPowerWorkCheck = rootView.findViewById(id);
        if (ivLowPowerWorkCheck == null) {
          break missingId;
        }

        id = R.id.iv_micropower_mode_check;
        ImageView ivMicropowerModeCheck = rootView.findViewById(id);
        if (ivMicropowerModeCheck == null) {
          break missingId;
        }

        id = R.id.iv_normal_check;
        ImageView ivNormalCheck = rootView.findViewById(id);
        if (ivNormalCheck == null) {
          break missingId;
        }

        id = R.id.rl_low_power_work_lay;
        RelativeLayout rlLowPowerWorkLay = rootView.findViewById(id);
        if (rlLowPowerWorkLay == null) {
          break missingId;
        }

        id = R.id.rl_micropower_mode_lay;
        RelativeLayout rlMicropowerModeLay = rootView.findViewById(id);
        if (rlMicropowerModeLay == null) {
          break missingId;
        }

        id = R.id.rl_normal_lay;
        RelativeLayout rlNormalLay = rootView.findViewById(id);
        if (rlNormalLay == null) {
          break missingId;
        }

        id = R.id.tv_describe;
        TextView tvDescribe = rootView.findViewById(id);
        if (tvDescribe == null) {
          break missingId;
        }

        id = R.id.tv_low_power_mode;
        TextView tvLowPowerMode = rootView.findViewById(id);
        if (tvLowPowerMode == null) {
          break missingId;
        }

        id = R.id.tv_micropower_mode;
        TextView tvMicropowerMode = rootView.findViewById(id);
        if (tvMicropowerMode == null) {
          break missingId;
        }

        // The cast requires the layout's top view to be a LinearLayout; any other root class fails
        // here with ClassCastException.
        return new ActivityLowPowerWork4gBinding((LinearLayout) rootView, ivLowPowerWorkCheck,
            ivMicropowerModeCheck, ivNormalCheck, rlLowPowerWorkLay, rlMicropowerModeLay,
            rlNormalLay, tvDescribe, tvLowPowerMode, tvMicropowerMode);
      }
      // Converts the numeric ID into its full resource name so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
