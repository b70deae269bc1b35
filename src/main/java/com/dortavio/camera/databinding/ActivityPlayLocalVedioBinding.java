/*
 * Holds typed references to the four views of the local-video playback screen, whose layout has a
 * RelativeLayout as its root. inflate builds the view tree from the layout resource and passes it
 * to bind. Callers can also call bind directly on a tree they inflated themselves. bind looks up
 * each child by id and stops at the first one that is missing, so an instance exists only when all
 * four references are non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.media.VideoSuperPlayer;

public final class ActivityPlayLocalVedioBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final RelativeLayout icVideoTitle;

   @NonNull
   public final ImageView picVideoBack;

   @NonNull
   public final FrameLayout sfvFrame;

   @NonNull
   public final VideoSuperPlayer sfvView;

   private ActivityPlayLocalVedioBinding(@NonNull RelativeLayout rootView,
       @NonNull RelativeLayout icVideoTitle, @NonNull ImageView picVideoBack,
       @NonNull FrameLayout sfvFrame, @NonNull VideoSuperPlayer sfvView) {
      this.rootView = rootView;
      this.icVideoTitle = icVideoTitle;
      this.picVideoBack = picVideoBack;
      this.sfvFrame = sfvFrame;
      this.sfvView = sfvView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPlayLocalVedioBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is
      // attached to nothing.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPlayLocalVedioBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed here but attachment is left false, so parent can supply layout params
      // while the manual addView below does the attaching; parent must be non-null whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.activity_play_local_vedio, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityPlayLocalVedioBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out of this labeled block with id still holding the id that was
      // not found, which lets the message after the block name it.
      missingId: {
        id = R.id.ic_video_title;
        RelativeLayout icVideoTitle = rootView.findViewById(id);
        if (icVideoTitle == null) {
          break missingId;
        }

        id = R.id.pic_video_back;
        ImageView picVideoBack = rootView.findViewById(id);
        if (picVideoBack == null) {
          break missingId;
        }

        id = R.id.sfv_frame;
        FrameLayout sfvFrame = rootView.findViewById(id);
        if (sfvFrame == null) {
          break missingId;
        }

        id = R.id.sfv_view;
        VideoSuperPlayer sfvView = rootView.findViewById(id);
        if (sfvView == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new ActivityPlayLocalVedioBinding((RelativeLayout) rootView, icVideoTitle,
            picVideoBack, sfvFrame, sfvView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
