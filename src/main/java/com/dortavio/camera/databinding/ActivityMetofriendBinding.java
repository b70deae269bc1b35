/*
 * Wraps the activity_metofriend layout under a RelativeLayout root and keeps six views by type.
 * These are an ImageView, a RecyclerView, a TextView, a SwipeRefreshLayout, a LinearLayout and a
 * RelativeLayout. inflate creates the tree and bind resolves each view by ID in a fixed order
 * before the private constructor stores them. getRoot returns the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * A view binding for the {@link androidx.viewbinding.ViewBinding} API
 */
public final class ActivityMetofriendBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView ivNetErr;

   @NonNull
   public final RecyclerView meFriendRv;

   @NonNull
   public final TextView meFriendTip;

   /**
    * Looked up with the same R.id.refreshLay constant used by the low power work plan binding, so
    * both layouts use that one ID.
    */
   @NonNull
   public final SwipeRefreshLayout refreshLay;

   /**
    * Although its name starts with rl, bind assigns the view with ID rl_had_data_lay to a
    * LinearLayout, so that view must be a LinearLayout.
    */
   @NonNull
   public final LinearLayout rlHadDataLay;

   @NonNull
   public final RelativeLayout rlNetErrLay;

   private ActivityMetofriendBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageView ivNetErr, @NonNull RecyclerView meFriendRv, @NonNull TextView meFriendTip,
       @NonNull SwipeRefreshLayout refreshLay, @NonNull LinearLayout rlHadDataLay,
       @NonNull RelativeLayout rlNetErrLay) {
      this.rootView = rootView;
      this.ivNetErr = ivNetErr;
      this.meFriendRv = meFriendRv;
      this.meFriendTip = meFriendTip;
      this.refreshLay = refreshLay;
      this.rlHadDataLay = rlHadDataLay;
      this.rlNetErrLay = rlNetErrLay;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMetofriendBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMetofriendBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflater returns the layout's own root for bind; the parent
      // only shapes its layout params.
      View root = inflater.inflate(R.layout.activity_metofriend, parent, false);
      if (attachToParent) {
         // Throws NullPointerException when attachToParent is true and parent is null.
         parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityMetofriendBinding bind(@NonNull View rootView) {
      // Each required view is looked up in turn; the first missing one is reported.
      int id;
      // A null lookup breaks to the throw with id still holding that ID. Example: if me_friend_tip
      // and rl_net_err_lay are both absent, me_friend_tip is reported because it is checked third
      // and rl_net_err_lay last.
      missingId: {
        id = R.id.iv_net_err;
        ImageView ivNetErr = rootView.findViewById(id);
        if (ivNetErr == null) {
          break missingId;
        }

        id = R.id.me_friend_rv;
        RecyclerView meFriendRv = rootView.findViewById(id);
        if (meFriendRv == null) {
          break missingId;
        }

        id = R.id.me_friend_tip;
        TextView meFriendTip = rootView.findViewById(id);
        if (meFriendTip == null) {
          break missingId;
        }

        id = R.id.refreshLay;
        SwipeRefreshLayout refreshLay = rootView.findViewById(id);
        if (refreshLay == null) {
          break missingId;
        }

        id = R.id.rl_had_data_lay;
        LinearLayout rlHadDataLay = rootView.findViewById(id);
        if (rlHadDataLay == null) {
          break missingId;
        }

        id = R.id.rl_net_err_lay;
        RelativeLayout rlNetErrLay = rootView.findViewById(id);
        if (rlNetErrLay == null) {
          break missingId;
        }

        // Reached only when all six views exist; the root must be a RelativeLayout for this cast
        // to succeed.
        return new ActivityMetofriendBinding((RelativeLayout) rootView, ivNetErr, meFriendRv,
            meFriendTip, refreshLay, rlHadDataLay, rlNetErrLay);
      }
      // Resolves the missing ID to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
