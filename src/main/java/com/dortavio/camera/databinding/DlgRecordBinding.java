/*
 * Finds and holds the thirteen child views of the dlg_record layout under a LinearLayout root.
 * These are an editable name field and a text copy of the name, each in its own RelativeLayout, a
 * record image and time text, a LineProgressbar from com.prilalix.views, cancel and complete texts
 * in their own RelativeLayouts, and two views named for cancel and complete. The inflate overloads
 * create the layout and hand its root to bind. bind resolves every child once, in field order,
 * into final fields, or throws at the first one missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.LineProgressbar;
import com.dortavio.camera.R;

public final class DlgRecordBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable name field. Its container is rlEdRecordLay, while tvRecordName sits in
   * rlTvRecordLay.
   */
  @NonNull
  public final EditText etRecordName;

  @NonNull
  public final ImageView ivRecord;

  /**
   * The layout must declare this exact class under the progressbar id, since bind assigns the
   * found view straight to this type.
   */
  @NonNull
  public final LineProgressbar progressbar;

  @NonNull
  public final RelativeLayout rlCancelLay;

  @NonNull
  public final RelativeLayout rlCompleteLay;

  @NonNull
  public final RelativeLayout rlEdRecordLay;

  @NonNull
  public final RelativeLayout rlTvRecordLay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final View vCancel;

  @NonNull
  public final View vComplete;

  /**
   * Private, so instances only come from bind, after all thirteen lookups succeed.
   */
  private DlgRecordBinding(@NonNull LinearLayout rootView, @NonNull EditText etRecordName,
      @NonNull ImageView ivRecord, @NonNull LineProgressbar progressbar,
      @NonNull RelativeLayout rlCancelLay, @NonNull RelativeLayout rlCompleteLay,
      @NonNull RelativeLayout rlEdRecordLay, @NonNull RelativeLayout rlTvRecordLay,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordTime, @NonNull View vCancel, @NonNull View vComplete) {
    this.rootView = rootView;
    this.etRecordName = etRecordName;
    this.ivRecord = ivRecord;
    this.progressbar = progressbar;
    this.rlCancelLay = rlCancelLay;
    this.rlCompleteLay = rlCompleteLay;
    this.rlEdRecordLay = rlEdRecordLay;
    this.rlTvRecordLay = rlTvRecordLay;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
    this.vCancel = vCancel;
    this.vComplete = vComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dlg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is: edit field, image, progress bar, the four RelativeLayouts, the four
    // TextViews, then the two views. An error names the first missing id in this order.
    missingId: {
      id = R.id.et_record_name;
      EditText etRecordName = rootView.findViewById(id);
      if (etRecordName == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LineProgressbar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_cancel_lay;
      RelativeLayout rlCancelLay = rootView.findViewById(id);
      if (rlCancelLay == null) {
        break missingId;
      }

      id = R.id.rl_complete_lay;
      RelativeLayout rlCompleteLay = rootView.findViewById(id);
      if (rlCompleteLay == null) {
        break missingId;
      }

      id = R.id.rl_ed_record_lay;
      RelativeLayout rlEdRecordLay = rootView.findViewById(id);
      if (rlEdRecordLay == null) {
        break missingId;
      }

      id = R.id.rl_tv_record_lay;
      RelativeLayout rlTvRecordLay = rootView.findViewById(id);
      if (rlTvRecordLay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      View vCancel = rootView.findViewById(id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_complete;
      View vComplete = rootView.findViewById(id);
      if (vComplete == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new DlgRecordBinding((LinearLayout) rootView, etRecordName, ivRecord, progressbar,
          rlCancelLay, rlCompleteLay, rlEdRecordLay, rlTvRecordLay, tvCancel, tvComplete,
          tvRecordName, tvRecordTime, vCancel, vComplete);
    }
    // id holds the id of the lookup that broke out. For example, if the first seven views are
    // found but tv_cancel is absent, the message names tv_cancel, whatever state tv_complete and
    // the later views are in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
