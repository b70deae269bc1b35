/*
 * Keeps direct references to the six child views of the view_nvr_channels layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, which looks up each child by
 * id in field name order and throws on the first one absent, so a returned instance has no null
 * field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Immutable after construction: the root and all six public fields are final and assigned only in
 * the private constructor.
 */
public final class ViewNvrChannelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoadView;

  @NonNull
  public final Button btnTryQuery;

  @NonNull
  public final LinearLayout imageLay;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final RelativeLayout rlNetErrLay;

  @NonNull
  public final TextView tvMsgTip;

  private ViewNvrChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadView, @NonNull Button btnTryQuery,
      @NonNull LinearLayout imageLay, @NonNull RecyclerView recyclerAlarm,
      @NonNull RelativeLayout rlNetErrLay, @NonNull TextView tvMsgTip) {
    this.rootView = rootView;
    this.avLoadView = avLoadView;
    this.btnTryQuery = btnTryQuery;
    this.imageLay = imageLay;
    this.recyclerAlarm = recyclerAlarm;
    this.rlNetErrLay = rlNetErrLay;
    this.tvMsgTip = tvMsgTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNvrChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNvrChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_nvr_channels, parent, false);
    // A true attachToParent requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNvrChannelsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.av_load_view;
      AVLoadingIndicatorView avLoadView = rootView.findViewById(id);
      if (avLoadView == null) {
        break missingId;
      }

      id = R.id.btn_try_query;
      Button btnTryQuery = rootView.findViewById(id);
      if (btnTryQuery == null) {
        break missingId;
      }

      id = R.id.image_lay;
      LinearLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      // The resource id is spelled recycler_Alarm; changing that id in the layout means changing
      // this reference too.
      id = R.id.recycler_Alarm;
      RecyclerView recyclerAlarm = rootView.findViewById(id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.rl_net_err_lay;
      RelativeLayout rlNetErrLay = rootView.findViewById(id);
      if (rlNetErrLay == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the root to be a LinearLayout,
      // or ClassCastException is thrown.
      return new ViewNvrChannelsBinding((LinearLayout) rootView, avLoadView, btnTryQuery, imageLay,
          recyclerAlarm, rlNetErrLay, tvMsgTip);
    }
    // Turns the id left by the failed lookup into its resource name, e.g. a name ending in
    // id/btn_try_query if only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
