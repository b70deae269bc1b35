/*
 * Binds the fifteen child views of the view_alarm_control layout, plus its LinearLayout root, into
 * final fields so callers reach them without lookups. inflate turns the layout into a view tree
 * and hands the root to bind. bind finds each child by ID in a fixed order and either builds the
 * binding or throws naming the first absent ID. The fields are assigned once in the private
 * constructor, so a binding never changes which views it holds.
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

/**
 * Instances come only from bind, because the constructor is private, so every field has passed a
 * null check.
 */
public final class ViewAlarmControlBinding implements ViewBinding {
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
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final LinearLayout tlNoAlarmsLay;

  @NonNull
  public final RelativeLayout tlNoPermissionLay;

  @NonNull
  public final TextView tvNoAlarmOrNeterr;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvSeeDate;

  @NonNull
  public final TextView tvSeeMore;

  private ViewAlarmControlBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadView, @NonNull ImageView ivNoAlarm,
      @NonNull ImageView ivNoPermission, @NonNull ProgressBar loadProgressbar,
      @NonNull LinearLayout loadTip, @NonNull RecyclerView recyclerAlarm,
      @NonNull RelativeLayout rlAlarmLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull LinearLayout tlNoAlarmsLay,
      @NonNull RelativeLayout tlNoPermissionLay, @NonNull TextView tvNoAlarmOrNeterr,
      @NonNull TextView tvNoPermission, @NonNull TextView tvSeeDate, @NonNull TextView tvSeeMore) {
    // Stores its arguments without further checks, relying on bind to have rejected nulls.
    this.rootView = rootView;
    this.avLoadView = avLoadView;
    this.ivNoAlarm = ivNoAlarm;
    this.ivNoPermission = ivNoPermission;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
    this.recyclerAlarm = recyclerAlarm;
    this.rlAlarmLay = rlAlarmLay;
    this.rlTitleLay = rlTitleLay;
    this.swipRefresh = swipRefresh;
    this.tlNoAlarmsLay = tlNoAlarmsLay;
    this.tlNoPermissionLay = tlNoPermissionLay;
    this.tvNoAlarmOrNeterr = tvNoAlarmOrNeterr;
    this.tvNoPermission = tvNoPermission;
    this.tvSeeDate = tvSeeDate;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root's layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the XML are not applied, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlarmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the view is attached by addView
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_alarm_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // id is reassigned before every lookup, so after a break it holds exactly the ID that returned
    // null. The code builds no list of all missing views.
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

      // IDs are matched exactly as declared, including mixed case such as recycler_Alarm.
      id = R.id.recycler_Alarm;
      RecyclerView recyclerAlarm = rootView.findViewById(id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.rl_alarm_lay;
      RelativeLayout rlAlarmLay = rootView.findViewById(id);
      if (rlAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.tl_no_alarms_lay;
      LinearLayout tlNoAlarmsLay = rootView.findViewById(id);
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

      id = R.id.tv_see_date;
      TextView tvSeeDate = rootView.findViewById(id);
      if (tvSeeDate == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The order of these sixteen arguments must match the constructor parameters. Several share
      // a type, such as the five TextViews and the two LinearLayout children, so a misordered pair
      // would compile but point fields at the wrong views.
      return new ViewAlarmControlBinding((LinearLayout) rootView, avLoadView, ivNoAlarm,
          ivNoPermission, loadProgressbar, loadTip, recyclerAlarm, rlAlarmLay, rlTitleLay,
          swipRefresh, tlNoAlarmsLay, tlNoPermissionLay, tvNoAlarmOrNeterr, tvNoPermission,
          tvSeeDate, tvSeeMore);
    }
    // Converts the numeric ID to its package:type/entry resource name before throwing; a missing
    // tv_see_more, for example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
