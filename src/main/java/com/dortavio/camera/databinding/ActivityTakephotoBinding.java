/*
 * Binds the photo-capture screen: inflate builds R.layout.activity_takephoto and bind finds twelve
 * required children by id. They include a MaskSurfaceView, capture and confirm buttons, a switch
 * icon and two title bars, kept in public final fields beside the RelativeLayout root. Lookups run
 * in a fixed order, and the first null result stops bind with a NullPointerException naming that
 * view.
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
import androidx.viewbinding.ViewBinding;

import com.customize.takephoto.view.MaskSurfaceView;
import com.dortavio.camera.R;

public final class ActivityTakephotoBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnOk;

  /**
   * Typed TextView rather than Button, so any TextView subclass under btn_recapture passes the
   * cast, Button included.
   */
  @NonNull
  public final TextView btnRecapture;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * bind casts to MaskSurfaceView, so the view under surface_view must be that class or a
   * subclass.
   */
  @NonNull
  public final MaskSurfaceView surfaceView;

  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Looked up by its own id, title_lay_1, separate from title_lay above, so both title bars must
   * exist in the layout.
   */
  @NonNull
  public final RelativeLayout titleLay1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView1;

  @NonNull
  public final TextView tvView2;

  private ActivityTakephotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnCapture, @NonNull Button btnOk, @NonNull TextView btnRecapture,
      @NonNull ImageView imageView, @NonNull ImageView ivSwitch,
      @NonNull MaskSurfaceView surfaceView, @NonNull RelativeLayout titleLay,
      @NonNull RelativeLayout titleLay1, @NonNull TextView tvTitle, @NonNull TextView tvView1,
      @NonNull TextView tvView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnOk = btnOk;
    this.btnRecapture = btnRecapture;
    this.imageView = imageView;
    this.ivSwitch = ivSwitch;
    this.surfaceView = surfaceView;
    this.titleLay = titleLay;
    this.titleLay1 = titleLay1;
    this.tvTitle = tvTitle;
    this.tvView1 = tvView1;
    this.tvView2 = tvView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching waits for the explicit addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_takephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakephotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id on the lookup that returned null. With all views up to surface_view
    // present and title_lay missing, id is R.id.title_lay and title_lay_1, tv_title, tv_view_1 and
    // tv_view_2 are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      Button btnCapture = (Button) rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_recapture;
      TextView btnRecapture = (TextView) rootView.findViewById(id);
      if (btnRecapture == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.surface_view;
      MaskSurfaceView surfaceView = (MaskSurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = (RelativeLayout) rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.title_lay_1;
      RelativeLayout titleLay1 = (RelativeLayout) rootView.findViewById(id);
      if (titleLay1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_1;
      TextView tvView1 = (TextView) rootView.findViewById(id);
      if (tvView1 == null) {
        break missingId;
      }

      id = R.id.tv_view_2;
      TextView tvView2 = (TextView) rootView.findViewById(id);
      if (tvView2 == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; another root class throws
      // ClassCastException here.
      return new ActivityTakephotoBinding((RelativeLayout) rootView, btnBack, btnCapture, btnOk,
          btnRecapture, imageView, ivSwitch, surfaceView, titleLay, titleLay1, tvTitle, tvView1,
          tvView2);
    }
    // Resolves the failed id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
