/*
 * Binds the view_time_video_control layout, whose root is a LinearLayout, to twelve public final
 * view fields. The inflate overloads inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, and then call bind; bind used alone wraps an existing tree.
 * bind resolves each id in a fixed order and throws on the first one it cannot find, so every
 * field of a constructed binding is non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewTimeVideoControlBinding implements ViewBinding {
  /**
   * The root as cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avLoadView;

  @NonNull
  public final ImageView ivNoAlarm;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final ProgressBar loadProgressbar;

  @NonNull
  public final LinearLayout loadTip;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final RelativeLayout rlAlarmLay;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final RelativeLayout tlNoAlarmsLay;

  @NonNull
  public final RelativeLayout tlNoPermissionLay;

  @NonNull
  public final TextView tvNoAlarmOrNeterr;

  @NonNull
  public final TextView tvNoPermission;

  /**
   * Assigns fields in the order bind passes its arguments. Several parameters share the ImageView,
   * RelativeLayout or TextView types, so an order mismatch would compile without error.
   */
  private ViewTimeVideoControlBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadView, @NonNull ImageView ivNoAlarm,
      @NonNull ImageView ivNoPermission, @NonNull ProgressBar loadProgressbar,
      @NonNull LinearLayout loadTip, @NonNull RecyclerView recyclerAlarm,
      @NonNull RelativeLayout rlAlarmLay, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull RelativeLayout tlNoAlarmsLay, @NonNull RelativeLayout tlNoPermissionLay,
      @NonNull TextView tvNoAlarmOrNeterr, @NonNull TextView tvNoPermission) {
    this.rootView = rootView;
    this.avLoadView = avLoadView;
    this.ivNoAlarm = ivNoAlarm;
    this.ivNoPermission = ivNoPermission;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
    this.recyclerAlarm = recyclerAlarm;
    this.rlAlarmLay = rlAlarmLay;
    this.swipRefresh = swipRefresh;
    this.tlNoAlarmsLay = tlNoAlarmsLay;
    this.tlNoPermissionLay = tlNoPermissionLay;
    this.tvNoAlarmOrNeterr = tvNoAlarmOrNeterr;
    this.tvNoPermission = tvNoPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewTimeVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view rather than parent, which is what bind
    // needs. Attaching, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_time_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Missing-id example: if swipRefresh is absent, the first seven lookups pass, id is left at
   * R.id.swipRefresh, and the thrown message carries that resource's name.
   */
  @NonNull
  public static ViewTimeVideoControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.av_load_view;
      AVLoadingIndicatorView avLoadView = rootView.findViewById(id);
      if (avLoadView == null) {
        break missingId;
      }

      id = R.id.iv_no_alarm;
      ImageView ivNoAlarm = rootView.findViewById(id);
      if (ivNoAlarm == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      ProgressBar loadProgressbar = rootView.findViewById(id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = R.id.load_tip;
      LinearLayout loadTip = rootView.findViewById(id);
      if (loadTip == null) {
        break missingId;
      }

      id = R.id.recycler_Alarm;
      // Assigned as RecyclerView, so a view of another class under this id fails the implicit cast
      // rather than the null check.
      RecyclerView recyclerAlarm = rootView.findViewById(id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.rl_alarm_lay;
      RelativeLayout rlAlarmLay = rootView.findViewById(id);
      if (rlAlarmLay == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.tl_no_alarms_lay;
      RelativeLayout tlNoAlarmsLay = rootView.findViewById(id);
      if (tlNoAlarmsLay == null) {
        break missingId;
      }

      id = R.id.tl_no_permission_lay;
      RelativeLayout tlNoPermissionLay = rootView.findViewById(id);
      if (tlNoPermissionLay == null) {
        break missingId;
      }

      id = R.id.tv_no_alarm_or_neterr;
      TextView tvNoAlarmOrNeterr = rootView.findViewById(id);
      if (tvNoAlarmOrNeterr == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = rootView.findViewById(id);
      if (tvNoPermission == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only once every lookup has passed.
      return new ViewTimeVideoControlBinding((LinearLayout) rootView, avLoadView, ivNoAlarm,
          ivNoPermission, loadProgressbar, loadTip, recyclerAlarm, rlAlarmLay, swipRefresh,
          tlNoAlarmsLay, tlNoPermissionLay, tvNoAlarmOrNeterr, tvNoPermission);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
