/*
 * Binds the attendance_activity layout, rooted at a LinearLayout, to eleven child views. These
 * include a PhotoView, an XRecyclerView, a reload Button, an error TextView and the containers
 * around them. Both inflate overloads build the tree without attaching it, optionally add it to a
 * parent, and hand it to bind. bind resolves each id in a fixed order and creates the binding only
 * once all of them are found. The views are held as public final fields set once in the private
 * constructor, so the binding has no mutable state.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.library.PhotoView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class AttendanceActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adtBtReload;

  @NonNull
  public final TextView adtTvErrMsg;

  @NonNull
  public final RelativeLayout atdNodataLay;

  @NonNull
  public final RelativeLayout attendanceTitleLay;

  /**
   * Typed TextView even though its name suggests an image.
   */
  @NonNull
  public final TextView configImage;

  @NonNull
  public final FrameLayout flAttend;

  /**
   * A PhotoView from com.bm.library. bind fails with ClassCastException if the view with id img is
   * of another class.
   */
  @NonNull
  public final PhotoView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * An XRecyclerView from the xrecyclerview library, not a plain RecyclerView, so code using it
   * must target that class.
   */
  @NonNull
  public final XRecyclerView rvStickyExample;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all eleven lookups have returned non-null views.
   */
  private AttendanceActivityBinding(@NonNull LinearLayout rootView, @NonNull Button adtBtReload,
      @NonNull TextView adtTvErrMsg, @NonNull RelativeLayout atdNodataLay,
      @NonNull RelativeLayout attendanceTitleLay, @NonNull TextView configImage,
      @NonNull FrameLayout flAttend, @NonNull PhotoView img, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPhoto, @NonNull XRecyclerView rvStickyExample,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adtBtReload = adtBtReload;
    this.adtTvErrMsg = adtTvErrMsg;
    this.atdNodataLay = atdNodataLay;
    this.attendanceTitleLay = attendanceTitleLay;
    this.configImage = configImage;
    this.flAttend = flAttend;
    this.img = img;
    this.ivBack = ivBack;
    this.llPhoto = llPhoto;
    this.rvStickyExample = rvStickyExample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred so that inflate returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.attendance_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id stops the block and later ids are not
      // checked.
      id = R.id.adt_bt_reload;
      Button adtBtReload = rootView.findViewById(id);
      if (adtBtReload == null) {
        break missingId;
      }

      id = R.id.adt_tv_err_msg;
      TextView adtTvErrMsg = rootView.findViewById(id);
      if (adtTvErrMsg == null) {
        break missingId;
      }

      id = R.id.atd_nodata_lay;
      RelativeLayout atdNodataLay = rootView.findViewById(id);
      if (atdNodataLay == null) {
        break missingId;
      }

      id = R.id.attendance_title_lay;
      RelativeLayout attendanceTitleLay = rootView.findViewById(id);
      if (attendanceTitleLay == null) {
        break missingId;
      }

      id = R.id.config_image;
      TextView configImage = rootView.findViewById(id);
      if (configImage == null) {
        break missingId;
      }

      id = R.id.fl_attend;
      FrameLayout flAttend = rootView.findViewById(id);
      if (flAttend == null) {
        break missingId;
      }

      id = R.id.img;
      // findViewById is generic, so a view of the wrong class throws ClassCastException at this
      // assignment instead of returning null.
      PhotoView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.rv_sticky_example;
      XRecyclerView rvStickyExample = rootView.findViewById(id);
      if (rvStickyExample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if attendance_activity, or a tree passed in directly, is not
      // rooted at a LinearLayout.
      return new AttendanceActivityBinding((LinearLayout) rootView, adtBtReload, adtTvErrMsg,
          atdNodataLay, attendanceTitleLay, configImage, flAttend, img, ivBack, llPhoto,
          rvStickyExample, tvTitle);
    }
    // For example, if only iv_back is missing, the first seven lookups pass, id holds
    // R.id.iv_back, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
